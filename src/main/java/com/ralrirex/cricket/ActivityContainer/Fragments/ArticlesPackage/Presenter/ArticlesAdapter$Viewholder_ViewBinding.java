/*
 * Fills the article-row view holder from its layout. The constructor looks up six views in the
 * row's root by id and stores each one, with its type, in a field of the holder. unbind sets those
 * fields back to null. Each string argument names the field, for use in the error reported when a
 * required view is missing.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.Presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class ArticlesAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * This is the holder that receives the views. unbind sets it to null, and that null is what
   * makes a second unbind fail.
   */
  private ArticlesAdapter.Viewholder target;

  @UiThread
  public ArticlesAdapter$Viewholder_ViewBinding(ArticlesAdapter.Viewholder target, View source) {
    this.target = target;

    target.img_main = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'img_main'", ImageView.class);
    target.summayView = Utils.findRequiredViewAsType(source, R.id.summayView, "field 'summayView'", RelativeLayout.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.articleText = Utils.findRequiredViewAsType(source, R.id.articleText, "field 'articleText'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesAdapter.Viewholder target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_main = null;
    target.summayView = null;
    target.img_share = null;
    target.articleText = null;
    target.tv_title = null;
    target.tv_date = null;
  }
}
