/*
 * Connects `ProfileActivity`'s annotated fields to views found under a root view and attaches
 * click listeners that call its handler methods. The one-argument constructor uses the activity
 * window's decor view as that root. Each view that gets a listener is also kept in a field of its
 * own. That way `unbind` can clear the activity's view fields, detach every listener and refuse a
 * second call.
 */
package com.ralrirex.cricket.Xuptrivia.UI.profile.profileview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Each of these fields keeps one view that got a click listener, so `unbind` can remove that
   * listener later.
   */
  private View view2131296446;

  private View view2131296864;

  private View view2131296927;

  private View view2131296952;

  private View view2131296436;

  private View view2131296349;

  private View view2131296530;

  private View view2131296433;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field's type. The quoted text names the field in
    // the failure message when the view is missing or of another type.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // A clickable view is fetched once as a plain `View`. It is then cast for the field, kept for
    // `unbind`, and given its listener.
    view = Utils.findRequiredView(source, R.id.buttonSumbit, "field 'buttonSumbit' and method 'onSubmitClick'");
    target.buttonSumbit = Utils.castView(view, R.id.buttonSumbit, "field 'buttonSumbit'", TextView.class);
    view2131296446 = view;
    // `DebouncingOnClickListener` filters rapid repeat taps before calling `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.referalCodeUsed = Utils.findRequiredViewAsType(source, R.id.referalCodeUsed, "field 'referalCodeUsed'", TextView.class);
    target.referalCode = Utils.findRequiredViewAsType(source, R.id.referalCode, "field 'referalCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'OPenPicket'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", ImageView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OPenPicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'hideBoard'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.scrollContainer, "field 'scrollContainer' and method 'hide'");
    target.scrollContainer = Utils.castView(view, R.id.scrollContainer, "field 'scrollContainer'", LinearLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
    // One listener serves both logout handlers. It hides the keyboard first, then asks the
    // presenter to log out.
    view = Utils.findRequiredView(source, R.id.buttonLogout, "field 'buttonLogout', method 'onlogoutPress', and method 'onLogoutClick'");
    target.buttonLogout = Utils.castView(view, R.id.buttonLogout, "field 'buttonLogout'", ImageView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlogoutPress();
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackPress'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.editName, "field 'editName' and method 'userNameEditClick'");
    target.editName = Utils.castView(view, R.id.editName, "field 'editName'", ImageView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userNameEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLanguage, "field 'buttonLanguage' and method 'onChangeLanguageClick'");
    target.buttonLanguage = Utils.castView(view, R.id.buttonLanguage, "field 'buttonLanguage'", ImageView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLanguageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // `target` is nulled on the first call, so a second `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so it no longer holds the views after unbinding.
    target.imageLayout = null;
    target.userName = null;
    target.buttonSumbit = null;
    target.referalCodeUsed = null;
    target.referalCode = null;
    target.profileImage = null;
    target.rootView = null;
    target.scrollContainer = null;
    target.buttonLogout = null;
    target.backButton = null;
    target.editName = null;
    target.buttonLanguage = null;

    // Each listener is detached before its reference is dropped, so these views stop calling into
    // the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
