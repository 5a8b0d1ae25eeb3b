/*
 * Binds a timeline model as a titled strip of videos by title and thumbnail; a tap posts the
 * DatumVideoObject on the default EventBus.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.TimeLine.TimeLineModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The home timeline's videos: a tap posts the video; "more" opens the videos tab.
 */
public class LandingTimeLineViewHolder extends LandingSectionHolder {

    public LandingTimeLineViewHolder(View itemView, RequestManager requestManager, LandingScreenCallBacks landingScreenCallBacks) {
        super(itemView, requestManager);
        // The "more" link calls onTimelineMoreClick, the same callback as the in-house and video
        // sections.
        setMore(landingScreenCallBacks::onTimelineMoreClick);
    }

    public void bindData(TimeLineModel timeLineModel) {
        show(timeLineModel.getTitle(), timeLineModel.getData(), DatumVideoObject::getTitle, DatumVideoObject::getThumbnail, EventBus.getDefault()::post);
    }
}
