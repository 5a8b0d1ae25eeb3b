/*
 * Spaces list items equally. The pixel size of the given dimension resource is read once and
 * applied to all four sides of each item, so adjacent items end up twice that apart.
 */
package com.ralrirex.cricket.Views;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same offset on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public ItemOffsetDecoration(Context context, @DimenRes int offsetRes) {
        offset = context.getResources().getDimensionPixelSize(offsetRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
