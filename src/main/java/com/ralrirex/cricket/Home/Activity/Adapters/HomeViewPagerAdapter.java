/*
 * Supplies the five pages of the home view pager and their tab titles. getItem builds a new
 * fragment for positions 0 to 4. Only the page-0 HomeFragments gets the landing-screen callbacks
 * stored at construction, and instantiateItem hands them again to one the fragment manager
 * returns. getCount and getPageTitle must stay in step with getItem's cases.
 */
package com.ralrirex.cricket.Home.Activity.Adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ralrirex.cricket.Home.Fragments.HomePackage.View.HomeFragments;
import com.ralrirex.cricket.Home.Fragments.NewsPackage.view.NewsFragment;
import com.ralrirex.cricket.Home.Fragments.SeriesPackage.View.SeriesFragment;
import com.ralrirex.cricket.Home.Fragments.VideosPackage.View.VideosFragment;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held for the adapter's lifetime so page 0 can receive it both when built in getItem and when
     * handed back by instantiateItem.
     */
    LandingScreenCallBacks landingScreenCallBacks;

    public HomeViewPagerAdapter(FragmentManager fm, LandingScreenCallBacks landingScreenCallBacks) {
        super(fm);
        this.landingScreenCallBacks = landingScreenCallBacks;
    }

    @Override
    public Fragment getItem(int position) {
        // Each case returns a new instance; a position outside 0 to 4 falls through to null.
        switch (position) {
            case 0:
                HomeFragments fragment = HomeFragments.newInstance();
                fragment.setLandingScreenCallBack(landingScreenCallBacks);
                return fragment;
            case 1:
                return SeriesFragment.newInstance();

            case 2:
                return VideosFragment.newInstance();

            case 3:
                return NewsFragment.newInstance();

            // Position 4, titled More in getPageTitle, is a plain empty Fragment.
            case 4:
                return new Fragment();

        }
        return null;
    }

    /** A page the fragment manager restores skips getItem: page 0 gets its callbacks here. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof HomeFragments)
            ((HomeFragments) item).setLandingScreenCallBack(landingScreenCallBacks);
        return item;
    }

    @Override
    public int getCount() {
        // Raising this without adding cases to getItem and getPageTitle would give pages with null
        // fragments and empty titles.
        return 5;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Stays empty for any position outside 0 to 4, e.g. position 5 returns an empty title.
        String tabtitle = "";
        switch (position) {

            case 0:
                tabtitle = "Home";
                break;

            case 1:
                tabtitle = "Series";
                break;

            case 2:
                tabtitle = "Videos";
                break;
            case 3:
                tabtitle = "News";
                break;

            case 4:
                tabtitle = "More";
                break;

        }
        return tabtitle;
    }
}
