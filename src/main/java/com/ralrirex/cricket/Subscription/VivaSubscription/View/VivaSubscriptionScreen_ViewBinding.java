/*
 * Binds the activity's webView field to the signUpView view and clears that field on unbind.
 */
package com.ralrirex.cricket.Subscription.VivaSubscription.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class VivaSubscriptionScreen_ViewBinding implements Unbinder {
  private VivaSubscriptionScreen target;

  @UiThread
  public VivaSubscriptionScreen_ViewBinding(VivaSubscriptionScreen target) {
    // The one-argument form searches the whole window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VivaSubscriptionScreen_ViewBinding(VivaSubscriptionScreen target, View source) {
    this.target = target;

    // Throws, naming field 'webView', if the view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.signUpView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VivaSubscriptionScreen target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
