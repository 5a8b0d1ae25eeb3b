package com.ralrirex.cricket.LiveStream;

import com.ralrirex.cricket.CustomPlayer.CustomPlayerActivity;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Utils.CricStrings;

/**
 * Plays the live stream of the given match (extra LIVE_MATCH_FOR_STREAM) once it is purchased.
 */
public class LiveStreamActivity extends CustomPlayerActivity {

    @Override
    protected void load() {
        MatchModel match = (MatchModel) getIntent().getSerializableExtra(CricStrings.LIVE_MATCH_FOR_STREAM);
        if (getIntent().getBooleanExtra(CricStrings.IS_LIVE_STREAM_PURCHASED, false))
            play(match.getTitle(), match.getLive_stream_url());
    }
}
