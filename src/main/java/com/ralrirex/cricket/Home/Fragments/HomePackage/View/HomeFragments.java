/*
 * Shows the home feed in a vertical list whose adapter comes from HomeFragmentPresenter, which
 * gets this fragment both as its view and as its section callbacks. The presenter answers through
 * three methods: updateDataSet replaces the whole list and ends a pull refresh, addHomeContent
 * adds feed content, and setMoreData does the page bookkeeping. Section "more" links and series
 * video taps arrive here and go on to the LandingScreenCallBacks given by
 * setLandingScreenCallBack. A scroll to the bottom asks for the next page only while more data is
 * reported and no page request is outstanding.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.View;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter.HomeFragmentAdapter;
import com.ralrirex.cricket.Home.Fragments.HomePackage.HomeFragmentContractor;
import com.ralrirex.cricket.Home.Fragments.HomePackage.Presenter.HomeFragmentPresenter;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SnakbarHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The home tab: the feed list, paged as it reaches its end, refreshed by a pull. The feed's "more"
 * links and series video taps go to the home screen's callbacks.
 */
public class HomeFragments extends Fragment implements HomeFragmentContractor.HomeFragmentViewContract, LandingScreenCallBacks {

    /**
     * Host screen's callbacks; every forwarding method below dereferences it, so a tap before
     * setLandingScreenCallBack throws a NullPointerException.
     */
    LandingScreenCallBacks landingScreenCallBacks;
    HomeFragmentContractor.HomeFragmentPresenterContract presenter;
    HomeFragmentAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Feed pages the presenter has confirmed through setMoreData; the next request is always page
     * + 1, so after the first setMoreData a bottom scroll asks for page 2.
     */
    int page;
    boolean moreData;
    /**
     * True while a page is outstanding; it starts true so no scroll request goes out before the
     * presenter's first setMoreData.
     */
    boolean loading = true;

    public static HomeFragments newInstance() {
        return new HomeFragments();
    }

    public void setLandingScreenCallBack(LandingScreenCallBacks landingScreenCallBacks) {
        this.landingScreenCallBacks = landingScreenCallBacks;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        CricketApp app = (CricketApp) getActivity().getApplication();
        // The fragment is passed twice because it implements both the view contract and
        // LandingScreenCallBacks; the Glide manager gets the 16:9 placeholder for both of its
        // drawable arguments.
        presenter = new HomeFragmentPresenter(this, this, getActivity(), app.providePerRetrofit(),
                app.provideGlide(R.drawable.placeholder_16_9, R.drawable.placeholder_16_9));
        swipeRefreshLayout = view.findViewById(R.id.homeSwipeRefresh);
        recyclerView = view.findViewById(R.id.homeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is built by the presenter; data reaches it only through
        // updateDataSet and addHomeContent.
        adapter = presenter.getAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down; loading
                // is set before the call so later scroll events of the same gesture don't repeat
                // the request.
                if (moreData && !loading && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    presenter.fetchHomeContent(page + 1);
                }
            }
        });
        // A pull reloads the live matches; the spinner is stopped in updateDataSet.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshLivematches());
        presenter.fetchLivematches();
        return view;
    }

    @Override
    public void updateDataSet(List<Object> items) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.updateWholeData(items);
    }

    @Override
    public void addHomeContent(List<Object> items) {
        adapter.setHomeLandingContent(items);
    }

    @Override
    public void setMoreData(boolean moreDataAvailable) {
        // Runs after each page arrives: advancing page and clearing loading re-enables the
        // bottom-of-list request, but only when moreDataAvailable is true.
        page++;
        moreData = moreDataAvailable;
        loading = false;
    }

    @Override
    public void onFailureLandingPaging() {
        // The failure can arrive after the fragment has left its activity, when getContext() would
        // be null.
        if (!isAdded()) return;
        // loading stays true after a failure, so scrolling asks for nothing more; only the
        // snackbar's retry requests the same page + 1 again.
        SnakbarHandler.ErrorSnakbarWithAction(recyclerView, getContext(), CricStrings.SOME_THING_WENT_WRONG)
                .setAction(R.string.feed_retry, v -> presenter.fetchHomeContent(page + 1)).show();
    }

    @Override
    public void onSeriesMoreClick() {
        landingScreenCallBacks.onSeriesMoreClick();
    }

    @Override
    public void onNewsMoreClick() {
        landingScreenCallBacks.onNewsMoreClick();
    }

    @Override
    public void onArticleMoreClick() {
        landingScreenCallBacks.onArticleMoreClick();
    }

    @Override
    public void onRankingMoreClick() {
        landingScreenCallBacks.onRankingMoreClick();
    }

    @Override
    public void onTimelineMoreClick() {
        landingScreenCallBacks.onTimelineMoreClick();
    }

    /**
     * A subscriber's series video plays through the home presenter; anyone else's goes through
     * HomeActivity's video route, which asks them to subscribe.
     */
    @Override
    public void onSeriesVideoClick(DatumVideoObject videoObject) {
        // getActivity() must be a BaseActivity, or this cast throws.
        if (((BaseActivity) getActivity()).isSubscribed())
            landingScreenCallBacks.onSeriesVideoClick(videoObject);
        else
            EventBus.getDefault().post(videoObject);
    }
}
