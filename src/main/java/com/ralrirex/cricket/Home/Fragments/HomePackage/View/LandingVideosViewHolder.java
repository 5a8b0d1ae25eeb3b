/*
 * Binds a video section as a titled strip of videos by title and thumbnail; a tap posts the
 * DatumVideoObject on the default EventBus.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingVideoObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Landing section "video": a tap posts the video; "more" opens the videos tab.
 */
public class LandingVideosViewHolder extends LandingSectionHolder {

    public LandingVideosViewHolder(View itemView, RequestManager requestManager, LandingScreenCallBacks landingScreenCallBacks) {
        super(itemView, requestManager);
        // onTimelineMoreClick is the "more" action shared by the three video section holders.
        setMore(landingScreenCallBacks::onTimelineMoreClick);
    }

    public void bindData(LandingVideoObject videoObject) {
        show(videoObject.getTitle(), videoObject.getData(), DatumVideoObject::getTitle, DatumVideoObject::getThumbnail, EventBus.getDefault()::post);
    }
}
