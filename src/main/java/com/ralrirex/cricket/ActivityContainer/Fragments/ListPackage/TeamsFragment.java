package com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import com.ralrirex.cricket.Model.TeamModel;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;

/**
 * The teams.
 */
public class TeamsFragment extends SimpleListFragment<TeamModel, Team> {

    @Override
    Call<TeamModel> call(RetrofitApi api, BaseActivity activity) {
        return api.fetchTeams(activity.getAppStart().getUser().getPhone(), 1, 50, CricStrings.GLOBAL_TELCO);
    }

    @Override
    List<Team> items(TeamModel body) {
        return body.getData();
    }

    @Override
    String title(Team item) {
        return item.getName();
    }

    @Override
    String detail(Team item) {
        return item.getShortName();
    }
}
