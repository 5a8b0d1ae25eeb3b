package com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Model.FormatRankingFragmentData;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;

/**
 * The ODI team rankings, best first.
 */
public class RankingsFragment extends SimpleListFragment<FormatRankingFragmentData, Team> {

    @Override
    Call<FormatRankingFragmentData> call(RetrofitApi api, BaseActivity activity) {
        return api.fetchFormatRanking("odi", CricStrings.GLOBAL_TELCO);
    }

    @Override
    List<Team> items(FormatRankingFragmentData body) {
        return body.getData();
    }

    @Override
    String title(Team item) {
        return item.getOdi_ranking() + ". " + item.getName();
    }

    @Override
    String detail(Team item) {
        return "Rating " + item.getOdi_rating() + " · Points " + item.getOdi_points();
    }
}
