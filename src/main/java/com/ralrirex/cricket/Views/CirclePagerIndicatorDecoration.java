/*
 * Draws page-style dots under a horizontal RecyclerView. getItemOffsets reserves a strip under
 * every item that is tall enough for the dots, plus a gap on the right. onDrawOver then paints a
 * centred row of dots after the items are drawn. The dot radius is a fixed 3 dp, converted to
 * pixels by screen density in the constructor.
 */
package com.ralrirex.cricket.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrirex.cricket.R;

/**
 * Dots under a horizontal strip, one per item, the first visible one marked; items are spaced by
 * the given dimension.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final float radius;
    private final int activeColor;
    private final int inactiveColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePagerIndicatorDecoration(Context context, @DimenRes int spaceRes) {
        space = context.getResources().getDimensionPixelSize(spaceRes);
        radius = 3 * context.getResources().getDisplayMetrics().density;
        activeColor = ContextCompat.getColor(context, R.color.tabSelectColor);
        inactiveColor = ContextCompat.getColor(context, R.color.progress_light_gray);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom room is six radii and the dot centres sit three radii above the bottom, so
        // each dot fits inside that room.
        outRect.set(0, 0, space, (int) (radius * 6));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Precondition: the layout manager must be a LinearLayoutManager, or this cast fails.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        float step = radius * 4;
        // The dots span step × (count − 1). For example, a 6 px radius, 5 items and a 1080 px
        // width give a step of 24, a span of 96 and a first centre at 492.
        float x = (parent.getWidth() - step * (count - 1)) / 2;
        float y = parent.getHeight() - radius * 3;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? activeColor : inactiveColor);
            c.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
