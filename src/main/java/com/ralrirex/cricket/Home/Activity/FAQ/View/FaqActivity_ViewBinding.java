/*
 * Binds FaqActivity's WebView and root layout into its fields and sends clicks on the back button
 * to onBack, releasing both in unbind. The one-argument constructor searches from the window's
 * decor view, so the content view must already be set. The back button fills no activity field; it
 * is kept here only so unbind can remove its listener.
 */
package com.ralrirex.cricket.Home.Activity.FAQ.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View view2131296349;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBack'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.parent = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
