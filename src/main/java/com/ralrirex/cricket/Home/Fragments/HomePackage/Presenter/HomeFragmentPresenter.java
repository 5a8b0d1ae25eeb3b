/*
 * Builds the home feed through a chain of requests. fetchLivematches sets the feed to the live
 * matches card, fetchTimeLine then appends the timeline and a trivia card, and fetchHomeContent(1)
 * appends the first landing page. Each step starts the next even on failure, so the feed still
 * loads when one part is missing. Later landing pages come from calling fetchHomeContent with
 * higher page numbers while setMoreData reports true. refreshLivematches swaps only the card and
 * reads the adapter, so getAdapter must have been called first.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.Presenter;

import android.app.Activity;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.CustomParser.LandingParser;
import com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter.HomeFragmentAdapter;
import com.ralrirex.cricket.Home.Fragments.HomePackage.HomeFragmentContractor;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.EventBusModel.PlayTrivia;
import com.ralrirex.cricket.Model.LiveMatchModels.HomeMatchesObject;
import com.ralrirex.cricket.Model.TimeLine.TimeLineModel;
import com.ralrirex.cricket.Utils.CricStrings;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home feed: the live matches card, the home timeline and the trivia card, then landing
 * pages of PAGE_SIZE sections each; a short page means there are no more.
 */
public class HomeFragmentPresenter implements HomeFragmentContractor.HomeFragmentPresenterContract {

    /**
     * Sections per landing page; a page with exactly this many sections means more may follow.
     */
    static final int PAGE_SIZE = 5;

    HomeFragmentContractor.HomeFragmentViewContract mView;
    RetrofitApi api;
    Activity activity;
    RequestManager requestManager;
    LandingScreenCallBacks landingScreenCallBacks;
    LandingParser landingParser;
    /**
     * Kept from getAdapter so refreshLivematches can rebuild from the current feed.
     */
    HomeFragmentAdapter adapter;

    public HomeFragmentPresenter(HomeFragmentContractor.HomeFragmentViewContract view, LandingScreenCallBacks landingScreenCallBacks,
                                 Activity activity, RetrofitApi api, RequestManager requestManager) {
        this.mView = view;
        this.landingScreenCallBacks = landingScreenCallBacks;
        this.activity = activity;
        this.api = api;
        this.requestManager = requestManager;
        this.landingParser = new LandingParser(activity);
    }

    @Override
    public void fetchLivematches() {
        api.liveMatchContent(CricStrings.GLOBAL_TELCO).enqueue(new Callback<HomeMatchesObject>() {
            @Override
            public void onResponse(Call<HomeMatchesObject> call, Response<HomeMatchesObject> response) {
                List<Object> items = new ArrayList<>();
                // A missing body leaves the list empty, so the feed starts without a matches card.
                if (response.body() != null)
                    items.add(response.body());
                mView.updateDataSet(items);
                // Started only once this step is done, so the feed order is matches, then
                // timeline, then trivia, then sections.
                fetchTimeLine();
            }

            @Override
            public void onFailure(Call<HomeMatchesObject> call, Throwable t) {
                // A failed call still resets the feed and continues the chain.
                mView.updateDataSet(new ArrayList<>());
                fetchTimeLine();
            }
        });
    }

    /**
     * Puts the new live matches card in place of the old one and keeps the rest of the feed.
     */
    @Override
    public void refreshLivematches() {
        api.liveMatchContent(CricStrings.GLOBAL_TELCO).enqueue(new Callback<HomeMatchesObject>() {
            @Override
            public void onResponse(Call<HomeMatchesObject> call, Response<HomeMatchesObject> response) {
                // Works on a copy of the adapter's items; for example, [matches, timeline, trivia,
                // s1] becomes [new matches, timeline, trivia, s1].
                List<Object> items = new ArrayList<>(adapter.getData());
                // Only a leading HomeMatchesObject is removed, so a feed that started without the
                // card keeps all of its items.
                if (!items.isEmpty() && items.get(0) instanceof HomeMatchesObject)
                    items.remove(0);
                // With no new body, the old card is dropped rather than kept.
                if (response.body() != null)
                    items.add(0, response.body());
                mView.updateDataSet(items);
            }

            @Override
            public void onFailure(Call<HomeMatchesObject> call, Throwable t) {
                // On failure the current items are set again unchanged.
                mView.updateDataSet(new ArrayList<>(adapter.getData()));
            }
        });
    }

    private void fetchTimeLine() {
        api.getTimeLineVideos(CricStrings.GLOBAL_TELCO).enqueue(new Callback<TimeLineModel>() {
            @Override
            public void onResponse(Call<TimeLineModel> call, Response<TimeLineModel> response) {
                List<Object> items = new ArrayList<>();
                if (response.body() != null)
                    items.add(response.body());
                // The trivia card is added on every run and points at the feed_trivia drawable
                // through an android.resource URI.
                items.add(new PlayTrivia("android.resource://" + activity.getPackageName() + "/drawable/feed_trivia"));
                mView.addHomeContent(items);
                fetchHomeContent(1);
            }

            @Override
            public void onFailure(Call<TimeLineModel> call, Throwable t) {
                // A failure is handled as a success with no body, so the trivia card and the first
                // landing page still load.
                onResponse(call, Response.success(null));
            }
        });
    }

    @Override
    public HomeFragmentAdapter getAdapter(List<Object> data) {
        adapter = new HomeFragmentAdapter(data, requestManager, activity, landingScreenCallBacks);
        return adapter;
    }

    @Override
    public void fetchHomeContent(int page) {
        api.landingScreenContent(page, PAGE_SIZE, CricStrings.GLOBAL_TELCO).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // ResponseBody.string can be read only once, so the text is kept for both
                    // parsing and counting; an unsuccessful response has no body, and the
                    // resulting exception is caught below.
                    String json = response.body().string();
                    mView.addHomeContent(new ArrayList<>(landingParser.parseLandingJson(json)));
                    // Counts the entries of the raw top-level array, not the parsed items: 5
                    // entries give true and 3 give false.
                    mView.setMoreData(new JSONArray(json).length() == PAGE_SIZE);
                } catch (Exception e) {
                    // A read or parse error is reported the same way as a network failure.
                    mView.onFailureLandingPaging();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.onFailureLandingPaging();
            }
        });
    }
}
