/*
 * Holds one innings as Gson reads it and as MatchModel lists it. The match card compares
 * batting_team_id with MatchModel's team_1_id to pick the team row, then writes runs/wickets
 * (overs), for example 150/3 (40). The counts are ints that read 0 when absent, while overs and
 * both rates stay the server's strings.
 */
package com.ralrirex.cricket.Model.MatchModelObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * An innings: score, rates and scorecard rows.
 */
public class Innings implements Serializable {

    @SerializedName("batting_team_id")
    @Expose
    private int batting_team_id;
    @SerializedName("runs")
    @Expose
    private int runs;
    @SerializedName("wickets")
    @Expose
    private int wickets;
    /**
     * Kept as text such as "40.2", where the digit after the point counts balls in the unfinished
     * over, so it is not a decimal fraction.
     */
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("run_rate")
    @Expose
    private String run_rate;
    @SerializedName("required_run_rate")
    @Expose
    private String required_run_rate;
    @SerializedName("extras")
    @Expose
    private int extras;
    /**
     * Both lists use Player, which carries batting and bowling figures side by side.
     */
    @SerializedName("batsmen")
    @Expose
    private List<Player> batsmen;
    @SerializedName("bowlers")
    @Expose
    private List<Player> bowlers;

    public int getBatting_team_id() {
        return batting_team_id;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public String getRun_rate() {
        return run_rate;
    }

    public String getRequired_run_rate() {
        return required_run_rate;
    }

    public int getExtras() {
        return extras;
    }

    public List<Player> getBatsmen() {
        return batsmen;
    }

    public List<Player> getBowlers() {
        return bowlers;
    }

}
