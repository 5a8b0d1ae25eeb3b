package com.ralrirex.cricket.Trivia.Models.LeaderBoard;

import com.google.gson.annotations.SerializedName;

/**
 * The old trivia leader board answer (fetchLeaderBoardData); no screen reads it.
 */
public class LeaderBoardModel {

    @SerializedName("status")
    private int status;
}
