/*
 * View holder contract for match cards: subclasses fill a card from a MatchModel in bind and clear
 * it through resetValues.
 */
package com.ralrirex.cricket.Base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;

public abstract class BaseMatchCard extends RecyclerView.ViewHolder {

    public BaseMatchCard(View itemView) {
        super(itemView);
    }

    public abstract void bind(MatchModel matchModel);

    public abstract void resetValues(Boolean isOnGoing);
}
