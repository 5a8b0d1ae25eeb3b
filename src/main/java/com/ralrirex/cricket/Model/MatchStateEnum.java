package com.ralrirex.cricket.Model;

/**
 * A match's state as the server names it (match_state).
 */
public enum MatchStateEnum {
    Scheduled, Started, Break, Over
}
