/*
 * Fetches ball-by-ball timeline entries and the match chart model through Retrofit and passes the
 * results to the view contract. The first successful timeline fetch builds one adapter and hands
 * it to the view with a vertical layout manager. Later first-page fetches refill that same
 * adapter, and previous-page fetches append older entries to it. Each timeline response tells the
 * view whether the page held any entries, which decides whether scroll paging continues. The
 * adapter field is the shared state: older pages can only be shown once a first fetch has created
 * it.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.Presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.Adapter.BallByBallAdapter;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.BallByBallContractor;
import com.ralrirex.cricket.Model.MatchDetails.Videos.MatchTimeLineObject;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Utils.CricStrings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BallByBallPresenter implements BallByBallContractor.BallByPresenterContract{

    private BallByBallContractor.BallByBallViewContract viewContract;
    private RetrofitApi retrofitApi;
    private int TAG_ID = 21 ;
    private int CURRENT_PAGE = 0 ;
    private int PER_PAGE = 10 ;
    /**
     * Null until the first successful fetchDataFromServer creates it, then reused;
     * fetchPreviousDataFromServer reports failure while it is still null.
     */
    BallByBallAdapter ballByBallAdapter  ;
    public BallByBallPresenter(BallByBallContractor.BallByBallViewContract viewContract,RetrofitApi retrofitApi) {
        this.viewContract = viewContract ;
        this.retrofitApi = retrofitApi ;
    }

    @Override
    public void fetchDataFromServer(final int matchId, final Context context) {
        // Retrofit on Android delivers enqueue callbacks on the main thread, so they can update
        // the view directly.
        retrofitApi.fetchBallByBallData(matchId,TAG_ID,CricStrings.GLOBAL_TELCO).enqueue(new Callback<MatchTimeLineObject>() {
            @Override
            public void onResponse(Call<MatchTimeLineObject> call, Response<MatchTimeLineObject> response) {
                if (response.isSuccessful()) {
                    // A successful response whose timeline list is null leaves the view untouched
                    // and triggers no error callback.
                    if (response.body().getTimeLines() != null){
                        // A non-empty page means older entries may exist: 10 entries gives true,
                        // while 0 gives false and stops scroll paging.
                        Boolean moreData =  response.body().getTimeLines().size() > 0 ;
                        if(ballByBallAdapter == null) {
                            ballByBallAdapter = new BallByBallAdapter(response.body().getTimeLines(),BallByBallPresenter.this,matchId,context);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            viewContract.setAdapter(ballByBallAdapter,layoutManager,moreData);
                        }else{
                            // On refresh the existing adapter is refilled rather than replaced, so
                            // the RecyclerView keeps the adapter, layout manager and decoration
                            // from setAdapter.
                            ballByBallAdapter.clearOldAndAddNew(response.body().getTimeLines());
                            viewContract.setMoreData(moreData);
                        }
                    }
                } else {
                    viewContract.onUnsuccesfulResponse();
                }
            }

            @Override
            public void onFailure(Call<MatchTimeLineObject> call, Throwable t) {
                viewContract.onError();
            }
        });
    }

    @Override
    public void fetchPreviousDataFromServer(int matchId, final int timeLineId) {
        CURRENT_PAGE++;
        retrofitApi.fetchBallByBallPreviousData(matchId,timeLineId,CricStrings.GLOBAL_TELCO).enqueue(new Callback<MatchTimeLineObject>() {
            @Override
            public void onResponse(Call<MatchTimeLineObject> call, Response<MatchTimeLineObject> response) {
                // Every failure path (non-2xx, null list, no adapter, network failure) reports
                // timeLineId back, so the view's Retry asks for the same page again.
                if (response.isSuccessful())
                    if (response.body().getTimeLines() != null) {
                        Boolean moreData = response.body().getTimeLines().size() > 0;
                        // Without an adapter there is nothing to append to, so this case is
                        // reported like a failed call.
                        if (ballByBallAdapter != null){
                            ballByBallAdapter.addNewData(response.body().getTimeLines());
                            viewContract.setMoreData(moreData);
                        }else{
                            viewContract.onPreviousCallUnsuccesfulResponse(timeLineId);
                        }
                    } else {
                        viewContract.onPreviousCallUnsuccesfulResponse(timeLineId);
                    }
                else {
                    viewContract.onPreviousCallUnsuccesfulResponse(timeLineId);
                }
            }
            @Override
            public void onFailure(Call<MatchTimeLineObject> call, Throwable t) {
                viewContract.onPreviousCallUnsuccesfulResponse(timeLineId);
            }
        });
    }

    @Override
    public void fetchChartData(int id) {
        retrofitApi.getChartData(id,CricStrings.GLOBAL_TELCO).enqueue(new Callback<MatchModel>() {
            @Override
            public void onResponse(Call<MatchModel> call, Response<MatchModel> response) {
            // Only a successful response with a body reaches the view; any other outcome leaves
            // the current chart model on screen.
            if (response.isSuccessful()){
                if (response.body() != null){
                    viewContract.updateChartModel(response.body());
                }
            }
            }

            @Override
            public void onFailure(Call<MatchModel> call, Throwable t) {

            }
        });
    }

}
