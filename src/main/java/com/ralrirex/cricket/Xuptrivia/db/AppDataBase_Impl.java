/*
 * A concrete Room database for AppDataBase. It builds an open helper whose delegate creates and
 * drops the single user table at schema version 1, tracks that table for invalidation, and hands
 * out one UserDao lazily. Column names follow User's fields, and the embedded show columns carry
 * the _show prefix. The identity string given to RoomOpenHelper is stored in the file and compared
 * on every later open.
 */
package com.ralrirex.cricket.Xuptrivia.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * What Room's compiler would generate for AppDataBase, written by hand: the `user` table with
 * the columns UserDao_Impl reads and writes.
 */
public class AppDataBase_Impl extends AppDataBase {

    /**
     * Created on the first userDao call and then reused; volatile makes the assignment visible to
     * other threads.
     */
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must match the version declared on AppDataBase.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The primitive fields (lives, balance, rank, isNewUser) are NOT NULL, while every
                // show column is nullable. A user with no show therefore stores nulls across all
                // the _show columns; for example, the show's name field becomes the _showname
                // column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `name` TEXT, `login_type` TEXT, `social_media_id` TEXT, `lives` INTEGER NOT NULL, `promo_code` TEXT, `balance` REAL NOT NULL, `avatar` TEXT, `rank` INTEGER NOT NULL, `invitee_code` TEXT, `fcm_token` TEXT, `x_auth` TEXT, `isNewUser` INTEGER NOT NULL, `_show_id` TEXT, `_showname` TEXT, `_showstart_date` TEXT, `_showcurrent_server_time` TEXT, `_showduration` INTEGER, `_showis_active` INTEGER, `_showwinning_price` REAL, `_showlive_stream_url` TEXT, `_showquestions_array` TEXT, `_showallowed_telcos` TEXT, PRIMARY KEY(`_id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // Opening must record the database and start invalidation tracking, or the tracker
                // has no connection to observe.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
            }
        };
        // RoomOpenHelper compares this identity string with the one stored in an existing file, so
        // it has to change whenever the table definition changes.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "xup-user-1"))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the user table is observed; writes to it notify any observers registered with the
        // tracker.
        return new InvalidationTracker(this, "user");
    }

    @Override
    public void clearAllTables() {
        // Removes the rows but keeps the table, unlike dropAllTables.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `user`");
    }

    @Override
    public UserDao userDao() {
        if (_userDao == null) {
            _userDao = new UserDao_Impl(this);
        }
        return _userDao;
    }
}
