/*
 * Binds SubscriptionScreen's view fields and click handlers, in Butter Knife style. The
 * constructor looks up each required view by id under a source view, assigns it to the screen's
 * fields and attaches debounced click listeners that forward to screen methods. It also loads two
 * fonts and one string resource. unbind() clears those fields and detaches the listeners, and it
 * may run only once per binding.
 */
package com.ralrirex.cricket.Subscription.View;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class SubscriptionScreen_ViewBinding implements Unbinder {
  private SubscriptionScreen target;

  /**
   * The click-bound views are kept here only so unbind can detach their listeners later.
   */
  private View countryNameView;

  private View sendPinButtonView;

  private View skipSubscriptionView;

  private View buttonSubscribeView;

  private View buttonResendView;

  @UiThread
  public SubscriptionScreen_ViewBinding(SubscriptionScreen target) {
    // Binds against the window's decor view, so the screen's layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionScreen_ViewBinding(final SubscriptionScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.planSelectionView = Utils.findRequiredViewAsType(source, R.id.planSelectionView, "field 'planSelectionView'", LinearLayout.class);
    target.enterPhoneLayout = Utils.findRequiredViewAsType(source, R.id.enterPhoneLayout, "field 'enterPhoneLayout'", LinearLayout.class);
    target.enterPinLayout = Utils.findRequiredViewAsType(source, R.id.enterPinLayout, "field 'enterPinLayout'", LinearLayout.class);
    target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.phoneNumberField, "field 'phoneNumberField'", EditText.class);
    target.pinCodeField = Utils.findRequiredViewAsType(source, R.id.pinCodeField, "field 'pinCodeField'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", TextView.class);
    target.enteredPhoneTV = Utils.findRequiredViewAsType(source, R.id.enteredPhoneTV, "field 'enteredPhoneTV'", TextView.class);
    // One view serves as both the countryName field and the onCodeClick target, so it is found
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.noteTextTVSignUp, "field 'countryName' and method 'onCodeClick'");
    target.countryName = Utils.castView(view, R.id.noteTextTVSignUp, "field 'countryName'", TextView.class);
    countryNameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call the
    // screen method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    target.enterPinTV = Utils.findRequiredViewAsType(source, R.id.enterPinTV, "field 'enterPinTV'", TextView.class);
    target.enterPinPricePointKSA = Utils.findRequiredViewAsType(source, R.id.enterPinPricePointKSA, "field 'enterPinPricePointKSA'", TextView.class);
    target.enterPhonePricePointKSA = Utils.findRequiredViewAsType(source, R.id.enterPhonePricePointKSA, "field 'enterPhonePricePointKSA'", TextView.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.countryFlag, "field 'countryFlag'", ImageView.class);
    // The remaining buttons are click targets only and have no field on the screen, so only the
    // local reference is stored.
    view = Utils.findRequiredView(source, R.id.sendPinButton, "method 'onContinueClick'");
    sendPinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipSubscription, "method 'onCancelClick'");
    skipSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSubscribe, "method 'onSubscribeClick'");
    buttonSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonResend, "method 'onResendClick'");
    buttonResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClick();
      }
    });

    // Fonts and strings are resolved from the source view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.robotoRegular = ResourcesCompat.getFont(context, R.font.roboto_regular);
    target.robotoBold = ResourcesCompat.getFont(context, R.font.roboto_bold);
    target.noInternetAvailable = res.getString(R.string.no_internet);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionScreen target = this.target;
    // Clearing target first marks the binding as used, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the screen from holding views that belong to a torn-down layout.
    target.rootView = null;
    target.radioGroup = null;
    target.planSelectionView = null;
    target.enterPhoneLayout = null;
    target.enterPinLayout = null;
    target.phoneNumberField = null;
    target.pinCodeField = null;
    target.phoneCode = null;
    target.enteredPhoneTV = null;
    target.countryName = null;
    target.enterPinTV = null;
    target.enterPinPricePointKSA = null;
    target.enterPhonePricePointKSA = null;
    target.countryFlag = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the screen reachable from its view.
    countryNameView.setOnClickListener(null);
    countryNameView = null;
    sendPinButtonView.setOnClickListener(null);
    sendPinButtonView = null;
    skipSubscriptionView.setOnClickListener(null);
    skipSubscriptionView = null;
    buttonSubscribeView.setOnClickListener(null);
    buttonSubscribeView = null;
    buttonResendView.setOnClickListener(null);
    buttonResendView = null;
  }
}
