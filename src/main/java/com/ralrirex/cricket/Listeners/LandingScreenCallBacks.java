package com.ralrirex.cricket.Listeners;

import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;

/**
 * The home feed's "more" links and series video taps, handled by the home screen.
 */
public interface LandingScreenCallBacks {
    void onRankingMoreClick();

    void onNewsMoreClick();

    void onArticleMoreClick();

    void onTimelineMoreClick();

    void onSeriesMoreClick();

    void onSeriesVideoClick(DatumVideoObject object);
}
