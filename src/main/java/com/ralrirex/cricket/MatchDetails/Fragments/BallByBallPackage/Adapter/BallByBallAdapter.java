/*
 * Shows a list of TimeLine entries, one row each, and binds each entry into a
 * BallByBallViewHolder. addNewData appends a batch at the end, and clearOldAndAddNew replaces the
 * whole list.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.BallByBallContractor;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View.BallByBallViewHolder;
import com.ralrirex.cricket.Model.MatchDetails.Videos.TimeLine;
import com.ralrirex.cricket.R;

import java.util.List;

/**
 * The ball-by-ball timeline, newest first; older pages are appended at the end.
 */
public class BallByBallAdapter extends RecyclerView.Adapter<BallByBallViewHolder> {

    /**
     * The list given to the constructor is kept and changed in place, so the caller's list and
     * this adapter hold the same entries.
     */
    private final List<TimeLine> timeLines;

    public BallByBallAdapter(List<TimeLine> timeLines, BallByBallContractor.BallByPresenterContract presenter, int matchId, Context context) {
        this.timeLines = timeLines;
    }

    public TimeLine getItem(int position) {
        return timeLines.get(position);
    }

    public void addNewData(List<TimeLine> olderTimeLines) {
        // The old size is captured first. With 20 rows and 10 older ones added, rows 20 to 29 are
        // reported as inserted.
        int start = timeLines.size();
        timeLines.addAll(olderTimeLines);
        notifyItemRangeInserted(start, olderTimeLines.size());
    }

    public void clearOldAndAddNew(List<TimeLine> newTimeLines) {
        timeLines.clear();
        timeLines.addAll(newTimeLines);
        // A replacement can change any row, so the whole list is redrawn rather than a range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BallByBallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BallByBallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ball, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BallByBallViewHolder holder, int position) {
        try {
            holder.updateData(timeLines.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return timeLines.size();
    }
}
