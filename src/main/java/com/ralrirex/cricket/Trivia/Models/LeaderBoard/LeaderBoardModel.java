package com.ralrirex.cricket.Trivia.Models.LeaderBoard;

/** The old trivia leader board answer (fetchLeaderBoardData); nothing reads it. */
public class LeaderBoardModel {
}
