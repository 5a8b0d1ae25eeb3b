/*
 * Adds expand and collapse calls that first start the platform fade-in animation on the whole
 * list, then change the group. Each returns whatever the underlying expandGroup or collapseGroup
 * returns.
 */
package com.ralrirex.cricket.Widgits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups open and close with a short fade of the list.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        // The animation runs on the list view itself, not on the rows of the group.
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        return expandGroup(groupPos);
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        return collapseGroup(groupPos);
    }
}
