/*
 * Binds a titled horizontal strip of videos, each shown by title and thumbnail; a tap posts the
 * DatumVideoObject on the default EventBus.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Model.LandingObjects.Gneric.LandingGnericObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Landing section "generic-home": a titled strip of videos; a tap posts the video.
 */
public class LandingGnericViewHolder extends LandingSectionHolder {

    public LandingGnericViewHolder(View itemView, RequestManager requestManager) {
        // There is no setMore here, so the "more" link keeps whatever visibility the layout gives
        // it.
        super(itemView, requestManager);
    }

    public void bindData(LandingGnericObject gnericObject) {
        show(gnericObject.getTitle(), gnericObject.getData(), DatumVideoObject::getTitle, DatumVideoObject::getThumbnail, EventBus.getDefault()::post);
    }
}
