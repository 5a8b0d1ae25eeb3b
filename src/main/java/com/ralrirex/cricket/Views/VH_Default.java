package com.ralrirex.cricket.Views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty card for a feed item of no known type.
 */
public class VH_Default extends RecyclerView.ViewHolder {

    public VH_Default(View itemView) {
        super(itemView);
    }
}
