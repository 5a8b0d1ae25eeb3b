package com.ralrirex.cricket.Model;

import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;

/**
 * A fresh copy of a match, posted on EventBus when the match is reloaded.
 */
public class PusherUpdate {

    private MatchModel matchModel;

    public PusherUpdate(MatchModel matchModel) {
        this.matchModel = matchModel;
    }

    public MatchModel getMatchModel() {
        return matchModel;
    }
}
