/*
 * Room type converters that turn a string ArrayList into a Gson JSON string and back, so the list
 * fits in one text column.
 */
package com.ralrirex.cricket.Xuptrivia.datamodels;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stores a list of strings as one JSON column.
 */
public class Converters {

    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        // The anonymous TypeToken keeps the generic type, so Gson builds a list of strings rather
        // than untyped values.
        return new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        return new Gson().toJson(list);
    }
}
