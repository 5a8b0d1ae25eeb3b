package com.ralrirex.cricket.Xuptrivia.datamodels;

/**
 * The XUP server's answer about a user.
 */
public class UserObj {

    public int status;
    public User user;
}
