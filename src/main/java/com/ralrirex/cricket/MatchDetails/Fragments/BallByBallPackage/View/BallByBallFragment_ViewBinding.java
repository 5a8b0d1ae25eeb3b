/*
 * Assigns the fragment's five annotated view fields from the inflated layout and clears them again
 * on unbind. Each lookup needs a view with the expected id and type. unbind nulls the same fields
 * and accepts only one call.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrirex.cricket.R;

public class BallByBallFragment_ViewBinding  implements Unbinder {
    private BallByBallFragment target;

    @UiThread
    public BallByBallFragment_ViewBinding(BallByBallFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, and its
        // error names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.matchCardRecyclerView = Utils.findRequiredViewAsType(source,R.id.matchCardRecyclerView,"field 'matchCardRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ballShimmer = Utils.findRequiredViewAsType(source, R.id.ballShimmer, "field 'ballShimmer'", ShimmerFrameLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallByBallFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor, so any field bound there also needs clearing here.
        target.recyclerView = null;
        target.matchCardRecyclerView = null ;
        target.progressBar = null;
        target.ballShimmer = null ;
        target.swipeRefreshLayout = null;

    }
}
