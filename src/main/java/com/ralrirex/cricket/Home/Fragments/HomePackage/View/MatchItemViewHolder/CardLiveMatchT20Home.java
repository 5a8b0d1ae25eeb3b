/*
 * Draws one match into a card. bind first clears the card, then sets the header, fixture, teams,
 * status and live-stream button, walks the innings to fill the score columns, and takes the run
 * rates from the last innings. Clearing first also matters within a single bind, since the innings
 * walk spots a team's second innings by finding that team's first-column score already filled. The
 * holder keeps the bound MatchModel, so its click handlers post the current match on the default
 * EventBus, either wrapped or as the share card's tag.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View.MatchItemViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Base.BaseMatchCard;
import com.ralrirex.cricket.Model.EventBusModel.GoToLiveStream;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import com.ralrirex.cricket.Model.MatchModelObjects.Innings;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchStateEnum;
import com.ralrirex.cricket.Utils.follow_file.FollowModel;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * A live match card of the home feed: teams, flags, each innings' score and overs (a team's second
 * innings in the second column), the status line and, while the match is on, the run rates. Its
 * taps post the match, a GoToLiveStream, a FollowModel or the card to share.
 */
public class CardLiveMatchT20Home extends BaseMatchCard {

    RelativeLayout liveStreamView;
    TextView team1ScoreWithWickets_inn2;
    TextView team2ScoreWithWickets_inn2;
    TextView team1Overs_inn2;
    TextView team2Overs_inn2;
    LinearLayout inning1LinearLayout;
    LinearLayout inning2LinearLayout;
    LinearLayout run_rate_view;
    LinearLayout cardToShare;
    TextView liveTextHeader;
    TextView liveMatchFixture;
    TextView team1Name;
    TextView team1ScoreWithWickets;
    TextView team1Overs;
    TextView team2Name;
    TextView team2ScoreWithWickets;
    TextView team2Overs;
    TextView inning2requiredStatus;
    TextView tvCurrentRunRate;
    TextView tvRunRate;
    TextView tvRequiredRunRate;
    ImageView team1Falg;
    ImageView team2Falg;
    ImageView img_follow;
    ImageView shareLiveCard;

    RequestManager requestManager;
    /**
     * The last match given to bind; it is null until the first bind.
     */
    MatchModel matchModel;

    public CardLiveMatchT20Home(View itemView, RequestManager requestManager) {
        super(itemView);
        this.requestManager = requestManager;
        ButterKnife.bind(this, itemView);
        // Reads the field when clicked, not a captured value, so a recycled card posts its newest
        // match.
        itemView.setOnClickListener(v -> EventBus.getDefault().post(matchModel));
    }

    @Override
    public void bind(MatchModel matchModel) {
        this.matchModel = matchModel;
        MatchStateEnum state = matchModel.getMatch_state();
        // Started and Break count as ongoing, which decides whether the run-rate row shows.
        resetValues(state == MatchStateEnum.Started || state == MatchStateEnum.Break);
        // Started shows "LIVE"; any other state shows its enum name in upper case, so Break gives
        // "BREAK".
        liveTextHeader.setText(state == MatchStateEnum.Started ? "LIVE" : state.name().toUpperCase());
        liveMatchFixture.setText(matchModel.getTitle() + ", " + matchModel.getVenue());
        showTeam(matchModel.getTeamA(), team1Name, team1Falg);
        showTeam(matchModel.getTeamB(), team2Name, team2Falg);
        // A finished match shows its result; any other state shows the running status.
        inning2requiredStatus.setText(state == MatchStateEnum.Over ? matchModel.getMatch_result() : matchModel.getMatchStatus());
        // The stream button shows only for a non-null, non-empty URL.
        liveStreamView.setVisibility(TextUtils.isEmpty(matchModel.getLive_stream_url()) ? View.GONE : View.VISIBLE);

        Innings last = null;
        for (Innings innings : matchModel.getInnings()) {
            // An innings whose batting team id doesn't equal team A's goes to team B's columns.
            boolean teamA = innings.getBatting_team_id() == matchModel.getTeamA().getId();
            TextView score = teamA ? team1ScoreWithWickets : team2ScoreWithWickets;
            TextView overs = teamA ? team1Overs : team2Overs;
            // A filled first-column score means this team has already batted, so this innings goes
            // to the second column, which is then shown; innings by A, B, A, B fill A's first, B's
            // first, A's second and B's second columns.
            if (score.length() > 0) {
                inning2LinearLayout.setVisibility(View.VISIBLE);
                score = teamA ? team1ScoreWithWickets_inn2 : team2ScoreWithWickets_inn2;
                overs = teamA ? team1Overs_inn2 : team2Overs_inn2;
            }
            score.setText(innings.getRuns() + "/" + innings.getWickets());
            overs.setText("(" + innings.getOvers() + ")");
            last = innings;
        }
        // Skipped when there are no innings, so the cleared rate texts stay empty.
        if (last != null) {
            tvRunRate.setText(last.getRun_rate());
            // A null required run rate leaves the text empty; otherwise it reads "RRR " followed
            // by the value.
            tvRequiredRunRate.setText(last.getRequired_run_rate() == null ? "" : "RRR " + last.getRequired_run_rate());
        }
    }

    private void showTeam(Team team, TextView name, ImageView flag) {
        name.setText(team.getShortName());
        // Loads the flag with the Glide manager handed down from the section holder.
        requestManager.load(team.getFlag_url()).into(flag);
    }

    @Override
    public void resetValues(Boolean isOnGoing) {
        // Clears every score, overs and rate text, including the second-innings columns that the
        // innings walk tests for emptiness.
        for (TextView view : new TextView[]{team1ScoreWithWickets, team1Overs, team2ScoreWithWickets, team2Overs,
                team1ScoreWithWickets_inn2, team1Overs_inn2, team2ScoreWithWickets_inn2, team2Overs_inn2, tvRunRate, tvRequiredRunRate})
            view.setText("");
        inning2LinearLayout.setVisibility(View.GONE);
        run_rate_view.setVisibility(isOnGoing ? View.VISIBLE : View.GONE);
    }

    public void onLiveStreamButtonClick() {
        // Wraps the bound match, so the receiver gets the match whose stream was asked for.
        EventBus.getDefault().post(new GoToLiveStream(matchModel));
    }

    public void onFollowClicked() {
        EventBus.getDefault().post(new FollowModel(1, 1, 1, 1));
    }

    public void shareCard() {
        // The match rides on the view's tag, so whoever receives the posted layout can read which
        // match it shows.
        cardToShare.setTag(matchModel);
        EventBus.getDefault().post(cardToShare);
    }
}
