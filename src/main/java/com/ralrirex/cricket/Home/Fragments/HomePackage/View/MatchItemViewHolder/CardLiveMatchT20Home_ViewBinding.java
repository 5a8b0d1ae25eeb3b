/*
 * Connects the views of a live T20 match card layout to fields of a CardLiveMatchT20Home object,
 * and sends clicks on three of those views to its handler methods. The constructor looks up each
 * view by id under the source view, casts it to the expected widget type and assigns it to the
 * target. It keeps the three clickable views in its own fields so unbind can detach their
 * listeners later. unbind nulls every field it bound on the target and removes all three
 * listeners; it works only once.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View.MatchItemViewHolder;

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

public class CardLiveMatchT20Home_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind runs; null afterwards is the marker that bindings have
   * already been cleared.
   */
  private CardLiveMatchT20Home target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View liveStreamClickView;

  private View followClickView;

  private View shareClickView;

  @UiThread
  public CardLiveMatchT20Home_ViewBinding(final CardLiveMatchT20Home target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if no view with this id exists under source; the description string
    // names both the field and the click method so that failure message points at what needed it.
    view = Utils.findRequiredView(source, R.id.liveStreamView, "field 'liveStreamView' and method 'onLiveStreamButtonClick'");
    target.liveStreamView = Utils.castView(view, R.id.liveStreamView, "field 'liveStreamView'", RelativeLayout.class);
    liveStreamClickView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveStreamButtonClick();
      }
    });
    // Each lookup here fails if the id is absent or the view is not of the given class, so the
    // layout and the target's field types must stay in step.
    target.team1ScoreWithWickets_inn2 = Utils.findRequiredViewAsType(source, R.id.team1ScoreWithWickets_inn2, "field 'team1ScoreWithWickets_inn2'", TextView.class);
    target.team2ScoreWithWickets_inn2 = Utils.findRequiredViewAsType(source, R.id.team2ScoreWithWickets_inn2, "field 'team2ScoreWithWickets_inn2'", TextView.class);
    target.team1Overs_inn2 = Utils.findRequiredViewAsType(source, R.id.team1Overs_inn2, "field 'team1Overs_inn2'", TextView.class);
    target.team2Overs_inn2 = Utils.findRequiredViewAsType(source, R.id.team2Overs_inn2, "field 'team2Overs_inn2'", TextView.class);
    target.inning1LinearLayout = Utils.findRequiredViewAsType(source, R.id.inning1LinearLayout, "field 'inning1LinearLayout'", LinearLayout.class);
    target.inning2LinearLayout = Utils.findRequiredViewAsType(source, R.id.inning2LinearLayout, "field 'inning2LinearLayout'", LinearLayout.class);
    target.run_rate_view = Utils.findRequiredViewAsType(source, R.id.run_rate_view, "field 'run_rate_view'", LinearLayout.class);
    target.cardToShare = Utils.findRequiredViewAsType(source, R.id.cardToShare, "field 'cardToShare'", LinearLayout.class);
    target.liveTextHeader = Utils.findRequiredViewAsType(source, R.id.liveTextHeader, "field 'liveTextHeader'", TextView.class);
    target.liveMatchFixture = Utils.findRequiredViewAsType(source, R.id.liveMatchFixture, "field 'liveMatchFixture'", TextView.class);
    target.team1Name = Utils.findRequiredViewAsType(source, R.id.team1Name, "field 'team1Name'", TextView.class);
    target.team1ScoreWithWickets = Utils.findRequiredViewAsType(source, R.id.team1ScoreWithWickets, "field 'team1ScoreWithWickets'", TextView.class);
    target.team1Overs = Utils.findRequiredViewAsType(source, R.id.team1Overs, "field 'team1Overs'", TextView.class);
    target.team2Name = Utils.findRequiredViewAsType(source, R.id.team2Name, "field 'team2Name'", TextView.class);
    target.team2ScoreWithWickets = Utils.findRequiredViewAsType(source, R.id.team2ScoreWithWickets, "field 'team2ScoreWithWickets'", TextView.class);
    target.team2Overs = Utils.findRequiredViewAsType(source, R.id.team2Overs, "field 'team2Overs'", TextView.class);
    target.inning2requiredStatus = Utils.findRequiredViewAsType(source, R.id.inning2requiredStatus, "field 'inning2requiredStatus'", TextView.class);
    target.tvCurrentRunRate = Utils.findRequiredViewAsType(source, R.id.tv_current_run_rate, "field 'tvCurrentRunRate'", TextView.class);
    target.tvRunRate = Utils.findRequiredViewAsType(source, R.id.tv_run_rate, "field 'tvRunRate'", TextView.class);
    target.tvRequiredRunRate = Utils.findRequiredViewAsType(source, R.id.tv_required_rr, "field 'tvRequiredRunRate'", TextView.class);
    target.team1Falg = Utils.findRequiredViewAsType(source, R.id.team1Falg, "field 'team1Falg'", ImageView.class);
    target.team2Falg = Utils.findRequiredViewAsType(source, R.id.team2Falg, "field 'team2Falg'", ImageView.class);
    // Same pattern as the live stream view: one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'img_follow' and method 'onFollowClicked'");
    target.img_follow = Utils.castView(view, R.id.img_follow, "field 'img_follow'", ImageView.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClicked();
      }
    });
    // The view is looked up, cast and given a listener that calls shareCard.
    view = Utils.findRequiredView(source, R.id.shareLiveCard, "field 'shareLiveCard'");
    target.shareLiveCard = Utils.castView(view, R.id.shareLiveCard, "field 'shareLiveCard'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the fields of the old target are still
    // nulled below.
    CardLiveMatchT20Home target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops it from holding views of a layout that is no longer in
    // use.
    target.liveStreamView = null;
    target.team1ScoreWithWickets_inn2 = null;
    target.team2ScoreWithWickets_inn2 = null;
    target.team1Overs_inn2 = null;
    target.team2Overs_inn2 = null;
    target.inning1LinearLayout = null;
    target.inning2LinearLayout = null;
    target.run_rate_view = null;
    target.cardToShare = null;
    target.liveTextHeader = null;
    target.liveMatchFixture = null;
    target.team1Name = null;
    target.team1ScoreWithWickets = null;
    target.team1Overs = null;
    target.team2Name = null;
    target.team2ScoreWithWickets = null;
    target.team2Overs = null;
    target.inning2requiredStatus = null;
    target.tvCurrentRunRate = null;
    target.tvRunRate = null;
    target.tvRequiredRunRate = null;
    target.team1Falg = null;
    target.team2Falg = null;
    target.img_follow = null;
    target.shareLiveCard = null;

    // The anonymous listeners capture the target, so removing them from the views drops the views'
    // last hold on that object.
    liveStreamClickView.setOnClickListener(null);
    liveStreamClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
