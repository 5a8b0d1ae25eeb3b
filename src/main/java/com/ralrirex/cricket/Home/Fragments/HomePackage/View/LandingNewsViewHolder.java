/*
 * Binds a news section as a strip of news titles and images, with a "more" link to the news tab; a
 * tap posts the Datum on the default EventBus.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;
import com.ralrirex.cricket.Model.LandingObjects.News.LandingNewsObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Landing section "news": a tap posts the news item; "more" opens the news tab.
 */
public class LandingNewsViewHolder extends LandingSectionHolder {

    public LandingNewsViewHolder(View itemView, LandingScreenCallBacks landingScreenCallBacks) {
        // There is no Glide manager yet; bindData stores the one it is given before show, because
        // show hands requestManager to the strip's adapter.
        super(itemView, null);
        setMore(landingScreenCallBacks::onNewsMoreClick);
    }

    public void bindData(LandingNewsObject newsObject, Activity activity, RequestManager requestManager) {
        this.requestManager = requestManager;
        show(newsObject.getTitle(), newsObject.getData(), Datum::getTitle, Datum::getImage, EventBus.getDefault()::post);
    }
}
