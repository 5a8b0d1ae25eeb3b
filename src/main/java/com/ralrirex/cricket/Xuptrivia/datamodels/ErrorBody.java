package com.ralrirex.cricket.Xuptrivia.datamodels;

/**
 * The XUP server's error answer.
 */
public class ErrorBody {

    private String message;

    public String getMessage() {
        return message;
    }
}
