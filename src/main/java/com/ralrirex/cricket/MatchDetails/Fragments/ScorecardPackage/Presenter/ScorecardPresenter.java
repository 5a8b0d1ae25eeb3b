/*
 * Requests the scorecard for a match id. On a usable response it builds one heading view per
 * innings in response order, then hands the view a new expandable list adapter together with those
 * headings. An unsuccessful, bodyless or innings-free response calls onResponsFailed, and a
 * request failure calls onError.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.Adapter.ScorecardExpandableListAdapter;
import com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.ScorecardContractor;
import com.ralrirex.cricket.Model.MatchModelObjects.Innings;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a match's scorecard: one group per innings, headed by the batting team and its score.
 */
public class ScorecardPresenter implements ScorecardContractor.ScorecardPresenterContractor {

    private final ScorecardContractor.ScorecardViewContractor view;
    private final RetrofitApi retrofitApi;

    public ScorecardPresenter(ScorecardContractor.ScorecardViewContractor view, RetrofitApi retrofitApi) {
        this.view = view;
        this.retrofitApi = retrofitApi;
    }

    @Override
    public void fetchDataFromServer(int id, final MatchModel matchModel, final Context context) {
        retrofitApi.getScorecardData(id, CricStrings.GLOBAL_TELCO).enqueue(new Callback<MatchModel>() {
            @Override
            public void onResponse(Call<MatchModel> call, Response<MatchModel> response) {
                // A match that has not started has no innings, so no group to show.
                if (!response.isSuccessful() || response.body() == null || response.body().getInnings().isEmpty()) {
                    view.onResponsFailed();
                    return;
                }
                // Headings are built in the same order as the innings list given to the adapter,
                // because the adapter picks a heading by group position.
                ArrayList<View> groupHeadingViews = new ArrayList<>();
                for (Innings innings : response.body().getInnings()) {
                    // Each heading is inflated without a parent, since the list attaches it when
                    // it asks for the group view. The title is team A's name when the batting team
                    // id equals the match's team 1 id, and team B's otherwise. The detail reads
                    // like 156/4 (20.0 ov)  Extras 8.
                    View heading = LayoutInflater.from(context).inflate(R.layout.row_simple_list, null);
                    ((TextView) heading.findViewById(R.id.rowTitle)).setText(innings.getBatting_team_id() == matchModel.getTeam_1_id()
                            ? matchModel.getTeamA().getName() : matchModel.getTeamB().getName());
                    ((TextView) heading.findViewById(R.id.rowDetail)).setText(innings.getRuns() + "/" + innings.getWickets()
                            + " (" + innings.getOvers() + " ov)  Extras " + innings.getExtras());
                    groupHeadingViews.add(heading);
                }
                view.setExpandableListAdapter(new ScorecardExpandableListAdapter(context, response.body().getInnings(), groupHeadingViews), groupHeadingViews);
            }

            @Override
            public void onFailure(Call<MatchModel> call, Throwable t) {
                // This is reached when the request itself fails, as opposed to a server reply that
                // cannot be shown.
                view.onError();
            }
        });
    }
}
