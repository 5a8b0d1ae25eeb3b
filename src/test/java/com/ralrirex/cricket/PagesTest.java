/*
 * Drives the app's content screens under Robolectric. Each test opens an activity, reads the
 * Intent it starts and opens that Intent itself, so navigation is checked one hand-off at a time
 * rather than through a real activity stack. Every controller made by open goes into the static
 * opened list, and tearDown winds each one down before the next test. All waiting goes through
 * TestSupport.await, which idles the main looper until a condition holds, so helpers such as row,
 * playing and settle can wait for HTTP replies. The last two tests replace the app's server with a
 * paging server built by serve.
 */
package com.ralrirex.cricket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.ralrirex.cricket.CustomPlayer.CustomPlayerActivity;
import com.ralrirex.cricket.FeaturedSeries.View.FeaturedSeriesActivity;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Home.Fragments.NewsPackage.view.NewsFlipperActivity;
import com.ralrirex.cricket.Home.Fragments.NewsPackage.view.NewsFragment;
import com.ralrirex.cricket.Home.Fragments.SeriesPackage.View.SeriesHomeActivity;
import com.ralrirex.cricket.Home.Fragments.VideosPackage.View.VideosFragment;
import com.ralrirex.cricket.LiveStream.LiveStreamActivity;
import com.ralrirex.cricket.Model.EventBusModel.GoToLiveStream;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Utils.CricStrings;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Series, videos, news and the players, opened as HomeActivity opens them, for a subscriber.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Envelope for serve: the %s takes the comma-joined items, so zero items give {"data":[]}.
     */
    static final String DATA = "{\"data\":[%s]}";
    /**
     * Same items nested one level deeper, inside a single tab titled Tab; the paging test waits
     * for exactly one page built from it.
     */
    static final String TAB = "{\"data\":[{\"title\":\"Tab\",\"data\":[%s]}]}";

    /**
     * Static so that tearDown can reach every controller a test opened, including those opened
     * inside helpers.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Created by serve and shared by later serve calls in the same test; tearDown stops it and
     * nulls it so the next test builds a new one.
     */
    static HttpServer server;

    @Before
    public void setUp() {
        // Resets static state left by earlier tests, then subscribes so that screens open for a
        // paid user; subscribe leaves the started list empty, so next() sees only starts caused by
        // the test itself.
        TestSupport.startServers();
        CricStrings.SHOW_RATE_US_DAILOG = false;
        TestSupport.subscribe("03001234567");
    }

    @After
    public void tearDown() {
        // Takes each activity back down in lifecycle order so that none stays resumed into the
        // next test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        if (server != null) server.stop(0);
        server = null;
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    static Intent next(Activity from) {
        // Consumes the head of the started queue, so a second call for the same start returns
        // null.
        return shadowOf(from).getNextStartedActivity();
    }

    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type, int index) {
        // getInt gives 0 when the arguments lack tab, so a fragment with arguments but no tab
        // matches index 0 only; a fragment with no arguments matches any index.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getInt("tab") == index)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    static View row(View parent, int list, int position) {
        // findViewById also returns parent itself when its id is list, so the RecyclerView itself
        // can be passed, as the paging test does.
        RecyclerView rv = parent.findViewById(list);
        // A holder exists only once the adapter has data and the row is laid out, so this waits
        // for the list's reply; rows off screen get no holder, which is why tests scroll first.
        TestSupport.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View find(View view, String text) {
        // isShown requires the view and all its ancestors to be visible, so hidden labels with
        // matching text do not count; the search is depth-first and returns the first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Idles after a Butter Knife click, so that its debouncer lets the next click through. */
    static void click(View view) {
        view.performClick();
        TestSupport.await(() -> true);
    }

    static void settle() {
        // Waits on wall-clock time, idling every 20 ms, so late replies have half a second to land
        // before a negative assertion.
        long end = System.currentTimeMillis() + 500;
        TestSupport.await(() -> System.currentTimeMillis() > end);
    }

    static String playing(Activity player) {
        VideoView video = player.findViewById(R.id.videoView);
        TestSupport.await(() -> shadowOf(video).getVideoURIString() != null);
        return shadowOf(video).getVideoURIString();
    }

    /**
     * Written by the server's handler threads and read by the test thread, hence a thread-safe
     * list holding one page number per request.
     */
    static final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * volatile so the handler picks up a change made mid-test at its next request.
     */
    static volatile int total;
    static volatile String wrap;

    /** Points the app at a server of `total` items, 10 a page, in `wrap` (500 when total < 0); returns the pages asked. */
    static List<String> serve(int total, String wrap) throws Exception {
        PagesTest.total = total;
        PagesTest.wrap = wrap;
        // A later call in the same test only updates total and wrap and returns the same list,
        // uncleared, so requests keep accumulating.
        if (server != null) return asked;
        asked.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A request with no page parameter counts as page 1.
            int page = Integer.parseInt(LocalServers.params(ex).getOrDefault("page", "1"));
            asked.add("" + page);
            List<String> items = new ArrayList<>();
            // Page p holds ids p*10-9 to min(total, p*10): with total 13, page 1 gives 1 to 10,
            // page 2 gives 11 to 13 and page 3 gives none; a negative total gives none on any
            // page.
            for (int i = page * 10 - 9; i <= Math.min(PagesTest.total, page * 10); i++)
                items.add("{\"id\":" + i + ",\"title\":\"Item " + i + "\",\"by\":\"Ed\",\"created_at\":\"2026/12/15 10:07:00 +0500\"}");
            // The static fields are read here at each request, not captured, so the status and
            // envelope follow the latest assignment.
            LocalServers.send(ex, PagesTest.total < 0 ? 500 : 200, String.format(PagesTest.wrap, String.join(",", items)));
        });
        server.start();
        // Overwrites the base URL property set by startServers, so screens opened from now on
        // fetch from this server.
        System.setProperty(LocalServers.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return asked;
    }

    @Test
    public void seriesTabListsSeriesAndOpensItsVideoTabs() {
        HomeActivity home = open(HomeActivity.class, null);
        ((TabLayout) home.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        SeriesHomeActivity list = open(SeriesHomeActivity.class, next(home));
        View first = row(list.findViewById(R.id.fragmentContainer), R.id.pageList, 0);
        assertEquals("Asia Cup 2026", text(first, R.id.pageRowTitle));
        first.performClick();

        FeaturedSeriesActivity series = open(FeaturedSeriesActivity.class, next(list));
        assertEquals("Asia Cup 2026", text(root(series), R.id.tv_title));
        TabLayout tabs = series.findViewById(R.id.tab_layout);
        // Tabs arrive with the series reply, so the count is awaited before the second tab is
        // read.
        TestSupport.await(() -> tabs.getTabCount() == 2);
        assertEquals("Talk", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        View video = row(page(series, FeaturedSeriesActivity.VideosPage.class, 1).getView(), R.id.pageList, 0);
        video.performClick();
        assertEquals("http://127.0.0.1/videos/5.mp4", playing(open(CustomPlayerActivity.class, next(series))));
        // click idles after the tap, so the debouncer does not drop containerBack's click.
        click(series.findViewById(R.id.img_back));
        list.findViewById(R.id.containerBack).performClick();
        assertTrue(series.isFinishing() && list.isFinishing());
    }

    @Test
    public void videosPagePlaysTheTappedVideoOrTheOneALinkNames() {
        HomeActivity home = open(HomeActivity.class, null);
        row(page(home, VideosFragment.class, 0).getView(), R.id.pageList, 0).performClick();
        CustomPlayerActivity player = open(CustomPlayerActivity.class, next(home));
        assertEquals("http://127.0.0.1/videos/1.mp4", playing(player));
        assertEquals("Six over long-on in the final", text(root(player), R.id.playerTitle));

        // Opened from a VIEW link rather than a tap, the player plays video 3, the id in the
        // link's path.
        assertEquals("http://127.0.0.1/videos/3.mp4", playing(open(CustomPlayerActivity.class, link("https://cricket.example/videos/3/a-title"))));
    }

    @Test
    public void newsPageOpensTheTappedItemOrTheOneALinkNames() {
        HomeActivity home = open(HomeActivity.class, null);
        View first = row(page(home, NewsFragment.class, 0).getView(), R.id.pageList, 0);
        String title = text(first, R.id.pageRowTitle);
        first.performClick();
        NewsFlipperActivity news = open(NewsFlipperActivity.class, next(home));
        assertEquals(title, text(root(news), R.id.articleTitle));

        View shown = root(open(NewsFlipperActivity.class, link("https://cricket.example/news/2/x")));
        TestSupport.await(() -> find(shown, "Australia win the ODI series") != null);
    }

    @Test
    public void liveStreamPlaysTheMatchStream() {
        HomeActivity home = open(HomeActivity.class, null);
        MatchModel match = new Gson().fromJson("{\"id\":1,\"title\":\"Final\",\"live_stream_url\":\"http://127.0.0.1/live/1.m3u8\"}", MatchModel.class);
        // startServers cleared the default bus, so no subscriber left from an earlier test
        // receives this event.
        EventBus.getDefault().post(new GoToLiveStream(match));
        assertEquals("http://127.0.0.1/live/1.m3u8", playing(open(LiveStreamActivity.class, next(home))));
    }

    @Test
    public void anEmptyListAndAFailedCallShowTheirMessages() throws Exception {
        serve(0, DATA);
        View empty = root(open(SeriesHomeActivity.class, null));
        TestSupport.await(() -> find(empty, "Nothing to show") != null);
        // Reuses the running server: a negative total switches it to status 500 with an empty JSON
        // object.
        serve(-1, "{}");
        View failed = root(open(SeriesHomeActivity.class, null));
        TestSupport.await(() -> find(failed, CricStrings.SOME_THING_WENT_WRONG) != null);
        View news = root(open(NewsFlipperActivity.class, link("https://cricket.example/news/7")));
        TestSupport.await(() -> find(news, CricStrings.SOME_THING_WENT_WRONG) != null);
    }

    @Test
    public void videoPagesLoadOnlyWhileAPageComesBackFull() throws Exception {
        List<String> asked = serve(13, TAB);
        SeriesModel series = new Gson().fromJson("{\"id\":1,\"title\":\"S\"}", SeriesModel.class);
        FeaturedSeriesActivity activity = open(FeaturedSeriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeaturedSeriesActivity.class).putExtra(FeaturedSeriesActivity.SERIES, series));
        TestSupport.await(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        RecyclerView list = page(activity, FeaturedSeriesActivity.VideosPage.class, 0).getView().findViewById(R.id.pageList);
        // Row 0 being bound means page 1 has loaded, so asked is [1].
        row(list, R.id.pageList, 0);
        // A failed page leaves the rows uncovered and is asked for again on the next scroll.
        total = -1;
        // Row 9 is the last row of page 1; reaching it asks for page 2, which fails for now.
        list.scrollToPosition(9);
        TestSupport.await(() -> asked.size() == 2);
        settle();
        assertNull(find(root(activity), CricStrings.SOME_THING_WENT_WRONG));
        total = 13;
        // Scrolling away and back to the end asks for page 2 again, which now returns ids 11 to
        // 13.
        list.scrollToPosition(0);
        row(list, R.id.pageList, 0);
        list.scrollToPosition(9);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
        // Page 2 returned 3 items, fewer than 10, so reaching the last row asks for nothing more
        // and the log ends at [1, 2, 2].
        list.scrollToPosition(12);
        row(list, R.id.pageList, 12);
        settle();
        assertEquals("[1, 2, 2]", asked.toString());
    }
}
