package com.ralrirex.cricket.Model.EventBusModel;

import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;

/**
 * Asks for the live stream of a match (posted on EventBus).
 */
public class GoToLiveStream {

    private MatchModel matchModel;

    public GoToLiveStream(MatchModel matchModel) {
        this.matchModel = matchModel;
    }

    public MatchModel getMatchModel() {
        return matchModel;
    }
}
