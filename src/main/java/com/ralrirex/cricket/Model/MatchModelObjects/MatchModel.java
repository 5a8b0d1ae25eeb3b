/*
 * Carries one match from the JSON answer. Because it is Serializable, the details screen can
 * receive it whole as an Intent extra. The card compares match_state with MatchStateEnum.Over to
 * choose between match_result and match_status, and splits the innings between the two team rows
 * by team_1_id. Gson maps match_state straight into the enum.
 */
package com.ralrirex.cricket.Model.MatchModelObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import com.ralrirex.cricket.Model.MatchStateEnum;
import java.io.Serializable;
import java.util.List;

/**
 * A match as the live card, the scorecard and the chart show it.
 */
public class MatchModel implements Serializable {

    /**
     * The details screen keeps this id and uses it for every reload of the match.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("match_state")
    @Expose
    private MatchStateEnum match_state;
    @SerializedName("series")
    @Expose
    private SeriesModel series;
    @SerializedName("venue")
    @Expose
    private String venue;
    /**
     * Compared with each innings' batting_team_id on the card; an innings whose id differs from
     * this one, even one matching neither team, lands in the second team's row.
     */
    @SerializedName("team_1_id")
    @Expose
    private int team_1_id;
    @SerializedName("team_a")
    @Expose
    private Team teamA;
    @SerializedName("team_b")
    @Expose
    private Team teamB;
    @SerializedName("toss_won_by_id")
    @Expose
    private int toss_won_by_id;
    @SerializedName("chose_to")
    @Expose
    private String chose_to;
    @SerializedName("innings")
    @Expose
    private List<Innings> innings;
    /**
     * The Java name is matchStatus though the key is match_status, and the getter follows the Java
     * name.
     */
    @SerializedName("match_status")
    @Expose
    private String matchStatus;
    @SerializedName("match_result")
    @Expose
    private String match_result;
    @SerializedName("live_stream_url")
    @Expose
    private String live_stream_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public MatchStateEnum getMatch_state() {
        return match_state;
    }

    public SeriesModel getSeries() {
        return series;
    }

    public String getVenue() {
        return venue;
    }

    public int getTeam_1_id() {
        return team_1_id;
    }

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public int getToss_won_by_id() {
        return toss_won_by_id;
    }

    /**
     * Unlike the other String getters, this one never returns null: a missing chose_to comes back
     * as an empty string, so callers can join it into text without a check.
     */
    public String getChose_to() {
        return chose_to == null ? "" : chose_to;
    }

    public List<Innings> getInnings() {
        return innings;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatch_result() {
        return match_result;
    }

    public String getLive_stream_url() {
        return live_stream_url;
    }

}
