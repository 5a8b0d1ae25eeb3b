/*
 * Runs the app's home screen, which has a ViewPager, a five-slot bottom TabLayout and a navigation
 * drawer, and passes most navigation decisions to a HomePresenterClass created in initView. The
 * presenter-facing methods such as setHomePagerAdapter, setUpBottomTabs and createTabIcons are
 * called from outside this class; setUpBottomTabs has to run before createTabIcons, because
 * createTabIcons fills the custom tab views that setUpBottomTabs installs. While the activity is
 * started, EventBus events open detail screens, and videos, live streams and non-scheduled matches
 * first check subscription, free trial and user status. A shared match card is kept in cardToShare
 * until storage permission is granted, and onResume re-checks the FCM token and the app-start
 * snapshot.
 */
package com.ralrirex.cricket.Home.Activity.View;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View.ArticleDetailActivity;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.CustomPlayer.CustomPlayerActivity;
import com.ralrirex.cricket.Home.Activity.Adapters.HomeViewPagerAdapter;
import com.ralrirex.cricket.Home.Activity.FAQ.View.FaqActivity;
import com.ralrirex.cricket.Home.Activity.HomeContractor;
import com.ralrirex.cricket.Home.Activity.Presenter.HomePresenterClass;
import com.ralrirex.cricket.Home.Activity.SideMenuEnum;
import com.ralrirex.cricket.Home.Fragments.NewsPackage.view.NewsFlipperActivity;
import com.ralrirex.cricket.Home.Fragments.SeriesPackage.View.SeriesHomeActivity;
import com.ralrirex.cricket.LiveStream.LiveStreamActivity;
import com.ralrirex.cricket.MatchDetails.View.MatchDetailsScreen;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.EventBusModel.GoToLiveStream;
import com.ralrirex.cricket.Model.EventBusModel.PlayTrivia;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchStateEnum;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Trivia.Activities.View.QuizRules;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.Conts;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.CustomAlertView;
import com.ralrirex.cricket.Utils.ForceUpdateChecker;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Utils.follow_file.FollowModel;
import com.ralrirex.cricket.Xuptrivia.UI.splash.SplashActivity;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the presenter's view and also as the listener for tab selection, drawer item clicks,
 * drawer motion and the update check, so these callbacks all land in this one object.
 */
public class HomeActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, HomeContractor.HomeViewContract,

        NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener, ForceUpdateChecker.OnUpdateNeededListener {


    @BindView(R.id.homeViewPager)
    ViewPager homePager;

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    /**
     * Assigned in initView; tab selection, side-menu clicks, back navigation from a non-home page
     * and FCM token reporting all go through it.
     */
    HomeContractor.HomePresenterContract mPresenter;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.menuIcon)
    ImageView menuIcon;

    /**
     * Not bound with ButterKnife because it sits in the navigation header; initView looks it up in
     * header view 0.
     */
    TextView subNumberTitle;

    @BindView(R.id.homeTitle)
    TextView homeTitle;

    @BindView(R.id.actionBarLogo)
    ImageView actionBarLogo;

    @BindView(R.id.actionBarCenterLogo)
    ImageView actionBarCenterLogo;


    @BindView(R.id.navigationView)
    NavigationView navigationView;

    /**
     * Looked up from navigation header view 0 in initView, like subNumberTitle.
     */
    ImageView sideMenuLogo;

    /**
     * Position of the tab that last lost selection, or -1 before any tab has been unselected;
     * Series and More use it to move the selection back, because those slots open something else
     * instead of a page.
     */
    int previousSelectedTab = -1;

    /**
     * Snapshot from getAppStart, taken in initView and refreshed in onResume; most other methods
     * call getAppStart() directly instead of reading this field.
     */
    AppStartModel appStartModel;

    @BindString(R.string.stringHome)
    String stringHome;
    @BindString(R.string.stringSeries)
    String stringSeries;
    @BindString(R.string.stringVideos)
    String stringVideos;
    @BindString(R.string.stringNews)
    String stringNews;

    @BindString(R.string.stringMore)
    String stringMore;

    @BindString(R.string.app_name)
    String appName;

    /**
     * Retrofit API from CricketApp, created once in initView and handed to the presenter.
     */
    RetrofitApi subscriotionApi;


    /**
     * Filled in initView from the bound strings, in the same Home, Series, Videos, News, More
     * order as the icon arrays, so one tab position indexes all three.
     */
    private String[] navTitles;

    /**
     * Icons indexed by tab position; the active icon is applied when a tab is selected, and the
     * disabled one when it is unselected or first styled.
     */
    private int[] navIconsActive = new int[]{R.drawable.ico_home_on, R.drawable.ico_series_on, R.drawable.ico_video_on, R.drawable.ico_news_on,
            R.drawable.ico_more_on};
    private int[] navIconsDisable = new int[]{R.drawable.ico_home_off, R.drawable.ico_series_off, R.drawable.ico_video_off, R.drawable.ico_news_off,
            R.drawable.ico_more_off};

    @Override
    public void initView() {
        // The base class runs first so the bound views and strings are set before anything here
        // reads them.
        super.initView();

        subscriotionApi = ((CricketApp) getApplication()).provideSubscriptionRetrofit();
        appStartModel = getAppStart();

        // createTabIcons reads this array, so it depends on initView having already run.
        navTitles = new String[]{stringHome, stringSeries, stringVideos, stringNews, stringMore};

        mPresenter = new HomePresenterClass(this, this, getSupportFragmentManager(), homePager, appStartModel, subscriotionApi);
        mPresenter.setUp();

        // The header views are looked up after the presenter is set up and before updateHeader and
        // the flavor checks below use them.
        subNumberTitle = navigationView.getHeaderView(0).findViewById(R.id.subNumber);
        sideMenuLogo = navigationView.getHeaderView(0).findViewById(R.id.sideMenuLogo);


        drawerLayout.addDrawerListener(this);
        // Puts the action bar into its home-tab state (centered logo shown, title and side logo
        // hidden) before any tab is selected.
        updateHeader(0, "");


        // Get the Analytics instance
        FirebaseAnalytics.getInstance(this);

        // Registers this activity as the receiver of onUpdateNeeded, which shows a dialog that
        // cannot be cancelled.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        // The same condition appears in updateHeader: it holds for the two named flavors, or
        // whenever neither IN_PAK is true nor GLOBAL_TELCO equals zain. For example, with IN_PAK
        // false it holds whatever the telco; with IN_PAK true and telco zain it holds only for the
        // two named flavors.
        if (BuildConfig.FLAVOR.equals("cricketTelenorZong") || BuildConfig.FLAVOR.equals("cricketZong") || !(BuildConfig.IN_PAK || CricStrings.GLOBAL_TELCO.equals(TelcoEnum.zain))) {

            sideMenuLogo.setImageResource(R.drawable.logo_side_cricwick);
            subNumberTitle.setCompoundDrawables(null, null, null, null);

        }

        // Counts one more launch toward the rate-us prompt on every initView.
        rateUsDailog();

        // Only IN_PAK builds show the welcome or free-trial-over dialogs; other builds clear the
        // number's compound drawables instead.
        if (BuildConfig.IN_PAK) {
            showWelcomeMessage();
            subNumberTitle.setOnClickListener((View view) -> {

            });
        } else {
            subNumberTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        ((CricketApp) getApplication()).sendAnalytics("", "", getClass().getSimpleName(), false);
        // Both extras must be present; onNotificationReceive then opens the matching detail screen
        // on top of home.
        if (getIntent().hasExtra("type") && getIntent().hasExtra("link")) {

            onNotificationReceive(getIntent().getStringExtra("type"), getIntent().getStringExtra("link"));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void setHomePagerAdapter(HomeViewPagerAdapter homeViewPagerAdapter) {
        homePager.setAdapter(homeViewPagerAdapter);

    }

    /**
     * Five tabs are always added, but only the first tabCount get the custom layout. tabCount
     * must not exceed 5, because createTabIcons reads the title and icon arrays by the same index.
     */
    @Override
    public void setUpBottomTabs(ViewPager viewPager, int layoutRes, int tabCount) {


        // Tabs are appended, not replaced, so calling this a second time would give ten tabs;
        // every slot starts with the same placeholder icon.
        slidingTabs.addTab(slidingTabs.newTab().setIcon(R.drawable.share_icon));
        slidingTabs.addTab(slidingTabs.newTab().setIcon(R.drawable.share_icon));
        slidingTabs.addTab(slidingTabs.newTab().setIcon(R.drawable.share_icon));
        slidingTabs.addTab(slidingTabs.newTab().setIcon(R.drawable.share_icon));
        slidingTabs.addTab(slidingTabs.newTab().setIcon(R.drawable.share_icon));

        for (int position = 0; position < tabCount; position++) {

            // Only the first tabCount slots get the inflated custom view; createTabIcons later
            // fills the text and icon inside it.
            slidingTabs.getTabAt(position).setCustomView(layoutRes);
        }

        // Keeps tabCount pages on each side of the current page alive in the pager.
        homePager.setOffscreenPageLimit(tabCount);


    }

    @Override
    public void createTabIcons(int tabCount) {


        // Tab 0 starts highlighted with the selected color and active icon; the other tabs get the
        // disabled icon and keep the layout's default text color.
        for (int position = 0; position < tabCount; position++) {

            View tabView = slidingTabs.getTabAt(position).getCustomView();
            TextView textView = tabView.findViewById(R.id.tabText);

            ImageView tabImage = tabView.findViewById(R.id.tabImage);
            textView.setText(navTitles[position]);
            if (position == 0) {
                textView.setTextColor(getResources().getColor(R.color.tabSelectColor));

                tabImage.setImageResource(navIconsActive[position]);
            } else {
                tabImage.setImageResource(navIconsDisable[position]);

            }

            // The same view is set back on the tab after it has been filled in.
            slidingTabs.getTabAt(position).setCustomView(tabView);

        }

        // Listeners are attached only after styling, and attaching one does not replay the current
        // selection, so tab 0's highlight comes from the loop above and not from onTabSelected.
        slidingTabs.addOnTabSelectedListener(this);
        navigationView.setNavigationItemSelectedListener(this);


        // The TabLayout's first child is its strip, which holds one view per tab; margins and
        // padding are zeroed for every tab, including those beyond tabCount, so the custom views
        // fill their slots.
        for (int i = 0; i < slidingTabs.getTabCount(); i++) {
            ViewGroup slidingTabStrip = (ViewGroup) slidingTabs.getChildAt(0);
            View tab = slidingTabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            tab.setPadding(0, 0, 0, 0);
            tab.requestLayout();
        }


    }

    @Override
    public void updateSideMenuIconState(int navIndex) {
        // navIndex is a position in the menu, not an item id; a position outside the menu makes
        // getItem throw.
        MenuItem menuItem = navigationView.getMenu().getItem(navIndex);
        menuItem.setChecked(true);
    }

    @Override
    public void selectBottomTab(int tabIndex) {

        // Series (index 1) is not a pager page, so it opens SeriesHomeActivity; any other index
        // selects the tab, which runs onTabSelected and moves the pager.
        if (tabIndex != 1)
            // called on them side menu particular click
            slidingTabs.getTabAt(tabIndex).select();
        else
            startActivity(new Intent(this, SeriesHomeActivity.class));
    }

    @Override
    public void collapseSideMenu() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setXupUser(User user) {
        // A null user is ignored; a non-null one opens SplashActivity.
        if (user != null)
            startActivity(new Intent(HomeActivity.this, SplashActivity.class));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Series and More act as buttons. Trace: on Videos (2), tapping Series unselects 2
        // (previousSelectedTab = 2), tells the presenter SERIES, and then selects 2 again, which
        // unselects 1 (previousSelectedTab = 1) and runs the page branch for 2.
        if (tab.getPosition() == 1) {

            mPresenter.sideMenuClick(SideMenuEnum.SERIES);
            if (previousSelectedTab != -1) {
                slidingTabs.getTabAt(previousSelectedTab).select();
            }

        } else if (tab.getPosition() == 4) {

            // The selection moves back before the drawer opens, so More never stays highlighted.
            if (previousSelectedTab != -1) {
                slidingTabs.getTabAt(previousSelectedTab).select();
            }

            onMenuButtonClick();

        } else {

            View tabView = tab.getCustomView();
            TextView textView = tabView.findViewById(R.id.tabText);
            ImageView tabImage = tabView.findViewById(R.id.tabImage);
            textView.setTextColor(getResources().getColor(R.color.tabSelectColor));
            tabImage.setImageResource(navIconsActive[tab.getPosition()]);

            // The presenter is told about the tab before the pager moves and the title bar
            // changes.
            mPresenter.onTabSelection(tab);


            homePager.setCurrentItem(tab.getPosition());
            // The title is the tab's label, except that position 0 shows the centered logo instead
            // of text.
            updateTitleBar(tab.getPosition(), textView.getText().toString());
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // Recorded before restyling so onTabSelected can move back here when Series or More is
        // tapped next.
        previousSelectedTab = tab.getPosition();
        View tabView = tab.getCustomView();
        TextView textView = tabView.findViewById(R.id.tabText);
        ImageView tabImage = tabView.findViewById(R.id.tabImage);
        textView.setTextColor(getResources().getColor(R.color.tabDeSelect));
        tabImage.setImageResource(navIconsDisable[tab.getPosition()]);

        mPresenter.onTabUnSelection(tab);

    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void updateTitleBar(int currentTab, String text) {


        // Forwards unchanged; the header logic lives in updateHeader.
        updateHeader(currentTab, text);

    }

    private void updateHeader(int currentTab, String text) {
        // Position 0 shows only the centered logo; every other position shows the side logo plus a
        // text title with its background removed.
        if (currentTab == 0) {
            homeTitle.setText("");
            if (BuildConfig.FLAVOR.equals("cricketTelenorZong")
                    || BuildConfig.FLAVOR.equals("cricketZong")
                    || !(BuildConfig.IN_PAK
                    || CricStrings.GLOBAL_TELCO.equals(TelcoEnum.zain))) {

                actionBarCenterLogo.setImageResource(R.drawable.logo_side_cricwick);

            }

            actionBarCenterLogo.setVisibility(View.VISIBLE);
            homeTitle.setVisibility(View.INVISIBLE);
            actionBarLogo.setVisibility(View.INVISIBLE);
        } else {
            homeTitle.setText(text);
            homeTitle.setBackgroundResource(0);
            if (BuildConfig.FLAVOR.equals("cricketTelenorZong")
                    || BuildConfig.FLAVOR.equals("cricketZong")
                    || !(BuildConfig.IN_PAK
                    || CricStrings.GLOBAL_TELCO.equals(TelcoEnum.zain))) {
                actionBarLogo.setImageResource(R.drawable.logo_side_cricwick);
            }
            actionBarLogo.setVisibility(View.VISIBLE);
            homeTitle.setVisibility(View.VISIBLE);
            actionBarCenterLogo.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Returning false means NavigationView does not mark the item checked itself; Home, Series,
     * Videos and News call setChecked explicitly.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        // Handle navigation view item clicks here.

        if (!isConnectionAvailable()) {

            // With no connection no item acts and the drawer stays open.
            showNoConnectionSnackBar();
            return false;
        }
        switch (item.getItemId()) {
            case R.id.nav_home:
                mPresenter.sideMenuClick(SideMenuEnum.HOME);
                item.setChecked(true);
                break;
            case R.id.nav_articles:
                mPresenter.sideMenuClick(SideMenuEnum.ARTICLES);

                break;
            case R.id.nav_faqs:
                // FAQ and Trivia start their screens directly and close the drawer here instead of
                // going through the presenter.
                startActivity(new Intent(HomeActivity.this, FaqActivity.class));
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.nav_following:
                // Following uses the three-way check also used for videos and live streams:
                // subscribed users go ahead, status 3 gets the low-balance notice, and anyone else
                // is sent to subscribe.
                if (isSubscribed())
                    mPresenter.sideMenuClick(SideMenuEnum.FOLLOWING);
                else {
                    if (getAppStart().getUser().getStatus() == 3) {
                        CommonUtils.showLowBalance(HomeActivity.this);
                    } else {
                        mPresenter.sideMenuClick(SideMenuEnum.SUBSCRIBE);

                    }
                }
                break;
            case R.id.nav_series:
                mPresenter.sideMenuClick(SideMenuEnum.SERIES);
                item.setChecked(true);
                break;
            case R.id.nav_rankings:
                mPresenter.sideMenuClick(SideMenuEnum.RANKINGS);
                break;
            case R.id.nav_subscription:
                // The same item subscribes or unsubscribes depending on the current subscription
                // state.
                if (isSubscribed())
                    mPresenter.sideMenuClick(SideMenuEnum.UNSUBSCRIBE);
                else {
                    mPresenter.sideMenuClick(SideMenuEnum.SUBSCRIBE);
                }
                break;
            case R.id.nav_results:
                mPresenter.sideMenuClick(SideMenuEnum.RESULTS);
                break;
            case R.id.nav_teams:
                mPresenter.sideMenuClick(SideMenuEnum.TEAM);
                break;
            case R.id.nav_trivia:
                startActivity(new Intent(HomeActivity.this, QuizRules.class));
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;

            case R.id.nav_videos:
                mPresenter.sideMenuClick(SideMenuEnum.VIDEOS);
                item.setChecked(true);
                break;
            case R.id.nav_news:
                mPresenter.sideMenuClick(SideMenuEnum.NEWS);
                item.setChecked(true);
                break;

        }

        return false;
    }

    /**
     * Bound to menuIcon by ButterKnife and also called when the More tab is tapped.
     */
    @OnClick(R.id.menuIcon)
    public void onMenuButtonClick() {
        drawerLayout.openDrawer(Gravity.START);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events are handled only while the activity is
        // started; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DatumVideoObject event) {
        // A subscribed user gets the player with the video object as an extra; otherwise status 3
        // sees the low-balance notice and anyone else is sent to subscribe.
        if (isSubscribed()) {
            Intent intent = new Intent(this, CustomPlayerActivity.class);
            intent.putExtra(CricStrings.INTENT_VIDEO, event);
            startActivity(intent);

        } else {
            if (getAppStart().getUser().getStatus() == 3) {
                CommonUtils.showLowBalance(HomeActivity.this);
            } else {
                goToSubscription();
            }


        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MatchModel matchModel) {


        // Scheduled matches open for everyone, and subscribers or free-trial users open any match.
        // For example, an unsubscribed user without a free trial gets details for a Scheduled
        // match but the subscription check for any other state.
        if (!isSubscribed() && !isFreeTrial() && !matchModel.getMatch_state().equals(MatchStateEnum.Scheduled)) {
            if (getAppStart().getUser().getStatus() == 3) {
                CommonUtils.showLowBalance(HomeActivity.this);
            } else {
                goToSubscription();
            }
        } else {
            CommonUtils.toMatchDetailActivity(this, matchModel, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ArticlesData articlesData) {

        Intent intent = new Intent(this, ArticleDetailActivity.class);
        // The article id is passed as a string, built by concatenating it with an empty string.
        intent.putExtra(CricStrings.INTENT_ARTICLE_ID, "" + articlesData.getId());
        startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Datum newsObject) {

        Intent intent = new Intent(this, NewsFlipperActivity.class);
        intent.putExtra(CricStrings.INTENT_NEWS_OBJECT, newsObject);
        startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoToLiveStream liveStream) {


        // A subscriber goes straight to the stream with the purchased flag set to true; others get
        // the status 3 low-balance notice or the subscription flow.
        if (isSubscribed()) {
            Intent intent = new Intent(this, LiveStreamActivity.class);
            intent.putExtra(CricStrings.LIVE_MATCH_FOR_STREAM, liveStream.getMatchModel());
            intent.putExtra(CricStrings.IS_LIVE_STREAM_PURCHASED, true);
            startActivity(intent);

        } else {
            if (getAppStart().getUser().getStatus() == 3) {
                CommonUtils.showLowBalance(HomeActivity.this);
            } else {
                goToSubscription();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayTrivia play) {

        // Trivia opens only for subscribers; other users are sent to the subscription flow.
        goToXupActivity();
    }


    /**
     * Keeps the card between a share request that still needs storage permission and
     * onRequestPermissionsResult; it is cleared once a share attempt finishes or fails.
     */
    LinearLayout cardToShare;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LinearLayout linearLayout) {


        // A null card is ignored; this covers the permission retry when no card is pending.
        if (linearLayout == null) return;

        cardToShare = linearLayout;
        // The card's tag is expected to be a MatchModel or null; null shares only the base URL.
        MatchModel matchModel = (MatchModel) linearLayout.getTag();

        // If permission is missing, cardToShare keeps the card so the result for request code 112
        // can retry the share.
        if (Conts.isStoragePermissionGranted(this, 112)) {

            try {
                // RGB_565 has no alpha, so the background drawable, or white when there is none,
                // is painted first and the view is drawn over it.
                Bitmap bitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.RGB_565);
                Canvas c = new Canvas(bitmap);
                Drawable bgDrawable = linearLayout.getBackground();
                if (bgDrawable != null)
                    bgDrawable.draw(c);
                else
                    c.drawColor(Color.WHITE);
                linearLayout.draw(c);
                // The bitmap is saved to the MediaStore image collection, and the returned content
                // URI string is what gets shared.
                String pathofBmp =
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Match", null);


                Uri bmpUri = Uri.parse(pathofBmp);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The text is the base share URL plus MATCH_SHARE_URL, formatted with the match id
                // and the title with spaces turned into hyphens; for example, "Pak vs Ind" becomes
                // "Pak-vs-Ind".
                shareIntent.putExtra(Intent.EXTRA_TEXT, matchModel == null ? CommonUtils.getShareUrlFromTelco() : String.format(CommonUtils.getShareUrlFromTelco() + BuildConfig.MATCH_SHARE_URL, matchModel.getId(), matchModel.getTitle().replaceAll(" ", "-")));
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.setType("image/png");
                startActivity(shareIntent);

                // Cleared after a successful send so a later permission grant does not share the
                // card again.
                cardToShare = null;
            } catch (Exception e) {
                // Any failure while rendering, saving or sending is printed and the pending card
                // is dropped.
                e.printStackTrace();
                cardToShare = null;
            }


        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowModel followingObject) {

        // Sends the user's phone, the four alert flags and the telco; both callbacks are empty, so
        // the screen does not change with the result.
        AppStartModel appStartModel = getAppStart();
        ((CricketApp) getApplication()).providePerRetrofit().follow(appStartModel.getUser().getPhone(), followingObject.isMatchStart(), followingObject.isMatchEnd(), followingObject.isInningAlert(), followingObject.isMatchHighlights(), CricStrings.GLOBAL_TELCO).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, and only for request code 112, the code this
        // activity passes to isStoragePermissionGranted.
        if (grantResults.length > 0 && grantResults[0]
                == PackageManager.PERMISSION_GRANTED && requestCode == 112) {

            // retry sharing the card now that storage permission is granted
            onMessageEvent(cardToShare);


        }
    }


    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // The subscription item and FAQ visibility are refreshed on every open, so they follow
        // state changes made since the last open.
        updateSubUnsubImageMenu();

        // In IN_PAK builds the number is hidden from unsubscribed users; everyone else sees the
        // branch below.
        if (!isSubscribed() && BuildConfig.IN_PAK) {
            subNumberTitle.setVisibility(View.INVISIBLE);

        } else {


            int statusId = getAppStart().getUser().getStatus();
            String phoneNumber = getAppStart().getUser().getPhone();

            // Statuses 1, 2 and 3 show the phone number followed by two spaces, and any other
            // status shows empty text. Status 0 is then hidden, while any other unlisted status
            // stays visible with empty text.
            switch (statusId) {

                case 1:
                    subNumberTitle.setText(phoneNumber + "  ");


                    break;
                case 2:
                    subNumberTitle.setText(phoneNumber + "  ");


                    break;
                case 3:

                    subNumberTitle.setText(phoneNumber + "  ");


                    break;
                default:
                    subNumberTitle.setText("");

            }
            if (statusId == 0) {

                subNumberTitle.setVisibility(View.INVISIBLE);
            } else {


                subNumberTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }


    void updateSubUnsubImageMenu() {

        // FAQ visibility is refreshed together with the subscription item.
        hideAndShowFAQitemFromSideMenu();
        MenuItem subscriptionItem = navigationView.getMenu().findItem(R.id.nav_subscription);
        // Subscribe shows only for users who are unsubscribed and whose status is not 3;
        // subscribers and status 3 see Unsubscribe.
        if (!isSubscribed() && !(getAppStart().getUser().getStatus() == 3)) {


            subscriptionItem.setTitle("Subscribe");
            subscriptionItem.setIcon(R.drawable.subscribe_side);
        } else {

            subscriptionItem.setTitle("Unsubscribe");
            subscriptionItem.setIcon(R.drawable.unsubscribe_side);
        }

    }



    @Override
    protected void onResume() {
        super.onResume();

        // The token check runs on every resume, so a token that changes in the background is sent
        // the next time the screen returns.
        checkIfFcmTokenUpdated();
        // The snapshot is refreshed because subscription state may have changed on another screen.
        appStartModel = getAppStart();
        hideAndShowFAQitemFromSideMenu();


    }

    @Override
    public void onBackPressed() {


        // The drawer closes first; a non-home page returns to Home through the presenter; only on
        // Home does back fall through to the default behavior.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            collapseSideMenu();
        } else if (homePager.getCurrentItem() != 0) {

            mPresenter.sideMenuClick(SideMenuEnum.HOME);


        } else {

            super.onBackPressed();
        }
    }

    private void hideAndShowFAQitemFromSideMenu() {
        // FAQ is visible only for subscribed users on the cricketTelenorZong flavor (compared
        // case-insensitively) whose telco id is 7.
        if (isSubscribed() && BuildConfig.FLAVOR.equalsIgnoreCase("cricketTelenorZong") && getAppStart().getUser().getTelco_id() == 7) {
            navigationView.getMenu().findItem(R.id.nav_faqs).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.nav_faqs).setVisible(false);
        }

    }


    private void showWelcomeMessage() {
        // FIRST_RUN defaults to true, so a fresh install counts as a first run.
        Boolean firstRun = SharedPrefs.getBoolean(this, CricStrings.FIRST_RUN, true);
        com.ralrirex.cricket.Model.AppStart.User user = appStartModel.getUser();
        int status = user.getStatus();

        // The welcome shows on a first run for status 0 with a non-zero free trial; an empty
        // message returns early, which skips nothing below, because the second dialog needs a
        // free-trial value of 0.
        if (firstRun && status == 0 && user.getFreeTrial() != 0) {
            String msg = user.getWelcomeFreeTrial();
            if (msg.equalsIgnoreCase("")) {
                return;
            }

            CustomAlertView welcomeDialog = new CustomAlertView(this);
            welcomeDialog.initDialog(appName, msg);

            welcomeDialog.positiveIB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    welcomeDialog.dialog.dismiss();
                    // FIRST_RUN is cleared only from the positive button, not when the dialog is
                    // built.
                    SharedPrefs.savePref(HomeActivity.this, CricStrings.FIRST_RUN, false);
                }
            });

            welcomeDialog.nagativeIB.setVisibility(View.GONE);

        } else {
            // When the welcome condition fails, the first run is marked as done at once.
            SharedPrefs.savePref(this, CricStrings.FIRST_RUN, false);

        }

        // This check does not read FIRST_RUN, so status 0 with a free-trial value of 0 reaches the
        // free-trial-over dialog on every initView in IN_PAK builds.
        if (status == 0 && user.getFreeTrial() == 0) {
            String msg = user.getFreeTrialOverMsg();
            if (msg.equalsIgnoreCase("")) {
                return;
            }
            CustomAlertView welcomeDialog = new CustomAlertView(this);
            welcomeDialog.initDialog(appName, msg);
            welcomeDialog.positiveIB.setText("SUBSCRIBE");
            welcomeDialog.nagativeIB.setText("CANCEL");
            welcomeDialog.positiveIB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Subscribe goes through the presenter's subscription flow before the dialog
                    // is dismissed.
                    mPresenter.sideMenuClick(SideMenuEnum.SUBSCRIBE);
                    welcomeDialog.dialog.dismiss();
                }
            });

            welcomeDialog.nagativeIB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    welcomeDialog.dialog.dismiss();

                }
            });


        }

    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        try {
            // The only button is Update and the dialog cannot be cancelled, so the user can leave
            // it only by going to the given URL.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Update Available")
                    .setMessage("A new version of " + appName + " App is available. Please update to enjoy best user experience.")
                    .setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    redirectStore(updateUrl);
                                }
                            }).setCancelable(false).create();
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and no dialog appears.
            e.printStackTrace();
        }

    }

    private void redirectStore(String updateUrl) {
        // The URL is opened with ACTION_VIEW, so whatever app handles that URI receives it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void onNotificationReceive(String notificationType, String link) {


        Intent i = null;


        // The type is compared case-insensitively with news, article, video and match; the link
        // becomes the intent's data URI for the target screen, and any other type opens nothing.
        if (notificationType.equalsIgnoreCase("news")) {
            i = new Intent(this, NewsFlipperActivity.class);
            i.setData(Uri.parse(link));
        } else if (notificationType.equalsIgnoreCase("article")) {
            i = new Intent(this, ArticleDetailActivity.class);
            i.setData(Uri.parse(link));


        } else if (notificationType.equalsIgnoreCase("video")) {
            i = new Intent(this, CustomPlayerActivity.class);
            i.setData(Uri.parse(link));


        } else if (notificationType.equalsIgnoreCase("match")) {
            i = new Intent(HomeActivity.this, MatchDetailsScreen.class);
            i.setData(Uri.parse(link));

        }


        if (i != null) {
            startActivity(i);
        }


    }

    private void rateUsDailog() {

        // The stored count starts at 0, and a stored -1 stops counting for good.
        int count = SharedPrefs.getInt(this, CricStrings.RATE_US, 0);

        if (count == -1) {
            return;
        }

        count = count + 1;
        // Trace: a stored 3 becomes 4 and sets the flag; every later launch keeps setting it while
        // the count keeps growing.
        if (count >= 4) {

            CricStrings.SHOW_RATE_US_DAILOG = true;
        }

        SharedPrefs.save(this, CricStrings.RATE_US, count);

    }

    public void checkIfFcmTokenUpdated() {
        String fcmStoredToken = SharedPrefs.getString(getApplication(), SharedPrefs.FCM_TOKEN);
        String fcmStoredTokenUpdated = SharedPrefs.getString(getApplication(), SharedPrefs.FCM_TOKEN_UPDATED);
        String currentFcmToken = FirebaseInstanceId.getInstance().getToken();
        // The first check, when FCM_TOKEN_UPDATED is empty, sends the current token by
        // subscription state and writes it to both keys.
        if (fcmStoredTokenUpdated == null || fcmStoredTokenUpdated.isEmpty()) {


            if (isSubscribed()) {
                mPresenter.sendTokenOfAlreadySubscribedUser_XUP(currentFcmToken, this, getAppStart());
            } else {
                mPresenter.sendTokenForFirstTime_XUP(currentFcmToken, this);
            }
            SharedPrefs.save(getApplicationContext(), SharedPrefs.FCM_TOKEN, currentFcmToken);
            SharedPrefs.save(getApplicationContext(), SharedPrefs.FCM_TOKEN_UPDATED, currentFcmToken);

        } else {


            // Later checks compare only with FCM_TOKEN; on a change the token is sent as an update
            // and only FCM_TOKEN is rewritten, so FCM_TOKEN_UPDATED keeps its first value.
            if (!fcmStoredToken.equals(currentFcmToken)) {

                mPresenter.updateXupTriviaUser(currentFcmToken, this);
                SharedPrefs.save(getApplicationContext(), SharedPrefs.FCM_TOKEN, currentFcmToken);
            }

        }

    }

    private void goToXupActivity() {
        // Subscribers go to SplashActivity and everyone else to the subscription flow; unlike the
        // video and match handlers, status 3 is not checked here.
        if (isSubscribed()) {
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            mPresenter.sideMenuClick(SideMenuEnum.SUBSCRIBE);
        }
    }


}
