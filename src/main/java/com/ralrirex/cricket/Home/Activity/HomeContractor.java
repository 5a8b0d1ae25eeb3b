/*
 * Defines the home screen's view and presenter contracts. The view side takes the pager adapter
 * and builds and selects the bottom tabs and side menu, starts activities and shows the trivia
 * user. The presenter side receives setup, side-menu and tab-selection events and the token and
 * user requests for the trivia service. Each method that reaches a service takes a Context from
 * the caller.
 */
package com.ralrirex.cricket.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ralrirex.cricket.Home.Activity.Adapters.HomeViewPagerAdapter;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;

public interface HomeContractor {
    interface HomeViewContract {
        void setHomePagerAdapter(HomeViewPagerAdapter pagerAdapter);

        void setUpBottomTabs(final ViewPager viewPager, int layoutRes, int tabCount);

        void updateSideMenuIconState(int position);

        void selectBottomTab(int pos);

        void collapseSideMenu();

        void gotoActivity(Intent intent);

        void setXupUser(User xupUser);

        void createTabIcons(int tabCount);
    }

    interface HomePresenterContract {
        void setUp();

        /**
         * The chosen entry arrives as a SideMenuEnum value, not as a menu position.
         */
        void sideMenuClick(SideMenuEnum sideMenuEnum);

        void onTabSelection(TabLayout.Tab tab);

        void onTabUnSelection(TabLayout.Tab tab);

        void sendTokenForFirstTime_XUP(String token, Context context);

        void updateXupTriviaUser(String token, Context context);

        void getXupUser(Context context);

        void sendTokenOfAlreadySubscribedUser_XUP(String token, Context context, AppStartModel appStart);
    }
}
