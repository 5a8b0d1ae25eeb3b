/*
 * Holds one trivia card. setImage stores the PlayTrivia and loads its image with the shared Glide
 * request manager. When the card is clickable, a tap posts the stored PlayTrivia on the default
 * EventBus.
 */
package com.ralrirex.cricket.Home.Fragments.TriviaPackage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Model.EventBusModel.PlayTrivia;
import com.ralrirex.cricket.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The trivia card: shows the trivia picture; a tap posts its PlayTrivia, which opens trivia.
 */
public class TriviaCard extends RecyclerView.ViewHolder {

    ImageView triviaImage;
    RequestManager requestManager;
    PlayTrivia playTrivia;

    public TriviaCard(View itemView, RequestManager requestManager, boolean isClickable) {
        super(itemView);
        this.requestManager = requestManager;
        triviaImage = itemView.findViewById(R.id.triviaImage);
        // The listener reads the field at tap time, so it posts whatever setImage last stored, or
        // null if the card was never bound.
        if (isClickable)
            itemView.setOnClickListener(v -> EventBus.getDefault().post(playTrivia));
    }

    public void setImage(PlayTrivia playTrivia) {
        this.playTrivia = playTrivia;
        requestManager.load(playTrivia.getImage()).into(triviaImage);
    }
}
