/*
 * Binds an article section: its title, a strip of article titles with their full images and a page
 * indicator, and a "more" link to the articles list.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.LandingObjects.Articles.LandingArticlesObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Landing section "article", with dots under its strip: a tap posts the article; "more" opens
 * the articles list.
 */
public class LandingArticleViewHolder extends LandingSectionHolder {

    public LandingArticleViewHolder(View itemView, RequestManager requestManager, LandingScreenCallBacks landingScreenCallBacks, RecyclerView.ItemDecoration itemDecoration) {
        super(itemView, requestManager);
        // The decoration comes from whoever creates the holder; it is added once here because each
        // bind only swaps the adapter.
        list.addItemDecoration(itemDecoration);
        setMore(landingScreenCallBacks::onArticleMoreClick);
    }

    public void bindData(LandingArticlesObject articlesObject) {
        // A tap posts the ArticlesData itself on the default EventBus.
        show(articlesObject.getTitle(), articlesObject.getData(), ArticlesData::getTitle, ArticlesData::getFull_image, EventBus.getDefault()::post);
    }
}
