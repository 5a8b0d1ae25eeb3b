package com.ralrirex.cricket.MatchDetails.MatchCard;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Base.BaseMatchCard;
import com.ralrirex.cricket.Model.MatchModelObjects.Innings;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchStateEnum;
import com.ralrirex.cricket.R;

/**
 * The match card of the match details screen (layout match_card_detail): series and title, both
 * teams with flag and innings scores, and the live status or the result.
 */
public class MatchCardDetailViewHolder extends BaseMatchCard {

    private final RequestManager requestManager;
    private final boolean showStatus;
    private final TextView title;
    private final TextView team1;
    private final TextView team1Score;
    private final ImageView team1Flag;
    private final TextView team2;
    private final TextView team2Score;
    private final ImageView team2Flag;
    private final TextView status;

    public MatchCardDetailViewHolder(View itemView, RequestManager requestManager, boolean showFlags, boolean showStatus) {
        super(itemView);
        this.requestManager = requestManager;
        this.showStatus = showStatus;
        title = itemView.findViewById(R.id.cardTitle);
        team1 = itemView.findViewById(R.id.cardTeam1);
        team1Score = itemView.findViewById(R.id.cardTeam1Score);
        team1Flag = itemView.findViewById(R.id.cardTeam1Flag);
        team2 = itemView.findViewById(R.id.cardTeam2);
        team2Score = itemView.findViewById(R.id.cardTeam2Score);
        team2Flag = itemView.findViewById(R.id.cardTeam2Flag);
        status = itemView.findViewById(R.id.cardStatus);
    }

    @Override
    public void bind(MatchModel matchModel) {
        boolean isOver = MatchStateEnum.Over.equals(matchModel.getMatch_state());
        resetValues(!isOver);
        title.setText(matchModel.getSeries().getTitle() + " - " + matchModel.getTitle());
        team1.setText(matchModel.getTeamA().getName());
        team2.setText(matchModel.getTeamB().getName());
        for (Innings innings : matchModel.getInnings()) {
            TextView score = innings.getBatting_team_id() == matchModel.getTeam_1_id() ? team1Score : team2Score;
            // A team's second innings (tests) follows its first: "210/10 (60.2) & 150/3 (40)".
            score.append((score.length() > 0 ? " & " : "") + innings.getRuns() + "/" + innings.getWickets() + " (" + innings.getOvers() + ")");
        }
        status.setText(isOver ? matchModel.getMatch_result() : matchModel.getMatchStatus());
        status.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        requestManager.load(matchModel.getTeamA().getFlag_url()).into(team1Flag);
        requestManager.load(matchModel.getTeamB().getFlag_url()).into(team2Flag);
    }

    /**
     * Clears the scores before a bind; the status shows green while the match is on.
     */
    @Override
    public void resetValues(Boolean isOnGoing) {
        team1Score.setText("");
        team2Score.setText("");
        status.setTextColor(ContextCompat.getColor(itemView.getContext(), isOnGoing ? R.color.tabSelectColor : R.color.colorBlack));
    }

    /**
     * On the scorecard the series and title have their own lines above the card.
     */
    public void fromScoreCardChange() {
        title.setVisibility(View.GONE);
    }
}
