/*
 * Shows one match's scorecard: it takes a serialized MatchModel from its arguments, fills the top
 * card from it, and asks a ScorecardPresenter to fetch the innings when the page becomes visible,
 * on swipe-to-refresh, or on snackbar retry. The presenter reports back through
 * setExpandableListAdapter on success, onError for a connection failure and onResponsFailed for a
 * failed response, and each callback stops the shimmer and the refresh spinner. PusherUpdate
 * events from EventBus replace the stored model and redraw only the top-card labels. The order
 * matters: onCreate reads the model, onCreateView binds the views and creates the presenter, and
 * only after that can a fetch run.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.View;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.Adapter.ScorecardExpandableListAdapter;
import com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.Presenter.ScorecardPresenter;
import com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.ScorecardContractor;
import com.ralrirex.cricket.MatchDetails.MatchCard.MatchCardDetailViewHolder;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchStateEnum;
import com.ralrirex.cricket.Model.PusherUpdate;
import com.ralrirex.cricket.Network.CheckNetworkConnection;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SnakbarHandler;
import com.ralrirex.cricket.Widgits.AnimatedExpandableListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *to show scorecard details and result of  match
 */
public class ScorecardFragment extends Fragment implements ScorecardContractor.ScorecardViewContractor {
    /**
     * The annotated view fields are filled by ButterKnife.bind in initiFragment and stay null
     * until onCreateView has run.
     */
    @BindView(R.id.tour_info)
    TextView tourInfo;

    @BindView(R.id.toss_info)
    TextView tossInfo;
    @BindView(R.id.match_score_needed)
    TextView scoreNeeded;
    @BindView(R.id.match_number)
    TextView matchNumber;
    @BindView(R.id.expandable_list_view)
    AnimatedExpandableListView inningsExpandableList;
    @BindView(R.id.list_parent)
    RelativeLayout listParent;
    @BindView(R.id.NoInternetBanner)
    ImageView NoInternetBanner;
    @BindView(R.id.scorecardShimmer)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.teams_versus_odi_t20)
    View matchDetailsview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rebuilt each time the view is created, and only when a match model is present.
     */
    private MatchCardDetailViewHolder viewHolder;


    /**
     * Null until initiFragment runs, which is why setUserVisibleHint checks it before fetching.
     */
    private ScorecardContractor.ScorecardPresenterContractor presenter;
    /**
     * Bundle key under which newInstance stores the match and onCreate reads it back.
     */
    private static final String PARAM = "param";
    /**
     * Current state of the match. It starts as the argument and is replaced by each matching
     * PusherUpdate, and every fetch and top-card redraw reads it.
     */
    private MatchModel liveMatchModel;

    public ScorecardFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the model in the arguments Bundle, which the framework keeps with the fragment, so
     * onCreate can read it again after the fragment is recreated.
     */
    public static ScorecardFragment newInstance(MatchModel matchModel) {

        Bundle args = new Bundle();
        args.putSerializable(PARAM, matchModel);
        ScorecardFragment fragment = new ScorecardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the model stays null, and initiFragment then skips the top card, the
        // match card and the EventBus registration.
        if (getArguments() != null) {
            liveMatchModel = (MatchModel) getArguments().getSerializable(PARAM);
        }
    }

    /**
     * Receives live updates for this match and refreshes the top card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PusherUpdate pusherUpdate) {
        // Updates for other matches are ignored. A match is updated only when its id equals this
        // one, and only the top-card labels are redrawn, not the match card or the innings list.
        if (liveMatchModel.getId() == pusherUpdate.getMatchModel().getId()) {
            liveMatchModel = pusherUpdate.getMatchModel();
            setDataInTopCard();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_scorecard, container, false);
        initiFragment(view);
        return view;
    }

    /** The view goes, so live updates stop reaching it; initiFragment registers again. */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initiFragment(View view) {
        // Must run first, because every step below uses the bound views.
        ButterKnife.bind(this, view);
        // The presenter gets this fragment as its view and whatever the application's
        // providePerRetrofit returns.
        presenter = new ScorecardPresenter(this, ((CricketApp) getActivity().getApplicationContext()).providePerRetrofit());
        if (liveMatchModel != null) {
            setDataInTopCard();
            // Binds the full match card into the included teams layout, using the application's
            // image loader with the same placeholder for loading and error.
            viewHolder = new MatchCardDetailViewHolder(matchDetailsview,
                    ((CricketApp) getActivity().getApplicationContext()).provideGlide(R.drawable.placeholder_16_9, R.drawable.placeholder_16_9),
                    true, false);
            viewHolder.bind(liveMatchModel);
            viewHolder.fromScoreCardChange();
            // the view can be created again for the same fragment instance
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        // Both listeners are set even when there is no match model; the refresh listener checks
        // for the model itself.
        initSwipeListner();
        expandablelistner();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // A pager can call this before onCreateView. The presenter is null then, so nothing is
        // fetched and the unbound banner is not touched. After that, each time the page becomes
        // visible the scorecard is fetched again.
        if (isVisibleToUser && presenter != null) {
            NoInternetBanner.setVisibility(View.GONE);
            if (liveMatchModel != null) {
                presenter.fetchDataFromServer(liveMatchModel.getId(), liveMatchModel, getContext());
            }
        }
    }

    /**
     * Toggles a group with animation when its header is clicked.
     */
    private void expandablelistner() {
        inningsExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the list's own non-animated expand or
                // collapse does not also run.
                if (inningsExpandableList.isGroupExpanded(groupPosition)) {
                    inningsExpandableList.collapseGroupWithAnimation(groupPosition);

                } else {
                    inningsExpandableList.expandGroupWithAnimation(groupPosition);
                }
                return true;
            }
        });
    }

    /**
     * Redraws the tour title, match title, toss line and result line from liveMatchModel. It is
     * called on view creation and on every matching live update.
     */
    public void setDataInTopCard() {
        tourInfo.setText(liveMatchModel.getSeries().getTitle());
        matchNumber.setText(liveMatchModel.getTitle());
        Team tossWinner = getTossWinningTeam();
        if (tossWinner != null) {
            // An empty choice hides the toss line but keeps its space. Its text still falls into
            // the field branch below.
            tossInfo.setVisibility(!liveMatchModel.getChose_to().isEmpty() ? View.VISIBLE : View.INVISIBLE);
            // The match is case-insensitive, so "Bat" gives "<short name> opted to bat", and any
            // other value, such as "bowl", gives "opted to field".
            if (liveMatchModel.getChose_to().equalsIgnoreCase("bat")) {
                tossInfo.setText(tossWinner.getShortName() + " opted to bat");
            } else {
                tossInfo.setText(tossWinner.getShortName() + " opted to field");
            }
        }
        // With two or more innings, the line shows the live status while the match is not Over and
        // a status exists, and the final result otherwise. With one innings the line is removed
        // from the layout.
        if (liveMatchModel.getInnings().size() > 1) {
            scoreNeeded.setVisibility(View.VISIBLE);
            if (!liveMatchModel.getMatch_state().equals(MatchStateEnum.Over) && liveMatchModel.getMatchStatus() != null) {

                scoreNeeded.setText(liveMatchModel.getMatchStatus());

            } else {
                scoreNeeded.setText(liveMatchModel.getMatch_result());
            }
        } else {
            scoreNeeded.setVisibility(View.GONE);
        }
    }

    /**
     * to fetch the team who won the toss
     * @return team
     */
    Team getTossWinningTeam() {
        // If the toss winner's id equals team 1's id the result is team A; any other id gives team
        // B.
        if (liveMatchModel.getToss_won_by_id() == liveMatchModel.getTeam_1_id()) {
            return liveMatchModel.getTeamA();
        } else {

            return liveMatchModel.getTeamB();
        }
    }

    /**
     * The layout is hidden first and then its animation is stopped.
     */
    void stopShimmer() {
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    @Override
    public void setExpandableListAdapter(ScorecardExpandableListAdapter scorecardExpandableListAdapter,
                                         ArrayList<View> groupHeadingViews) {
        // Success callback from the presenter: it clears the loading indicators and shows the list
        // holding the new adapter.
        stopShimmer();
        swipeRefreshLayout.setRefreshing(false);
        listParent.setVisibility(View.VISIBLE);
        inningsExpandableList.setAdapter(scorecardExpandableListAdapter);
        inningsExpandableList.setClickable(true);
        // Opens the last group by index, so with three heading views group 2 is expanded.
        inningsExpandableList.expandGroup(groupHeadingViews.size() - 1);
    }

    @Override
    public void onError() {
        stopShimmer();
        swipeRefreshLayout.setRefreshing(false);
        NoInternetBanner.setVisibility(View.VISIBLE);
        listParent.setVisibility(View.GONE);
        NoInternetBanner.setImageResource(R.drawable.no_internet_connection);
        showSnack();

    }

    @Override
    public void onResponsFailed() {
        stopShimmer();
        showSnack();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows a no-internet snackbar with a retry action.
     */
    private void showSnack() {
        listParent.setVisibility(View.GONE);
        try {
            // The snackbar is anchored to the first child of the activity's content view. If the
            // lookup or the creation throws, the snackbar is skipped and only a log line is
            // written.
            final Snackbar snackBar = SnakbarHandler.ErrorSnakbarWithAction((ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0),
                    getActivity(), CricStrings.NO_INTERNET);
            snackBar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackBar.dismiss();
                    // Retry fetches with the same model, so the result arrives through the same
                    // success or error callbacks.
                    presenter.fetchDataFromServer(liveMatchModel.getId(), liveMatchModel, getContext());
                }
            });
            snackBar.show();

        } catch (Exception e) {

            Log.e("SnakBar", "View not fined for snak bar");

        }
    }

    /**
     * Reloads the scorecard on swipe to refresh when a connection is available.
     */
    private void initSwipeListner() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // When offline or without a model, no fetch starts and no callback would follow,
                // so the spinner is stopped here.
                if (CheckNetworkConnection.isConnectionAvailable(getContext()) && liveMatchModel != null) {

                   presenter.fetchDataFromServer(liveMatchModel.getId(),liveMatchModel,getContext());

                } else {

                    // This stops the spinner the swipe gesture started.
                    swipeRefreshLayout.setRefreshing(false);

                }

            }
        });
    }
}
