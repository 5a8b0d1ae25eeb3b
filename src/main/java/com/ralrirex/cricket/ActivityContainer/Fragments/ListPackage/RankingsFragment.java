/*
 * Shows the ODI team rankings from one unpaged request, each row titled with rank and team name
 * and detailed with rating and points; tapping a row does nothing.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Model.FormatRankingFragmentData;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;

/**
 * The ODI team rankings, best first.
 */
public class RankingsFragment extends SideMenuListFragment<FormatRankingFragmentData, Team> {

    @Override
    protected Call<FormatRankingFragmentData> call(RetrofitApi api, int page) {
        // The format is fixed to "odi", and the page argument is ignored.
        return api.fetchFormatRanking("odi", CricStrings.GLOBAL_TELCO);
    }

    @Override
    protected List<Team> items(FormatRankingFragmentData body) {
        return body.getData();
    }

    @Override
    protected String title(Team item) {
        // For example, rank 3 and name "Lions" give "3. Lions".
        return item.getOdi_ranking() + ". " + item.getName();
    }

    @Override
    protected String detail(Team item) {
        return "Rating " + item.getOdi_rating() + " · Points " + item.getOdi_points();
    }

    @Override
    protected void onItemClick(Team item) {
    }
}
