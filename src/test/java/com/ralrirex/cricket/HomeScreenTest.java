package com.ralrirex.cricket;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrirex.cricket.ActivityContainer.View.HomeFragmentContainerActivity;
import com.ralrirex.cricket.Home.Activity.Presenter.HomePresenterClass;
import com.ralrirex.cricket.Home.Activity.SideMenuEnum;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.EventBusModel.GoToLiveStream;
import com.ralrirex.cricket.Model.EventBusModel.PlayTrivia;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.ForceUpdateChecker;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Utils.follow_file.FollowModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen (issue 5) as the app starts it, with an app start stored as the splash stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static final String SUB = "{'status':1,'user':{'phone':'03001234567','status':1,'telco_id':7}}";
    static final String UNSUB = "{'status':1,'user':{'phone':'','status':0}}";
    static final String LOW = "{'status':1,'user':{'phone':'03001234567','status':3}}";

    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<HomeActivity> ctl;
    HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.startServers();
        CricStrings.SHOW_RATE_US_DAILOG = false;
    }

    @After
    public void tearDown() {
        close();
        ForceUpdateChecker.requiredVersion = "";
    }

    void close() {
        if (ctl != null) ctl.pause().stop().destroy();
        ctl = null;
    }

    HomeActivity start(String appStart, Intent intent) {
        close();
        SharedPrefs.save(app, SharedPrefs.PREF_KEY_APPSTART, appStart.replace('\'', '"'));
        ctl = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return home = ctl.get();
    }

    HomeActivity start(String appStart) {
        return start(appStart, null);
    }

    String next() {
        Intent i = shadowOf(home).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    Menu menu() {
        return ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
    }

    void tap(int menuId) {
        menu().performIdentifierAction(menuId, 0);
    }

    String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static <T> T model(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void tabsTitleBarAndBack() {
        start(SUB);
        TabLayout tabs = home.findViewById(R.id.sliding_tabs);
        ViewPager pager = home.findViewById(R.id.homeViewPager);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        TextView title = home.findViewById(R.id.homeTitle);
        assertEquals(5, tabs.getTabCount());
        assertEquals("More", ((TextView) tabs.getTabAt(4).getCustomView().findViewById(R.id.tabText)).getText());
        assertEquals(View.VISIBLE, home.findViewById(R.id.actionBarCenterLogo).getVisibility());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Videos", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(".Home.Fragments.SeriesPackage.View.SeriesHomeActivity", next());
        assertEquals(2, tabs.getSelectedTabPosition());
        tabs.getTabAt(4).select();
        TestSupport.await(() -> drawer.isDrawerOpen(Gravity.START));
        home.onBackPressed();
        TestSupport.await(() -> !drawer.isDrawerVisible(Gravity.START));
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
