/*
 * View holder for one timeline entry. It fills the commentary, the over title and a run or extra
 * label from the entry's ball, and colors that label and its round background with the first tag's
 * color. Score labels check no-ball, wide, leg-bye and bye before wicket, so a wicket on such a
 * delivery shows the extra. Errors while filling are caught and printed, which can leave the views
 * partly updated.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrirex.cricket.Model.MatchDetails.Videos.Ball;
import com.ralrirex.cricket.Model.MatchDetails.Videos.Tags;
import com.ralrirex.cricket.Model.MatchDetails.Videos.TimeLine;
import com.ralrirex.cricket.R;

public class BallByBallViewHolder extends RecyclerView.ViewHolder{


    @BindView(R.id.ballDescription)
    TextView ballDescription;
    @BindView(R.id.ballBackground)
    RelativeLayout ballScoreBackground;
    @BindView(R.id.ballScore)
    TextView ballScore;
    @BindView(R.id.batsman1)
    TextView batsman1Name;
    @BindView(R.id.batsman1Runs)
    TextView batsman1Runs;
    @BindView(R.id.batsman1Boundries)
    TextView batsman1Boundries;
    @BindView(R.id.batsman2)
    TextView batsman2Name;
    @BindView(R.id.batsman2Runs)
    TextView batsman2Runs;
    @BindView(R.id.batsman2Boundries)
    TextView batsman2Boundries;
    @BindView(R.id.bowler1)
    TextView bowler1Name;
    @BindView(R.id.bowler1BowlingDetails)
    TextView bowler1BowlingDetails;
    @BindView(R.id.bowler2)
    TextView bowler2;
    @BindView(R.id.bowler2BowlingDetails)
    TextView bowler2BowlingDetails;
    @BindView(R.id.overEndingText)
    TextView overEndingTitle;
    @BindView(R.id.totalOvers)
    TextView totalOvers;
    @BindView(R.id.overDetailsLayout)
    LinearLayout overDetailsLayout;

    private Context context ;

    public BallByBallViewHolder(View itemView) {
        super(itemView);
        // The context is kept for loading the round background drawable in changeTagBackground.
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }
    /**
     * Exceptions from missing ball data, an empty tag list or an unparsable color are caught and
     * printed. Views set before the failure show the new entry, and later ones keep whatever the
     * recycled holder showed.
     */
    public void updateData(TimeLine timeLine) throws Exception {
        try {
        ballDescription.setText(timeLine.getBall().getCommentary());
        totalOvers.setText(timeLine.getBall().getTitle());
        ballScore.setText(getBallStringStatus(timeLine.getBall()));
        changeTagBackground(timeLine.getTagsList().get(0));
         // An empty title makes charAt throw, and the catch below absorbs it.
         if (timeLine.getBall().getTitle().charAt(timeLine.getBall().getTitle().length() - 1) == '6') {
             overDetailsLayout.setVisibility(View.GONE);
        }else {
            overDetailsLayout.setVisibility(View.GONE);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns a short code with the same precedence as getBallStringStatus: for example, 2 runs
     * off the bat with no extras gives "2".
     */
    public String getShortBallStatus(Ball ball){
        if (ball.getNoBall())
            return "NB";
        else if (ball.getWideBall())
            return "WB";
        else if (ball.getExtraLegBye() != 0)
            return "LB";
        else if (ball.getExtraBye() != 0)
            return "B";
        else if (ball.getWicket())
            return "Out ";
        else
            return ""+ball.getRunsScored();
    }
    private String getBallStringStatus(Ball ball){
        // The total counts runs off the bat plus byes, leg byes, penalty and wide runs; for
        // example, a wide with 1 wide run and nothing else gives 1 and the label "1wd".
        int runs = ball.getRunsScored() + ball.getExtraBye() + ball.getExtraLegBye()+ ball.getExtraPenaltyRuns() +ball.getExtra_wide_runs();
        if (ball.getNoBall())
            return String.valueOf(runs)+"nb" ;
        else if (ball.getWideBall())
            return String.valueOf(runs)+"wd";
        else if (ball.getExtraLegBye() != 0)
            return String.valueOf(runs)+"lb";
        else if (ball.getExtraBye() != 0)
            return String.valueOf(runs)+"b";
        else if (ball.getWicket())
            return "Out ";
        else if (runs == 0)
            return "0";
        else if (runs == 1)
            return "1";
        else if (runs == 4)
            return "4";
        else if (runs == 6)
            return "6";
        else
            return String.valueOf(runs);
    }
    private void changeTagBackground(Tags tag){
        Drawable drawable =  context.getResources().getDrawable(R.drawable.round_bg);
        // MULTIPLY tints the round background with the tag's color. parseColor throws on an
        // unrecognised string, and updateData catches the exception.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(tag.getColor_code()), PorterDuff.Mode.MULTIPLY));
        ballScoreBackground.setBackground(drawable);
        ballScore.setTextColor(Color.parseColor(tag.getColor_code()));
    }
}
