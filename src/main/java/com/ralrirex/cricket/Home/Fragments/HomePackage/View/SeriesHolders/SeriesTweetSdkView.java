package com.ralrirex.cricket.Home.Fragments.HomePackage.View.SeriesHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.cricket.R;

/**
 * A tweet card: no tweet SDK is served, so it shows the tweet's link, which opens it.
 */
public class SeriesTweetSdkView extends RecyclerView.ViewHolder {

    TextView tweetLink;

    public SeriesTweetSdkView(View itemView) {
        super(itemView);
        tweetLink = itemView.findViewById(R.id.tweetLink);
    }

    public void bindData(String tweetId) {
        tweetLink.setText("https://twitter.com/i/web/status/" + tweetId);
    }
}
