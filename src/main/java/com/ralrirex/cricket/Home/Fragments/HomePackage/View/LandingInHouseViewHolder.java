/*
 * Binds a titled strip of videos by title and thumbnail; a tap posts the DatumVideoObject on the
 * default EventBus.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingInHouseObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Landing section "in_house_content": the app's own videos; a tap posts the video, "more" opens
 * the videos tab.
 */
public class LandingInHouseViewHolder extends LandingSectionHolder {

    public LandingInHouseViewHolder(View itemView, RequestManager requestManager, LandingScreenCallBacks landingScreenCallBacks) {
        super(itemView, requestManager);
        // Shares onTimelineMoreClick with the video and timeline sections, so all three "more"
        // links call the same callback.
        setMore(landingScreenCallBacks::onTimelineMoreClick);
    }

    public void bindData(LandingInHouseObject inHouseObject) {
        show(inHouseObject.getTitle(), inHouseObject.getData(), DatumVideoObject::getTitle, DatumVideoObject::getThumbnail, EventBus.getDefault()::post);
    }
}
