/*
 * Lists recent matches with their result text from one unpaged request and opens a tapped match
 * behind a subscription gate. Scheduled matches open for everyone. Other matches open only for
 * subscribed or free-trial users, and everyone else is sent to the low-balance notice or to the
 * subscription screen.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchStateEnum;
import com.ralrirex.cricket.Model.MatchesListData;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;

/**
 * Recent matches with their results; a tap opens the match as the home screen does.
 */
public class ResultsFragment extends SideMenuListFragment<MatchesListData, MatchModel> {

    @Override
    protected Call<MatchesListData> call(RetrofitApi api, int page) {
        // Always asks with 0, whatever page is passed.
        return api.fetchRecentMatches(0, CricStrings.GLOBAL_TELCO);
    }

    @Override
    protected List<MatchModel> items(MatchesListData body) {
        return body.getData();
    }

    @Override
    protected String title(MatchModel item) {
        return item.getTitle();
    }

    @Override
    protected String detail(MatchModel item) {
        return item.getMatch_result();
    }

    @Override
    protected void onItemClick(MatchModel item) {
        BaseActivity activity = (BaseActivity) getActivity();
        // Example: an unsubscribed user outside free trial who taps a finished match lands here,
        // while the same user tapping a Scheduled match goes straight to the match detail.
        if (!activity.isSubscribed() && !activity.isFreeTrial() && !item.getMatch_state().equals(MatchStateEnum.Scheduled)) {
            // User status 3 gets the low-balance notice instead of the subscription screen.
            if (activity.getAppStart().getUser().getStatus() == 3) {
                CommonUtils.showLowBalance(activity);
            } else {
                activity.goToSubscription();
            }
        } else {
            CommonUtils.toMatchDetailActivity(activity, item, false);
        }
    }
}
