/*
 * Lists teams by name, with their short name as detail, from one request; tapping a row does
 * nothing. FollowingFragment extends this class and swaps only the request.
 */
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
public class TeamsFragment extends SideMenuListFragment<TeamModel, Team> {

    @Override
    protected Call<TeamModel> call(RetrofitApi api, int page) {
        // Fetches page 1 with up to 50 teams whatever page is passed, keyed by the user's phone,
        // so the host must be a BaseActivity with a user loaded.
        return api.fetchTeams(((BaseActivity) getActivity()).getAppStart().getUser().getPhone(), 1, 50, CricStrings.GLOBAL_TELCO);
    }

    @Override
    protected List<Team> items(TeamModel body) {
        return body.getData();
    }

    @Override
    protected String title(Team item) {
        return item.getName();
    }

    @Override
    protected String detail(Team item) {
        return item.getShortName();
    }

    @Override
    protected void onItemClick(Team item) {
    }
}
