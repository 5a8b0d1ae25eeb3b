/*
 * Binds a series section by flattening the videos of all its series into one strip, with a "more"
 * link to the series list.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.LandingSeriesObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing section "series": the videos of its series in one strip; a tap plays the video,
 * "more" opens the series list.
 */
public class LandingSeriesViewHolder extends LandingSectionHolder {

    LandingScreenCallBacks landingScreenCallBacks;

    public LandingSeriesViewHolder(View itemView, RequestManager requestManager, LandingScreenCallBacks landingScreenCallBacks) {
        super(itemView, requestManager);
        this.landingScreenCallBacks = landingScreenCallBacks;
        setMore(landingScreenCallBacks::onSeriesMoreClick);
    }

    public void bindData(LandingSeriesObject seriesObject) {
        // Series order is kept and each series' videos follow in their own order: two series of 2
        // and 3 videos give one strip of 5.
        List<DatumVideoObject> videos = new ArrayList<>();
        for (SeriesModel series : seriesObject.getData())
            videos.addAll(series.getData());
        // Unlike the other video sections, a tap calls onSeriesVideoClick with the
        // DatumVideoObject instead of posting it; HomeFragments' version of that method checks the
        // subscription first.
        show(seriesObject.getTitle(), videos, DatumVideoObject::getTitle, DatumVideoObject::getThumbnail, landingScreenCallBacks::onSeriesVideoClick);
    }
}
