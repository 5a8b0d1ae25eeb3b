/*
 * Connects ArticleDetailActivity's fields and click handling to its layout. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up five
 * views by id into the activity's fields and sends clicks on the share and back buttons to the
 * activity's onClick. unbind clears those fields and detaches both listeners. The two View fields
 * hold the buttons only so that unbind can reach them.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View view2131296995;

  private View view2131296349;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.descriptionWV = Utils.findRequiredViewAsType(source, R.id.descriptionWV, "field 'descriptionWV'", WebView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
    target.articleBy = Utils.findRequiredViewAsType(source, R.id.articleBy, "field 'articleBy'", TextView.class);
    target.articleLayout = Utils.findRequiredViewAsType(source, R.id.detailArticleLayout, "field 'articleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'onClick'");
    view2131296995 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts after a click has run on the main thread. A quick double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionWV = null;
    target.image = null;
    target.articleTitle = null;
    target.articleBy = null;
    target.articleLayout = null;

    // Clearing the listeners means the buttons no longer hold a reference back to the activity.
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
