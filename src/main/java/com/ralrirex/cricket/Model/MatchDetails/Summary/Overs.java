/*
 * Gson fills the three counts from over_number, runs and wickets. They are primitive ints, so each
 * reads 0 when its key is missing, and an empty JSON object gives over 0 with 0 runs and 0
 * wickets.
 */
package com.ralrirex.cricket.Model.MatchDetails.Summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bowled over: its number, runs and wickets.
 */
public class Overs {

    @SerializedName("over_number")
    @Expose
    private int over_number;
    @SerializedName("runs")
    @Expose
    private int runs;
    @SerializedName("wickets")
    @Expose
    private int wickets;

    public int getOver_number() {
        return over_number;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

}
