/*
 * Hosts one side-menu page, chosen by the SideMenuEnum in the "fragType" intent extra. initView
 * wires the back button and, on a fresh start, calls loadRelatedFragment. That method maps the
 * enum to a fragment class and a title, sets the title and adds the fragment through addFragment.
 * Rankings, results, teams and following map to their list fragments; any other value shows
 * ArticlesFragment under the articles title.
 */
package com.ralrirex.cricket.ActivityContainer.View;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View.ArticlesFragment;
import com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage.FollowingFragment;
import com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage.RankingsFragment;
import com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage.ResultsFragment;
import com.ralrirex.cricket.ActivityContainer.Fragments.ListPackage.TeamsFragment;
import com.ralrirex.cricket.ActivityContainer.HomeFragmentsContractor;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Home.Activity.SideMenuEnum;
import com.ralrirex.cricket.R;

/**
 * Shows the side-menu page named by the "fragType" extra under a title bar with back.
 */
public class HomeFragmentContainerActivity extends BaseActivity implements HomeFragmentsContractor.HomeFragmentViewContract {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_fragment_container;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.containerBack).setOnClickListener(v -> onBackPressed());
        // After a recreation the fragment manager restores the page it already holds, so adding
        // another would stack a second copy.
        if (savedInstanceState != null) return;
        try {
            loadRelatedFragment(getViewToLoadType());
        } catch (IllegalAccessException | InstantiationException e) {
            // If reflection fails, the error is only printed and the container stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public void loadRelatedFragment(SideMenuEnum sideMenuEnum) throws IllegalAccessException, InstantiationException {
        // Left null in the default case, where ArticlesFragment is made through its own factory
        // instead of by reflection.
        Class<? extends Fragment> page;
        int title;
        switch (sideMenuEnum) {
            case RANKINGS:
                page = RankingsFragment.class;
                title = R.string.home_rankings;
                break;
            case RESULTS:
                page = ResultsFragment.class;
                title = R.string.home_results;
                break;
            case TEAM:
                page = TeamsFragment.class;
                title = R.string.home_teams;
                break;
            case FOLLOWING:
                page = FollowingFragment.class;
                title = R.string.home_following;
                break;
            default:
                page = null;
                title = R.string.home_articles;
        }
        ((TextView) findViewById(R.id.containerTitle)).setText(title);
        // page.newInstance needs a public no-argument constructor; the fragment is tagged with the
        // enum's name, for example "RANKINGS".
        addFragment(R.id.fragmentContainer, page == null ? ArticlesFragment.newInstance() : page.newInstance(), sideMenuEnum.name());
    }

    @Override
    public SideMenuEnum getViewToLoadType() {
        // Null when the extra is absent, and switching on null in loadRelatedFragment then throws
        // NullPointerException, so every caller must set "fragType".
        return (SideMenuEnum) getIntent().getSerializableExtra("fragType");
    }

    @Override
    public void addFragment(int containerId, Fragment fragment, String tag) {
        // commit schedules the add instead of running it at once.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }
}
