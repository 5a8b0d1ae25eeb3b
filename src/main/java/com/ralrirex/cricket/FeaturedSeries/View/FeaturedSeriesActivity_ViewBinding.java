/*
 * Wires the views of the featured-series layout into FeaturedSeriesActivity's fields and sends
 * clicks on the back image to onBackImgClick, then undoes both in unbind. The one-argument
 * constructor searches from the window's decor view and delegates to the two-argument one, which
 * looks up each required view by id and casts it; a missing or wrongly typed view makes Utils
 * throw with the quoted field description. The back view is also held here so unbind can detach
 * its listener.
 */
package com.ralrirex.cricket.FeaturedSeries.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class FeaturedSeriesActivity_ViewBinding implements Unbinder {
  private FeaturedSeriesActivity target;

  private View view2131296639;

  @UiThread
  public FeaturedSeriesActivity_ViewBinding(FeaturedSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedSeriesActivity_ViewBinding(final FeaturedSeriesActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.videosVP = Utils.findRequiredViewAsType(source, R.id.vp_videos, "field 'videosVP'", ViewPager.class);
    target.seriesIMG = Utils.findRequiredViewAsType(source, R.id.img_series, "field 'seriesIMG'", ImageView.class);
    // One lookup serves both the backIMG field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'backIMG' and method 'onBackImgClick'");
    target.backIMG = Utils.castView(view, R.id.img_back, "field 'backIMG'", ImageView.class);
    view2131296639 = view;
    // DebouncingOnClickListener ignores a click that closely follows an earlier one, so a quick
    // double tap calls onBackImgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImgClick();
      }
    });
    target.img_brand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'img_brand'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedSeriesActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.videosVP = null;
    target.seriesIMG = null;
    target.backIMG = null;
    target.img_brand = null;
    target.titleTV = null;

    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}
