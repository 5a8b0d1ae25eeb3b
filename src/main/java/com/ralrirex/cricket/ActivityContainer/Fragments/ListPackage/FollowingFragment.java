/*
 * Lists the teams the signed-in user follows, reusing TeamsFragment's parsing and row text and
 * changing only the request, which is keyed by the user's phone and ignores the page.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Model.TeamModel;
import com.ralrirex.cricket.Utils.CricStrings;

import retrofit2.Call;

/**
 * The teams the subscriber follows.
 */
public class FollowingFragment extends TeamsFragment {

    @Override
    protected Call<TeamModel> call(RetrofitApi api, int page) {
        return api.fetchUserFollowings(((BaseActivity) getActivity()).getAppStart().getUser().getPhone(), CricStrings.GLOBAL_TELCO);
    }
}
