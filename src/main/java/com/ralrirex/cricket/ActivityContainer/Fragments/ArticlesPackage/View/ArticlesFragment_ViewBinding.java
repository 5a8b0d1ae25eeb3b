/*
 * Binds and releases the views of ArticlesFragment: the constructor looks up five views in the
 * fragment's layout by id and stores them in its fields, and unbind clears those fields again.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrirex.cricket.R;

public class ArticlesFragment_ViewBinding implements Unbinder {
  private ArticlesFragment target;

  @UiThread
  public ArticlesFragment_ViewBinding(ArticlesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvNoVideos = Utils.findRequiredViewAsType(source, R.id.no_videos, "field 'tvNoVideos'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.articlesProgessShimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.articlesLayout = Utils.findRequiredViewAsType(source, R.id.articlesLayout, "field 'articlesLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is gone.
    target.rvData = null;
    target.tvNoVideos = null;
    target.progressBar = null;
    target.shimmerFrameLayout = null;
    target.articlesLayout = null;
  }
}
