/*
 * Binds a LiveShowActivity's layout views, click handlers and string resources into its fields,
 * and later releases them. The constructor looks up each required view by id under a source view,
 * casts it to the field's type and assigns it. Four of those views also get click listeners that
 * forward to activity methods. It then reads four strings from the source view's resources. unbind
 * must follow the constructor once: it nulls the view fields and detaches the four listeners.
 */
package com.ralrirex.cricket.Xuptrivia.UI.liveshow.liveshowview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralrirex.cricket.R;

public class LiveShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LiveShowActivity target;

  /**
   * These four views carry click listeners. They are kept here so unbind can detach those
   * listeners after the activity's own fields have been cleared.
   */
  private View inviteFriendClickable;
  private View notNowClickable;
  private View useLifeClickable;
  private View continueWatchingClickable;

  @UiThread
  public LiveShowActivity_ViewBinding(LiveShowActivity target) {
    // Uses the window's decor view as the search root, so every id below must already exist in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShowActivity_ViewBinding(final LiveShowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", QuestionView.class);
    target.eliminatedPopup = Utils.findRequiredViewAsType(source, R.id.eliminatedPopup, "field 'eliminatedPopup'", RelativeLayout.class);
    target.winnersView = Utils.findRequiredViewAsType(source, R.id.winnersView, "field 'winnersView'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.consumeLife = Utils.findRequiredViewAsType(source, R.id.consumeLife, "field 'consumeLife'", RelativeLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
    target.extraLivesCount = Utils.findRequiredViewAsType(source, R.id.extraLivesCount, "field 'extraLivesCount'", TextView.class);
    // Clickable views are found first as a plain View and then cast separately, so one reference
    // serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.inviteFriend, "field 'inviteFriend' and method 'onInviteFriend'");
    target.inviteFriend = Utils.castView(view, R.id.inviteFriend, "field 'inviteFriend'", TextView.class);
    inviteFriendClickable = view;
    // A debouncing listener drops further taps until the main thread has handled the current one,
    // so a rapid double tap calls onInviteFriend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.notNowButton, "field 'notNowButton' and method 'onNotNowClick'");
    target.notNowButton = Utils.castView(view, R.id.notNowButton, "field 'notNowButton'", TextView.class);
    notNowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.useLife, "field 'useLife' and method 'onUseLifeClick'");
    target.useLife = Utils.castView(view, R.id.useLife, "field 'useLife'", TextView.class);
    useLifeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUseLifeClick();
      }
    });
    target.noWinnerView = Utils.findRequiredViewAsType(source, R.id.noWinnerView, "field 'noWinnerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueWatching, "field 'continueWatching' and method 'onContinueWatching'");
    target.continueWatching = Utils.castView(view, R.id.continueWatching, "field 'continueWatching'", TextView.class);
    continueWatchingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueWatching();
      }
    });
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    target.liveUsers = Utils.findRequiredViewAsType(source, R.id.liveUsers, "field 'liveUsers'", TextView.class);
    target.gameOverLay = Utils.findRequiredViewAsType(source, R.id.modal_background_game_overlay, "field 'gameOverLay'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'seekBar'", ProgressBar.class);
    target.noConnection = Utils.findRequiredViewAsType(source, R.id.noConnection, "field 'noConnection'", LottieAnimationView.class);
    target.streamProgress = Utils.findRequiredViewAsType(source, R.id.streamProgress, "field 'streamProgress'", LottieAnimationView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.winningAmount = Utils.findRequiredViewAsType(source, R.id.winningAmount, "field 'winningAmount'", TextView.class);
    target.currentUserImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'currentUserImage'", ImageView.class);
    // Strings are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.prizePrefix = res.getString(R.string.prize_won);
    target.stringCongrats = res.getString(R.string.congrats);
    target.stringBetter = res.getString(R.string.betterLuck);
    target.consumeLifeSeconds = res.getString(R.string.useingYourLife);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reached
    // below.
    LiveShowActivity target = this.target;
    // A second call finds a null target here and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the four string fields set in the constructor keep their
    // values.
    target.questionView = null;
    target.eliminatedPopup = null;
    target.winnersView = null;
    target.recycleView = null;
    target.consumeLife = null;
    target.player = null;
    target.extraLivesCount = null;
    target.inviteFriend = null;
    target.notNowButton = null;
    target.useLife = null;
    target.noWinnerView = null;
    target.continueWatching = null;
    target.timeLeft = null;
    target.liveUsers = null;
    target.gameOverLay = null;
    target.seekBar = null;
    target.noConnection = null;
    target.streamProgress = null;
    target.title = null;
    target.winningAmount = null;
    target.currentUserImage = null;

    // Removing each listener stops the view from holding the anonymous listener, which references
    // the activity. Each reference is then dropped.
    inviteFriendClickable.setOnClickListener(null);
    inviteFriendClickable = null;
    notNowClickable.setOnClickListener(null);
    notNowClickable = null;
    useLifeClickable.setOnClickListener(null);
    useLifeClickable = null;
    continueWatchingClickable.setOnClickListener(null);
    continueWatchingClickable = null;
  }
}
