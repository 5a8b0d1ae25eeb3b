/*
 * Binds a BallByBallViewHolder's view fields to the views inside its row, and clears them again.
 * The constructor looks up each view by id and assigns it to the holder, and unbind sets every one
 * of those fields back to null so the holder no longer references the row.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class BallByBallViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null once unbind has run.
   */
  private BallByBallViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or if its view is not of the expected
   * type; the quoted field name is used only in that error's message.
   */
  @UiThread
  public BallByBallViewHolder_ViewBinding(BallByBallViewHolder target, View source) {
    this.target = target;

    target.ballDescription = Utils.findRequiredViewAsType(source, R.id.ballDescription, "field 'ballDescription'", TextView.class);
    // Several ids differ from the field names: the score background comes from ballBackground, the
    // player names from batsman1, batsman2 and bowler1, and the over-ending title from
    // overEndingText.
    target.ballScoreBackground = Utils.findRequiredViewAsType(source, R.id.ballBackground, "field 'ballScoreBackground'", RelativeLayout.class);
    target.ballScore = Utils.findRequiredViewAsType(source, R.id.ballScore, "field 'ballScore'", TextView.class);
    target.batsman1Name = Utils.findRequiredViewAsType(source, R.id.batsman1, "field 'batsman1Name'", TextView.class);
    target.batsman1Runs = Utils.findRequiredViewAsType(source, R.id.batsman1Runs, "field 'batsman1Runs'", TextView.class);
    target.batsman1Boundries = Utils.findRequiredViewAsType(source, R.id.batsman1Boundries, "field 'batsman1Boundries'", TextView.class);
    target.batsman2Name = Utils.findRequiredViewAsType(source, R.id.batsman2, "field 'batsman2Name'", TextView.class);
    target.batsman2Runs = Utils.findRequiredViewAsType(source, R.id.batsman2Runs, "field 'batsman2Runs'", TextView.class);
    target.batsman2Boundries = Utils.findRequiredViewAsType(source, R.id.batsman2Boundries, "field 'batsman2Boundries'", TextView.class);
    target.bowler1Name = Utils.findRequiredViewAsType(source, R.id.bowler1, "field 'bowler1Name'", TextView.class);
    target.bowler1BowlingDetails = Utils.findRequiredViewAsType(source, R.id.bowler1BowlingDetails, "field 'bowler1BowlingDetails'", TextView.class);
    target.bowler2 = Utils.findRequiredViewAsType(source, R.id.bowler2, "field 'bowler2'", TextView.class);
    target.bowler2BowlingDetails = Utils.findRequiredViewAsType(source, R.id.bowler2BowlingDetails, "field 'bowler2BowlingDetails'", TextView.class);
    target.overEndingTitle = Utils.findRequiredViewAsType(source, R.id.overEndingText, "field 'overEndingTitle'", TextView.class);
    target.totalOvers = Utils.findRequiredViewAsType(source, R.id.totalOvers, "field 'totalOvers'", TextView.class);
    target.overDetailsLayout = Utils.findRequiredViewAsType(source, R.id.overDetailsLayout, "field 'overDetailsLayout'", LinearLayout.class);
  }

  /**
   * Unbind may run only once. The target is cleared before the fields, so a second call finds null
   * and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BallByBallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row's views be released even while the holder itself stays
    // reachable.
    target.ballDescription = null;
    target.ballScoreBackground = null;
    target.ballScore = null;
    target.batsman1Name = null;
    target.batsman1Runs = null;
    target.batsman1Boundries = null;
    target.batsman2Name = null;
    target.batsman2Runs = null;
    target.batsman2Boundries = null;
    target.bowler1Name = null;
    target.bowler1BowlingDetails = null;
    target.bowler2 = null;
    target.bowler2BowlingDetails = null;
    target.overEndingTitle = null;
    target.totalOvers = null;
    target.overDetailsLayout = null;
  }
}
