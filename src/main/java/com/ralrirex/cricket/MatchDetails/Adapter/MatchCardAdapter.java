package com.ralrirex.cricket.MatchDetails.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.MatchDetails.MatchCard.MatchCardDetailViewHolder;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.R;

/**
 * The card strip above the ball-by-ball timeline: the match card, updated from the chart data.
 */
public class MatchCardAdapter extends RecyclerView.Adapter<MatchCardDetailViewHolder> {

    private MatchModel matchModel;
    private final RequestManager requestManager;

    public MatchCardAdapter(MatchModel matchModel, RequestManager requestManager) {
        this.matchModel = matchModel;
        this.requestManager = requestManager;
    }

    /**
     * The match as the chart data call returns it, newer than the one the screen opened with.
     */
    public void setChartModel(MatchModel chartModel) {
        this.matchModel = chartModel;
    }

    @NonNull
    @Override
    public MatchCardDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchCardDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.match_card_detail, parent, false),
                requestManager, true, true);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchCardDetailViewHolder holder, int position) {
        holder.bind(matchModel);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
