/*
 * Room DAO for the user table, which holds the player row: insert replaces a row with the same
 * _id, getUser returns the first row or null, and delete empties the table.
 */
package com.ralrirex.cricket.Xuptrivia.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ralrirex.cricket.Xuptrivia.datamodels.User;

/**
 * The stored trivia player (UserDao_Impl).
 */
@Dao
public interface UserDao {

    /**
     * REPLACE deletes and reinserts on a matching _id, so saving the same player twice leaves one
     * row. A different _id adds a second row, and getUser then returns whichever row comes first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Update
    void update(User user);

    @Query("DELETE FROM user")
    void delete();

    @Query("Select * from user Limit 1")
    User getUser();
}
