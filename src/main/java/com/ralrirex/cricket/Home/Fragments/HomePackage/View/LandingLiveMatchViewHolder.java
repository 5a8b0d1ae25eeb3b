/*
 * Fills a landing section with live match cards. The title is fixed and a circle page indicator
 * sits under the strip. Each bind installs an adapter of CardLiveMatchT20Home cards over the given
 * matches, and the cards share this holder's Glide manager for their flags.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.MatchItemViewHolder.CardLiveMatchT20Home;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.LiveMatchModels.HomeMatchesObject;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Views.CirclePagerIndicatorDecoration;

import java.util.List;

/**
 * The live matches on top of the feed: a horizontal strip of live match cards with dots under it.
 */
public class LandingLiveMatchViewHolder extends LandingSectionHolder {

    public LandingLiveMatchViewHolder(View itemView, RequestManager requestManager, LandingScreenCallBacks landingScreenCallBacks) {
        super(itemView, requestManager);
        // bindData doesn't go through show, so this title is never replaced.
        title.setText(R.string.feed_live_matches);
        // Added in the constructor, not in bindData, because a recycled holder is bound many times
        // and each add would draw another indicator.
        list.addItemDecoration(new CirclePagerIndicatorDecoration(itemView.getContext(), R.dimen.section_space));
    }

    public void bindData(HomeMatchesObject matchesObject) {
        List<MatchModel> matches = matchesObject.getData();
        // A new adapter per bind replaces the previous one; its count and bindings read the
        // matches list captured from this bind.
        list.setAdapter(new RecyclerView.Adapter<CardLiveMatchT20Home>() {
            @NonNull
            @Override
            public CardLiveMatchT20Home onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CardLiveMatchT20Home(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_live_match_t20_home, parent, false), requestManager);
            }

            @Override
            public void onBindViewHolder(@NonNull CardLiveMatchT20Home holder, int position) {
                holder.bind(matches.get(position));
            }

            @Override
            public int getItemCount() {
                return matches.size();
            }
        });
    }
}
