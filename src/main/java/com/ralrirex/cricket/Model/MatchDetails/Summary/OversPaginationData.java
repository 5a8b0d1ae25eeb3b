package com.ralrirex.cricket.Model.MatchDetails.Summary;

/** The previous overs answer (fetchPreviousOvers); nothing reads it. */
public class OversPaginationData {
}
