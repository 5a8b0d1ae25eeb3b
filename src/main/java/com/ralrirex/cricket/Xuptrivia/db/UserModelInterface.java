package com.ralrirex.cricket.Xuptrivia.db;

import com.ralrirex.cricket.Xuptrivia.datamodels.User;

/**
 * The stored trivia player, as the profile reads and keeps it.
 */
public interface UserModelInterface {

    User getUser();

    void saveUser(User user);
}
