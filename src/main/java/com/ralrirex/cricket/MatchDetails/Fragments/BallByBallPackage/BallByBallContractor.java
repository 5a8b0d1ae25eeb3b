/*
 * Pairs the ball-by-ball tab's view and presenter. The presenter contract starts loads of a
 * match's timeline, of previous timeline entries and of chart data. The view contract receives the
 * adapter and layout manager, error and unsuccessful-response notices, and the updated MatchModel.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.Adapter.BallByBallAdapter;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;

public interface BallByBallContractor {

    interface BallByBallViewContract {

        void onError();

        void onUnsuccesfulResponse();

        void onPreviousCallUnsuccesfulResponse(int id);

        void setAdapter(BallByBallAdapter adapter, LinearLayoutManager layoutManager, Boolean moreData);

        void setMoreData(Boolean moreData);

        void updateChartModel(MatchModel matchModel);
    }

    interface BallByPresenterContract {

        void fetchDataFromServer(int matchId, Context context);

        void fetchPreviousDataFromServer(int matchId, int timeLineId);

        void fetchChartData(int id);
    }
}
