/*
 * Robolectric tests that drive HomeActivity the way the app launches it: SplashActivity runs to
 * its finish first, then a HomeActivity is built and the test checks which screen, dialog or
 * network request follows a tab, a side-menu tap, a posted EventBus event or notification extras.
 * The ctl and home fields hold the current screen, so start() tears down an earlier one before
 * building the next. next() and dialogText() read what the last step left behind. Static flags on
 * SubscriptionServer and the number given to TestSupport.subscribe decide which branch the home
 * takes, so tests set them before calling start(). recorder() points the app's base URL property
 * at a local socket so a test can wait for one exact request line.
 */
package com.ralrirex.cricket;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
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
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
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
import com.ralrirex.cricket.Xuptrivia.datamodels.User;
import com.ralrirex.cricket.splash.SplashActivity;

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
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Scanner;

import localserver.LocalServers;
import localserver.SubscriptionServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home screen as the app starts it, after the splash keeps the billing stand-in's app start. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Used for shared preferences and intents that need no activity.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown and the next start() can run the old screen through pause, stop and
     * destroy.
     */
    ActivityController<HomeActivity> ctl;
    HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.startServers();
        // The rate-us flag is static, and starting a subscribed home can set it (see
        // rateUsCounter), so it is cleared so each test sees only its own starts.
        CricStrings.SHOW_RATE_US_DAILOG = false;
    }

    @After
    public void tearDown() {
        if (ctl != null) ctl.pause().stop().destroy();
        // requiredVersion is static and startDialogs changes it, so it is put back after every
        // test.
        ForceUpdateChecker.requiredVersion = "";
    }

    /**
     * Runs the splash until it finishes, then drops the HomeActivity intent the splash started, so
     * the test builds the home itself with its own intent (null gives a plain launch).
     */
    void start(Intent intent) {
        // A test may call start several times, for example after changing a server flag; the
        // earlier home is destroyed before the new one is built.
        if (ctl != null) ctl.pause().stop().destroy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(splash::isFinishing);
        shadowOf(splash).getNextStartedActivity();
        ctl = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = ctl.get();
    }

    void start() {
        start(null);
    }

    /**
     * Subscribes the number first, so the home starts in the subscribed state.
     */
    void startSubscribed() {
        TestSupport.subscribe("03001234567");
        start();
    }

    String next() {
        return next(home);
    }

    /**
     * Gives the simple class name of the next started activity, e.g.
     * "com.ralrirex.cricket.SubscriptionScreen" becomes "SubscriptionScreen". An intent with no
     * component (a share or permission request) gives its action, and null means nothing was
     * started. Each call consumes one intent, so back-to-back asserts see successive starts.
     */
    static String next(Activity activity) {
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    Menu menu() {
        return ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
    }

    /**
     * Runs the navigation view's handler for the item, as a tap on that row would.
     */
    void tap(int menuId) {
        menu().performIdentifierAction(menuId, 0);
    }

    /**
     * Null when there is no dialog or the latest one is no longer showing, so
     * assertNull(dialogText()) means no dialog is up; android.R.id.message is the alert's message
     * view.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    /**
     * button1 is the alert's positive button; idling the main looper runs the work the click posts
     * before the next assertion.
     */
    static void ok() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets tests write JSON with single quotes: "{'id':2}" becomes {"id":2} before Gson parses it.
     */
    static <T> T model(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    /**
     * Joins the visible text of the whole window, so a test can wait for loaded content without
     * knowing its views.
     */
    static String text(Activity activity) {
        return shadowOf(activity.getWindow().getDecorView()).innerText();
    }

    /** Runs the drawer's slide as drawn frames would. */
    void settle() {
        // Fifty 20 ms steps give one second of main-looper time, and computeScroll advances the
        // drawer's slide on each step so an open or close finishes.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.findViewById(R.id.drawerLayout).computeScroll();
        }
    }

    void post(Object event) {
        EventBus.getDefault().post(event);
        // Idling runs the handler's main-thread work, so any activity it starts is recorded before
        // next() reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsTitleBarAndBack() {
        startSubscribed();
        TabLayout tabs = home.findViewById(R.id.sliding_tabs);
        ViewPager pager = home.findViewById(R.id.homeViewPager);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Tab 2 switches the pager and sets the title to "Videos".
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Videos", ((TextView) home.findViewById(R.id.homeTitle)).getText().toString());
        // Tab 1 starts SeriesHomeActivity instead of paging, and the selection goes back to tab 2.
        tabs.getTabAt(1).select();
        assertEquals("SeriesHomeActivity", next());
        assertEquals(2, tabs.getSelectedTabPosition());
        // Tab 4 opens the side drawer instead of a page.
        tabs.getTabAt(4).select();
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Back first closes an open drawer, then returns the pager to page 0, and only then
        // finishes.
        home.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // A second presenter on the same home checks that each tab selection checks its side-menu
        // item; tabs 3 and 4 both check nav_news.
        HomePresenterClass presenter = new HomePresenterClass(home, home, null, null, null, null);
        int[] items = {R.id.nav_home, R.id.nav_series, R.id.nav_videos, R.id.nav_news, R.id.nav_news};
        for (int i = 0; i < items.length; i++) {
            presenter.onTabSelection(tabs.getTabAt(i));
            assertTrue(menu().findItem(items[i]).isChecked());
        }
    }

    @Test
    public void sideMenuOpensItsScreens() {
        // Unsubscribed, both the following and subscription rows lead to SubscriptionScreen.
        start();
        tap(R.id.nav_following);
        assertEquals("SubscriptionScreen", next());
        tap(R.id.nav_subscription);
        assertEquals("SubscriptionScreen", next());
        startSubscribed();
        tap(R.id.nav_trivia);
        assertEquals("QuizRules", next());
        tap(R.id.nav_faqs);
        assertEquals("FaqActivity", next());
        // With the low-balance flag, following starts nothing and a dialog about the balance shows
        // instead.
        SubscriptionServer.lowBalance = true;
        start();
        tap(R.id.nav_following);
        assertNull(next());
        assertTrue(dialogText().contains("balance"));

        // With no active network, rankings starts no page and the home shows the no-internet text.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(R.id.nav_rankings);
        settle();
        assertNull(next());
        assertTrue(text(home).contains(CricStrings.NO_INTERNET));
    }

    /**
     * Builds the container page from the intent the menu tap started and waits until the server's
     * content shows the given text.
     */
    HomeFragmentContainerActivity page(int menuId, String text) {
        tap(menuId);
        HomeFragmentContainerActivity page = Robolectric.buildActivity(HomeFragmentContainerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> text(page).contains(text));
        return page;
    }

    @Test
    public void sideMenuPagesListTheirItems() {
        start();
        HomeFragmentContainerActivity results = page(R.id.nav_results, "Australia won by 5 wickets");
        ViewGroup list = results.findViewById(R.id.pageList);
        // The first result row leads to SubscriptionScreen while unsubscribed; after subscribing,
        // the same row opens MatchDetailsScreen, so the check happens at tap time.
        list.getChildAt(0).performClick();
        assertEquals("SubscriptionScreen", next(results));
        TestSupport.subscribe("03001234567");
        list.getChildAt(0).performClick();
        assertEquals("MatchDetailsScreen", next(results));
        results.findViewById(R.id.containerBack).performClick();
        assertTrue(results.isFinishing());
        page(R.id.nav_articles, "The art of the yorker");
        page(R.id.nav_rankings, "1. India");
        page(R.id.nav_teams, "England");
        page(R.id.nav_following, "PAK");
        // A second number whose follows list is empty gets the "No data found" page.
        TestSupport.subscribe("03111234567");
        start();
        page(R.id.nav_following, "No data found");

        // Points the base URL at loopback port 1, where the teams call fails and the page shows
        // the generic error.
        System.setProperty(LocalServers.PROPERTY, "http://127.0.0.1:1/");
        page(R.id.nav_teams, CricStrings.SOME_THING_WENT_WRONG);
    }

    @Test
    public void startDialogs() {
        // With a free trial the first start greets the user, and confirming stores FIRST_RUN as
        // false.
        SubscriptionServer.freeTrial = true;
        start();
        assertEquals("Enjoy your free trial.", dialogText());
        ok();
        assertFalse(SharedPrefs.getBoolean(app, CricStrings.FIRST_RUN, true));
        // Once the trial is over, confirming the dialog opens SubscriptionScreen.
        SubscriptionServer.freeTrial = false;
        start();
        assertEquals("Your free trial is over. Subscribe to watch live matches and videos.", dialogText());
        ok();
        assertEquals("SubscriptionScreen", next());

        // Required version 1.5 gives no dialog while 1.6 gives the update prompt, whose confirm
        // opens the store URL.
        ForceUpdateChecker.requiredVersion = "1.5";
        startSubscribed();
        assertNull(dialogText());
        ForceUpdateChecker.requiredVersion = "1.6";
        start();
        assertTrue(dialogText().startsWith("A new version of Cricket App"));
        ok();
        assertEquals(Uri.parse(ForceUpdateChecker.storeUrl), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void notificationLinksOpenTheirScreens() {
        // Each pair is a notification type and the screen it should open; "poll" opens nothing.
        String[][] links = {{"news", "NewsFlipperActivity"}, {"article", "ArticleDetailActivity"},
                {"video", "CustomPlayerActivity"}, {"Match", "MatchDetailsScreen"}, {"poll", null}};
        TestSupport.subscribe("03001234567");
        for (String[] link : links) {
            start(new Intent(app, HomeActivity.class).putExtra("type", link[0]).putExtra("link", "http://a.example/x/2"));
            // Peeked before next() consumes it, so the link passed on as the intent's data can be
            // checked after.
            Intent opened = shadowOf(home).peekNextStartedActivity();
            assertEquals(link[1], next());
            if (opened != null) assertEquals("http://a.example/x/2", opened.getDataString());
        }
    }

    @Test
    public void eventRoutesOpenScreensBehindTheGate() {
        MatchModel over = model("{'id':2,'match_state':'Over'}", MatchModel.class);
        DatumVideoObject video = model("{}", DatumVideoObject.class);
        Object[] events = {over, video, new GoToLiveStream(over), new PlayTrivia(""), model("{}", ArticlesData.class), model("{}", Datum.class)};
        String[] screens = {"MatchDetailsScreen", "CustomPlayerActivity", "LiveStreamActivity", "SplashActivity", "ArticleDetailActivity", "NewsFlipperActivity"};
        start();
        // A scheduled match opens its details without a subscription.
        post(model("{'match_state':'Scheduled'}", MatchModel.class));
        assertEquals("MatchDetailsScreen", next());
        // Only the first four events are posted here: a finished match, a video, a live stream and
        // trivia each lead to SubscriptionScreen when unsubscribed.
        for (int i = 0; i < 4; i++) {
            post(events[i]);
            assertEquals("SubscriptionScreen", next());
        }
        // A free trial lets the finished match through.
        SubscriptionServer.freeTrial = true;
        start();
        post(over);
        assertEquals("MatchDetailsScreen", next());

        SubscriptionServer.freeTrial = false;
        startSubscribed();
        // Subscribed, every event opens its screen in the same order as the screens array.
        for (int i = 0; i < events.length; i++) {
            post(events[i]);
            assertEquals(screens[i], next());
        }
        // Low balance blocks the video and shows the balance dialog.
        SubscriptionServer.lowBalance = true;
        start();
        post(video);
        assertNull(next());
        assertTrue(dialogText().contains("balance"));
    }

    @Test
    public void liveCardIsSharedAsImageWithItsLink() {
        startSubscribed();
        LinearLayout card = new LinearLayout(home);
        // Gives the card a 200 by 100 size.
        card.layout(0, 0, 200, 100);
        card.setTag(model("{'id':42,'title':'Pak vs Ind'}", MatchModel.class));
        post(card);
        // The first share of a card only asks for the storage permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host has no media store: a stream takes the image.
        shadowOf(home.getContentResolver()).setNextDatabaseIdForInserts(0);
        String image = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1";
        shadowOf(home.getContentResolver()).registerOutputStream(Uri.parse(image), new ByteArrayOutputStream());
        // Request code 112 with a grant resumes the share: ACTION_SEND carries the live link built
        // from id 42 and the title with spaces turned into hyphens ("Pak vs Ind" to "Pak-vs-Ind"),
        // plus the inserted image's URI as the stream.
        home.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://scoreline.example/live/42/Pak-vs-Ind", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    /** Points the app at a socket; expect waits for a request with the given first line. */
    static ServerSocket recorder() throws Exception {
        // Port 0 takes any free port; the 30 s accept timeout makes expect fail with a timeout
        // instead of hanging.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        server.setSoTimeout(30000);
        // The app's calls now go to this socket.
        System.setProperty(LocalServers.PROPERTY, "http://127.0.0.1:" + server.getLocalPort() + "/");
        return server;
    }

    /**
     * Accepts connections until one's first line, the HTTP request line, matches; other requests
     * are closed without a reply.
     */
    static void expect(ServerSocket server, String line) throws Exception {
        while (true) {
            try (Socket client = server.accept()) {
                if (line.equals(new Scanner(client.getInputStream()).nextLine())) return;
            }
        }
    }

    @Test
    public void followSendsTheChosenAlerts() throws Exception {
        startSubscribed();
        try (ServerSocket server = recorder()) {
            // The four values map in order to match_start, match_end, inning_alert and
            // match_highlights in the query.
            post(new FollowModel(1, 0, 1, 0));
            expect(server, "GET /api/follow/match?msisdn=03001234567&match_start=1&match_end=0&inning_alert=1&match_highlights=0&telco=mobilink HTTP/1.1");
        }
    }

    @Test
    public void fcmTokenSentFirstThenWhenChanged() throws Exception {
        start();
        // Waits for the first start to write a single log under tag "Xup", then reads the token it
        // stored as sent.
        TestSupport.await(() -> ShadowLog.getLogsForTag("Xup").size() == 1);
        String token = SharedPrefs.getString(app, SharedPrefs.FCM_TOKEN_UPDATED);

        // With the sent token cleared, a subscribed start creates the user carrying that token.
        SharedPrefs.save(app, SharedPrefs.FCM_TOKEN_UPDATED, "");
        startSubscribed();
        TestSupport.await(() -> CommonUtils.getXUPUser(home) != null);
        User user = CommonUtils.getXUPUser(home);
        assertEquals(token, user.fcmToken);

        // A stored token that differs makes the next resume send PUT /users/{id}, after which the
        // current token is stored.
        SharedPrefs.save(app, SharedPrefs.FCM_TOKEN, "old");
        try (ServerSocket server = recorder()) {
            ctl.pause().resume();
            expect(server, "PUT /users/" + user.getId() + " HTTP/1.1");
        }
        assertEquals(token, SharedPrefs.getString(app, SharedPrefs.FCM_TOKEN));
    }

    @Test
    public void unsubscribeFromTheSideMenu() {
        startSubscribed();
        tap(R.id.nav_subscription);
        // The unsubscribe row asks to confirm; confirming shows the success message and the home
        // ends up unsubscribed.
        assertEquals("Are you sure you want to unsubscribe the service?", dialogText());
        ok();
        TestSupport.await(() -> "You have successfully unsubscribed the service.".equals(dialogText()));
        TestSupport.await(() -> !home.isSubscribed());
    }

    @Test
    public void drawerNumberAndSubscriptionItemByStatus() {
        // Cases in order: unsubscribed, subscribed, subscribed with low balance. Only the middle
        // case shows the number (with two trailing spaces) and the FAQ row; the subscription row
        // reads "Unsubscribe" whenever a number is subscribed.
        String[] numbers = {null, "03001234567  ", null};
        String[] items = {"Subscribe", "Unsubscribe", "Unsubscribe"};
        for (int i = 0; i < 3; i++) {
            if (i == 1) TestSupport.subscribe("03001234567");
            // The subscription from case 1 is kept, so case 2 is subscribed but low on balance.
            SubscriptionServer.lowBalance = i == 2;
            start();
            home.findViewById(R.id.menuIcon).performClick();
            settle();
            TextView number = home.findViewById(R.id.subNumber);
            assertEquals(numbers[i], number.getVisibility() == View.VISIBLE ? number.getText().toString() : null);
            assertEquals(items[i], menu().findItem(R.id.nav_subscription).getTitle());
            assertEquals(i == 1, menu().findItem(R.id.nav_faqs).isVisible());
        }
    }

    @Test
    public void rateUsCounter() {
        TestSupport.subscribe("03001234567");
        // Each pair is the stored counter and its value after one start: 0 becomes 1, 3 becomes 4
        // and raises the flag, and -1 stays -1 with no flag.
        for (int[] c : new int[][]{{0, 1}, {3, 4}, {-1, -1}}) {
            CricStrings.SHOW_RATE_US_DAILOG = false;
            SharedPrefs.save(app, CricStrings.RATE_US, c[0]);
            start();
            assertEquals(c[1], SharedPrefs.getInt(app, CricStrings.RATE_US, 0));
            assertEquals(c[1] >= 4, CricStrings.SHOW_RATE_US_DAILOG);
        }
    }
}
