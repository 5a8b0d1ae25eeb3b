package com.ralrirex.cricket.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the rows of a list laid out in up to maxCols columns: the first row gets top space too,
 * and with a drawable set, a separator is drawn above every row.
 */
public class OversOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int maxCols;
    private Drawable drawable;

    public OversOffsetDecoration(Context context, @DimenRes int spaceRes, int maxCols) {
        this.space = context.getResources().getDimensionPixelSize(spaceRes);
        this.maxCols = maxCols;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getChildAdapterPosition(view) < maxCols ? space : 0;
        outRect.set(space, top + (drawable == null ? 0 : drawable.getIntrinsicHeight()), space, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getTop();
            drawable.setBounds(parent.getPaddingLeft(), bottom - drawable.getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), bottom);
            drawable.draw(c);
        }
    }
}
