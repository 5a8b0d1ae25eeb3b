/*
 * A show record that Gson fills from the server's JSON and Room embeds inside the user row. The
 * field names serve as both JSON keys and, once the embedding prefix is added, column names. The
 * constructor sets the scalar fields; the question list arrives through its setter or
 * deserialization, and allowedTelcos is public and written directly.
 */
package com.ralrirex.cricket.Xuptrivia.datamodels;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Xuptrivia.db.QuestionsAtempts.DataConvertor;

import java.util.ArrayList;
import java.util.List;

/**
 * A live trivia show: its name, start, prize, stream and questions.
 */
public class ShowObj {

    private String _id;
    private String name;
    /**
     * Both times stay as the server's strings; nothing here parses them.
     */
    private String start_date;
    private String current_server_time;
    private int duration;
    private boolean is_active;
    /**
     * A boxed Double, so a missing prize stays null rather than 0.0; the matching column is a
     * nullable REAL.
     */
    private Double winning_price;
    private String live_stream_url;
    /**
     * The question list is stored as one JSON text column through DataConvertor, because the
     * database-wide converter only handles string lists.
     */
    @TypeConverters(DataConvertor.class)
    private List<Question> questions_array;
    /**
     * The column and JSON key are fixed explicitly; inside User the _show prefix turns this column
     * into _showallowed_telcos.
     */
    @ColumnInfo(name = "allowed_telcos")
    @SerializedName("allowed_telcos")
    public ArrayList<String> allowedTelcos;

    /**
     * Parameter names match the field names one for one; questions_array and allowedTelcos are
     * left null here.
     */
    public ShowObj(String _id, String name, String start_date, String current_server_time, int duration, boolean is_active, Double winning_price, String live_stream_url) {
        this._id = _id;
        this.name = name;
        this.start_date = start_date;
        this.current_server_time = current_server_time;
        this.duration = duration;
        this.is_active = is_active;
        this.winning_price = winning_price;
        this.live_stream_url = live_stream_url;
    }

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return start_date;
    }

    public String getCurrentTime() {
        return current_server_time;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isActive() {
        return is_active;
    }

    public Double getWinningPrice() {
        return winning_price;
    }

    public String getLiveStreamUrl() {
        return live_stream_url;
    }

    public List<Question> getQuestionsArray() {
        return questions_array;
    }

    public void setQuestionsArray(List<Question> questions_array) {
        this.questions_array = questions_array;
    }
}
