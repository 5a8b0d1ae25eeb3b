/*
 * Fills ScorecardFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each view id in the source view and assigns it to the matching field of the
 * target, and unbind sets each of those fields back to null. The target reference doubles as a
 * flag: it is non-null from construction until the first unbind.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Widgits.AnimatedExpandableListView;

public class ScorecardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ScorecardFragment target;

  @UiThread
  public ScorecardFragment_ViewBinding(ScorecardFragment target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.tourInfo = Utils.findRequiredViewAsType(source, R.id.tour_info, "field 'tourInfo'", TextView.class);
    target.tossInfo = Utils.findRequiredViewAsType(source, R.id.toss_info, "field 'tossInfo'", TextView.class);
    target.scoreNeeded = Utils.findRequiredViewAsType(source, R.id.match_score_needed, "field 'scoreNeeded'", TextView.class);
    target.matchNumber = Utils.findRequiredViewAsType(source, R.id.match_number, "field 'matchNumber'", TextView.class);
    target.inningsExpandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'inningsExpandableList'", AnimatedExpandableListView.class);
    target.listParent = Utils.findRequiredViewAsType(source, R.id.list_parent, "field 'listParent'", RelativeLayout.class);
    target.NoInternetBanner = Utils.findRequiredViewAsType(source, R.id.NoInternetBanner, "field 'NoInternetBanner'", ImageView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.scorecardShimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // This field is a plain View, so it needs no type check or cast.
    target.matchDetailsview = Utils.findRequiredView(source, R.id.teams_versus_odi_t20, "field 'matchDetailsview'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScorecardFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds the destroyed view hierarchy.
    target.tourInfo = null;
    target.tossInfo = null;
    target.scoreNeeded = null;
    target.matchNumber = null;
    target.inningsExpandableList = null;
    target.listParent = null;
    target.NoInternetBanner = null;
    target.shimmerFrameLayout = null;
    target.matchDetailsview = null;
    target.swipeRefreshLayout = null;
  }
}
