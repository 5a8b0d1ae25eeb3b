package com.ralrirex.cricket.Utils.follow_file;

/**
 * The alerts a user follows a match for, each 1 (on) or 0 (off), posted on EventBus.
 */
public class FollowModel {

    private int matchStart;
    private int matchEnd;
    private int inningAlert;
    private int matchHighlights;

    public FollowModel(int matchStart, int matchEnd, int inningAlert, int matchHighlights) {
        this.matchStart = matchStart;
        this.matchEnd = matchEnd;
        this.inningAlert = inningAlert;
        this.matchHighlights = matchHighlights;
    }

    public int isMatchStart() {
        return matchStart;
    }

    public int isMatchEnd() {
        return matchEnd;
    }

    public int isInningAlert() {
        return inningAlert;
    }

    public int isMatchHighlights() {
        return matchHighlights;
    }
}
