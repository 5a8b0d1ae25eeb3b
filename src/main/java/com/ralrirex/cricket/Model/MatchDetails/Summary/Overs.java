package com.ralrirex.cricket.Model.MatchDetails.Summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.MatchDetails.Videos.Ball;
import java.util.List;

/**
 * One bowled over and its balls.
 */
public class Overs {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("over_number")
    @Expose
    private int over_number;
    @SerializedName("runs")
    @Expose
    private int runs;
    @SerializedName("wickets")
    @Expose
    private int wickets;
    @SerializedName("balls")
    @Expose
    private List<Ball> balls;

    public int getId() {
        return id;
    }

    public int getOver_number() {
        return over_number;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public List<Ball> getBalls() {
        return balls;
    }

}
