/*
 * Room converters that serialize a show's Question list to a Gson JSON string and parse it back,
 * used for ShowObj's questions field.
 */
package com.ralrirex.cricket.Xuptrivia.db.QuestionsAtempts;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrirex.cricket.Xuptrivia.datamodels.Question;

import java.util.List;

/**
 * Stores a show's questions as one JSON column.
 */
public class DataConvertor {

    @TypeConverter
    public String fromOptionValuesList(List<Question> questions) {
        return new Gson().toJson(questions);
    }

    @TypeConverter
    public List<Question> toOptionValuesList(String value) {
        // The TypeToken carries List<Question>, so Gson builds Question objects rather than maps;
        // a null input string yields null.
        return new Gson().fromJson(value, new TypeToken<List<Question>>() {
        }.getType());
    }
}
