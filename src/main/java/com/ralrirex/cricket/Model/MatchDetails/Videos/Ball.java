/*
 * Describes one delivery as Gson reads it: title and commentary text, the runs scored, flags for
 * no-ball, wide and wicket, and four separate extras counts. The numbers and flags are primitives,
 * so a missing key reads 0 or false. The getters use camel-case names except getExtra_wide_runs.
 */
package com.ralrirex.cricket.Model.MatchDetails.Videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery.
 */
public class Ball {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("commentary")
    @Expose
    private String commentary;
    @SerializedName("runs_scored")
    @Expose
    private int runs_scored;
    @SerializedName("no_ball")
    @Expose
    private boolean no_ball;
    @SerializedName("wide_ball")
    @Expose
    private boolean wide_ball;
    @SerializedName("wicket")
    @Expose
    private boolean wicket;
    @SerializedName("extra_bye")
    @Expose
    private int extra_bye;
    @SerializedName("extra_leg_bye")
    @Expose
    private int extra_leg_bye;
    @SerializedName("extra_penalty_runs")
    @Expose
    private int extra_penalty_runs;
    @SerializedName("extra_wide_runs")
    @Expose
    private int extra_wide_runs;

    public String getTitle() {
        return title;
    }

    public String getCommentary() {
        return commentary;
    }

    /**
     * Nothing here adds runs_scored to the extras; a delivery with runs_scored 1 and extra_bye 1
     * reports each through its own getter, and any total is left to the caller.
     */
    public int getRunsScored() {
        return runs_scored;
    }

    /**
     * no_ball and wide_ball are only flags; the runs of a wide are held in extra_wide_runs.
     */
    public boolean getNoBall() {
        return no_ball;
    }

    public boolean getWideBall() {
        return wide_ball;
    }

    public boolean getWicket() {
        return wicket;
    }

    public int getExtraBye() {
        return extra_bye;
    }

    public int getExtraLegBye() {
        return extra_leg_bye;
    }

    public int getExtraPenaltyRuns() {
        return extra_penalty_runs;
    }

    public int getExtra_wide_runs() {
        return extra_wide_runs;
    }

}
