/*
 * Shows one strip card per ranking format, with text built by rankingText and no image; tapping a
 * card and tapping the "more" link both call onRankingMoreClick.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.FormatRankingFragmentData;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;

import java.util.List;

/**
 * Landing section "ranking": one card per format listing its teams in order; a card or "more"
 * opens the rankings.
 */
public class LandingRankingViewHolder extends LandingSectionHolder {

    LandingScreenCallBacks landingScreenCallBacks;

    public LandingRankingViewHolder(View itemView, RequestManager requestManager, LandingScreenCallBacks landingScreenCallBacks) {
        super(itemView, requestManager);
        this.landingScreenCallBacks = landingScreenCallBacks;
        setMore(landingScreenCallBacks::onRankingMoreClick);
    }

    public void bindData(List<FormatRankingFragmentData> data, String title) {
        // The image function returns null for every format, so the adapter gets no image URL; the
        // section title comes from the caller, not from the data.
        show(title, data, LandingRankingViewHolder::rankingText, format -> null, format -> landingScreenCallBacks.onRankingMoreClick());
    }

    private static String rankingText(FormatRankingFragmentData format) {
        // Starts with the format's type in upper case, then adds one numbered line per team in
        // list order; type "test" with teams A and B gives TEST, then "1. A", then "2. B".
        StringBuilder text = new StringBuilder(format.getType().toUpperCase());
        int rank = 1;
        for (Team team : format.getData())
            text.append('\n').append(rank++).append(". ").append(team.getName());
        return text.toString();
    }
}
