package com.ralrirex.cricket.Xuptrivia.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.ralrirex.cricket.Xuptrivia.datamodels.Converters;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;

/**
 * The trivia part's database: the player and the coming show (AppDataBase_Impl).
 */
@Database(entities = {User.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDataBase extends RoomDatabase {

    public abstract UserDao userDao();
}
