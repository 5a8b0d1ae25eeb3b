/*
 * Fragment that shows the ball-by-ball timeline in a vertical list above horizontally paged match
 * cards. On the first onCreateView it inflates and binds the layout, builds the presenter, wires
 * the scroll and pull-to-refresh listeners, and starts both fetches; the cached root view makes
 * later calls skip all of this. The presenter calls back through the view contract to install the
 * adapter, update the paging flag, deliver the chart model or report errors. Errors show a
 * snackbar whose Retry repeats the failed request. The moreData flag gates infinite scroll: the
 * scroll listener clears it before asking for an older page, and presenter callbacks set it again.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.MatchDetails.Adapter.MatchCardAdapter;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.Adapter.BallByBallAdapter;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.BallByBallContractor;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.Presenter.BallByBallPresenter;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Network.CheckNetworkConnection;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SnakbarHandler;
import com.ralrirex.cricket.Views.CirclePagerIndicatorDecoration;
import com.ralrirex.cricket.Views.OversOffsetDecoration;

public class BallByBallFragment extends Fragment implements BallByBallContractor.BallByBallViewContract {

    private BallByBallContractor.BallByPresenterContract presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.matchCardRecyclerView)
    RecyclerView matchCardRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ballShimmer)
    ShimmerFrameLayout ballShimmer ;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout ;

    RequestManager requestManager;
    /**
     * Cached so that inflation, binding, listeners and the initial fetches happen only once per
     * fragment instance, even when the view is requested again.
     */
    private View rootView ;

    private MatchModel matchModel ;
    private static String PARAM = "PARAM";
    /**
     * Paging cursor: the id of the last visible item when the last older-page request began, and
     * -1 before any such request.
     */
    int timeLineId = -1 ;
    /**
     * True only after a loaded page held entries, and false again while an older-page request is
     * in flight.
     */
    private Boolean moreData = false;

    public static BallByBallFragment newInstance(MatchModel matchModel){
        Bundle bundle = new Bundle();
        BallByBallFragment ballByBallFragment = new BallByBallFragment();
        // The match goes into the arguments bundle, which the framework restores when it recreates
        // the fragment.
        bundle.putSerializable(PARAM, matchModel);
        ballByBallFragment.setArguments(bundle);
        return ballByBallFragment ;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ball_by_ball, container, false);
            initFragment(rootView);

            matchCardRecyclerView.setLayoutManager(getLayoutManager());
            CirclePagerIndicatorDecoration circlePagerIndicatorDecoration = new CirclePagerIndicatorDecoration(getContext(),R.dimen.nospace);
            // The match cards snap one card at a time, and the decoration draws page indicator
            // dots.
            SnapHelper snapHelper = new PagerSnapHelper();
            matchCardRecyclerView.addItemDecoration(circlePagerIndicatorDecoration);
            snapHelper.attachToRecyclerView(matchCardRecyclerView);
            // matchModel was read in onCreate, which runs before onCreateView.
            matchCardRecyclerView.setAdapter(getMatchCardAdapter(matchModel,requestManager));
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The Glide request manager is built from the application before super.onCreate and is
        // later handed to the match card adapter.
        requestManager = ((CricketApp) getActivity().getApplication()).provideGlide(R.drawable.placeholder_16_9,R.drawable.placeholder_16_9);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchModel = (MatchModel) getArguments().getSerializable(PARAM);
        }
    }

    private void initFragment(View rootView) {
        // Binding comes first because the listener setup and the fetch callbacks below use the
        // bound views.
        ButterKnife.bind(this,rootView);
        presenter = new BallByBallPresenter(this,((CricketApp) getActivity().getApplicationContext()).providePerRetrofit());
        this.setUserVisibleHint(true);
        listner();
        initSwipeListner();
        // The timeline and chart requests run in parallel, and their callbacks can arrive in
        // either order.
        presenter.fetchDataFromServer(matchModel.getId(),getContext());
        presenter.fetchChartData(matchModel.getId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            if(presenter != null){
                if (matchModel != null) {
                }
            }
        }
    }
    @Override
    public void onError() {
        showSnack();
    }

    @Override
    public void onUnsuccesfulResponse() {
        showSnack();
    }

    @Override
    public void onPreviousCallUnsuccesfulResponse(final int id) {
        // The refresh spinner, shimmer and paging progress bar are all cleared before the error is
        // shown.
        swipeRefreshLayout.setRefreshing(false);
        stopShimmer();
        try {
            progressBar.setVisibility(View.GONE);
            final Snackbar snackbar =
                    SnakbarHandler.ErrorSnakbarWithAction(((ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0)
                            ), getActivity(), CricStrings.SOME_THING_WENT_WRONG);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                    // Retry resends the same cursor. moreData stays false after a failed
                    // older-page call, so scrolling cannot page again until this succeeds or a
                    // refresh runs.
                    presenter.fetchPreviousDataFromServer(matchModel.getId(),timeLineId);
                }
            });
            snackbar.show();
        }catch (Exception e){
            // If the activity or its content view is unavailable, the exception is logged and no
            // snackbar appears.
            Log.e("SnakBar","View not fined for snak bar");
        }
    }

    @Override
    public void setAdapter(BallByBallAdapter adapter, LinearLayoutManager layoutManager,Boolean moreData) {
        swipeRefreshLayout.setRefreshing(false);
        // An empty first page leaves the shimmer running as a placeholder; setMoreData stops it
        // once a refresh brings entries.
        if (adapter.getItemCount() > 0){
            stopShimmer();
        }
        SnapHelper snapHelper = new StartSnapHelper();
        progressBar.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The presenter calls setAdapter only once, when it creates the adapter, so this
        // decoration is not stacked on repeated loads.
        if (getContext() != null)
            recyclerView.addItemDecoration(getOverItemDecoration(R.dimen.section_space,2,false));
        snapHelper.attachToRecyclerView(recyclerView);
        this.moreData = moreData ;
    }

    @Override
    public void setMoreData(Boolean moreData) {
        swipeRefreshLayout.setRefreshing(false);
        // A refresh that brings entries ends the shimmer an empty first page left running.
        if (moreData) {
            stopShimmer();
        }
        this.moreData = moreData ;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateChartModel(MatchModel matchModel) {
        swipeRefreshLayout.setRefreshing(false);
        ((MatchCardAdapter)matchCardRecyclerView.getAdapter()).setChartModel(matchModel);
        ((MatchCardAdapter)matchCardRecyclerView.getAdapter()).notifyDataSetChanged();
    }


    private void listner() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Load older entries once the last item is visible
                if (visibleItemPosition == recyclerView.getAdapter().getItemCount() - 1 && moreData) {
                    // Cleared before the request so that further scroll events cannot send
                    // duplicate requests before the response arrives.
                    moreData = false;
                    progressBar.setVisibility(View.VISIBLE);
                    try {
                        // If the cast or item lookup throws, the error is printed, moreData stays
                        // false and the progress bar stays visible until a later callback hides
                        // it.
                        timeLineId = ((BallByBallAdapter) recyclerView.getAdapter()).getItem(visibleItemPosition).getId();
                        presenter.fetchPreviousDataFromServer(matchModel.getId(),timeLineId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    
    /**
     * Shared handler for first-page and network errors; its Retry reruns only the timeline fetch,
     * not the chart fetch.
     */
    private void showSnack() { 
        swipeRefreshLayout.setRefreshing(false);
        stopShimmer();
        try {
            final Snackbar snackbar =
                    SnakbarHandler.ErrorSnakbarWithAction(((ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0)
                    ), getActivity(), CricStrings.SOME_THING_WENT_WRONG);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                    presenter.fetchDataFromServer(matchModel.getId(),getContext());
                }
            });
            snackbar.show();
        }catch (Exception e){
            Log.e("SnakBar","View not fined for snak bar");
        }
    }

    private void stopShimmer() {
        // INVISIBLE rather than GONE keeps the shimmer's layout space reserved.
        ballShimmer.setVisibility(View.INVISIBLE);
        ballShimmer.stopShimmer();
    }

    private LinearLayoutManager getLayoutManager(){
        return new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
    }

    private MatchCardAdapter getMatchCardAdapter(MatchModel matchModel, final RequestManager requestManager) {
        return new MatchCardAdapter(matchModel, requestManager);
    }
    /**
     * space and maxCols go to OversOffsetDecoration, which receives the separator drawable only
     * when haveTopSeperator is true; setAdapter passes false.
     */
    private RecyclerView.ItemDecoration getOverItemDecoration(int space, int maxCols, boolean haveTopSeperator){

        OversOffsetDecoration overItemDecoration = new OversOffsetDecoration(getContext(),space,maxCols);
        if (haveTopSeperator)
            overItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.separator_thick));
        return overItemDecoration;
    }

    private void initSwipeListner() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_orange_light,
                        android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the refresh only hides the spinner and sends no request.
                if (CheckNetworkConnection.isConnectionAvailable(getContext())){
                    presenter.fetchDataFromServer(matchModel.getId(),getContext());
                    presenter.fetchChartData(matchModel.getId());
                }else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
}
