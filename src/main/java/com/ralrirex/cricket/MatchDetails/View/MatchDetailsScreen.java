package com.ralrirex.cricket.MatchDetails.View;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View.BallByBallFragment;
import com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.View.ScorecardFragment;
import com.ralrirex.cricket.MatchDetails.Fragments.SummaryPackage.SummaryFragment;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.PusherUpdate;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SnakbarHandler;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Match details: summary, scorecard and ball-by-ball tabs for the match it is given, or for the
 * match whose id a link carries (loaded first). While shown it reloads the match every
 * RELOAD_MILLIS and posts it as a PusherUpdate, standing in for the push service's live updates.
 */
public class MatchDetailsScreen extends BaseActivity {

    static final long RELOAD_MILLIS = 30000;

    private MatchModel matchModel;
    private int matchId;
    private final Handler handler = new Handler();
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            loadMatch();
            handler.postDelayed(this, RELOAD_MILLIS);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_details;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.matchBack).setOnClickListener(view -> onBackPressed());
        matchModel = (MatchModel) getIntent().getSerializableExtra(CricStrings.INTENT_MATCH);
        if (matchModel != null) {
            matchId = matchModel.getId();
            showMatch();
        } else if (getIntent().getData() != null) {
            // A link such as .../live/42/Pak-vs-Ind: the first number in its path is the match id.
            matchId = CommonUtils.linkId(getIntent().getData());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A linked match is loaded at once; a given one is first reloaded after RELOAD_MILLIS.
        handler.postDelayed(reload, matchModel == null ? 0 : RELOAD_MILLIS);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(reload);
        super.onStop();
    }

    private void showMatch() {
        ((TextView) findViewById(R.id.matchTitle)).setText(matchModel.getTitle());
        final String[] titles = {getString(R.string.match_summary), getString(R.string.match_scorecard), getString(R.string.match_ball_by_ball)};
        ViewPager pager = findViewById(R.id.matchPager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return SummaryFragment.newInstance(matchId);
                if (position == 1) return ScorecardFragment.newInstance(matchModel);
                return BallByBallFragment.newInstance(matchModel);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.matchTabs)).setupWithViewPager(pager);
    }

    /**
     * The first load of a linked match opens its tabs; every later load is posted as an update.
     */
    private void loadMatch() {
        ((CricketApp) getApplication()).providePerRetrofit().getScorecardData(matchId, CricStrings.GLOBAL_TELCO).enqueue(new Callback<MatchModel>() {
            @Override
            public void onResponse(Call<MatchModel> call, Response<MatchModel> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, null);
                } else if (matchModel == null) {
                    matchModel = response.body();
                    showMatch();
                } else {
                    EventBus.getDefault().post(new PusherUpdate(response.body()));
                }
            }

            @Override
            public void onFailure(Call<MatchModel> call, Throwable t) {
                if (matchModel == null) {
                    SnakbarHandler.ErrorSnakbar(findViewById(R.id.matchPager), MatchDetailsScreen.this, CricStrings.SOME_THING_WENT_WRONG);
                }
            }
        });
    }
}
