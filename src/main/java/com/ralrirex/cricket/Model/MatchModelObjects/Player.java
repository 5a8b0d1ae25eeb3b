/*
 * Holds one scorecard row from an innings' batsmen or bowlers list; both sets of figures share
 * this class, and Gson fills whichever keys the JSON carries. The whole-number counts are ints
 * that read 0 when absent, while strike_rate, overs and economy are the server's strings, so they
 * print as sent and are not recomputed here.
 */
package com.ralrirex.cricket.Model.MatchModelObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A player, with his batting and bowling figures in an innings.
 */
public class Player implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("how_out")
    @Expose
    private String how_out;
    @SerializedName("runs")
    @Expose
    private int runs;
    @SerializedName("balls")
    @Expose
    private int balls;
    @SerializedName("fours")
    @Expose
    private int fours;
    @SerializedName("sixes")
    @Expose
    private int sixes;
    /**
     * Strike rate is conventionally runs per 100 balls, so 45 runs off 30 balls gives 150.00, but
     * here it is the server's text and is never derived from runs and balls.
     */
    @SerializedName("strike_rate")
    @Expose
    private String strike_rate;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("maidens")
    @Expose
    private int maidens;
    @SerializedName("runs_conceded")
    @Expose
    private int runs_conceded;
    @SerializedName("wickets")
    @Expose
    private int wickets;
    @SerializedName("economy")
    @Expose
    private String economy;

    public String getName() {
        return name;
    }

    public String getHow_out() {
        return how_out;
    }

    public int getRuns() {
        return runs;
    }

    public int getBalls() {
        return balls;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }

    public String getStrike_rate() {
        return strike_rate;
    }

    public String getOvers() {
        return overs;
    }

    public int getMaidens() {
        return maidens;
    }

    public int getRuns_conceded() {
        return runs_conceded;
    }

    public int getWickets() {
        return wickets;
    }

    public String getEconomy() {
        return economy;
    }

}
