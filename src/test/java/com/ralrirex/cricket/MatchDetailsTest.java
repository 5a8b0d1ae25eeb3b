/*
 * Robolectric tests for MatchDetailsScreen, opened the way the app opens it, either through
 * CommonUtils.toMatchDetailActivity or a notification link handled by HomeActivity, against the
 * local servers started before each test. Matches are fetched with the app's own Retrofit service;
 * stale() and PagesTest.serve reshape those answers to test reloading, while setting
 * PagesTest.total to -1 makes calls fail and 0 lets them succeed. The last tests run
 * BallByBallViewHolder and SummaryParser directly, with no screen.
 */
package com.ralrirex.cricket;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.CustomParser.SummaryParser;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.MatchDetails.Fragments.BallByBallPackage.View.BallByBallViewHolder;
import com.ralrirex.cricket.MatchDetails.View.MatchDetailsScreen;
import com.ralrirex.cricket.Model.MatchDetails.Videos.TimeLine;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.PusherUpdate;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Match details: the screen as the app opens it, its three tabs against the content
 * server, then the ball label and SummaryParser rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {

    final Application app = RuntimeEnvironment.getApplication();
    final Gson gson = new Gson();

    @Before
    public void setUp() {
        TestSupport.startServers();
    }

    /**
     * A blocking call on the app's Retrofit service; body() is null if the server answers with an
     * error status.
     */
    MatchModel match(int id) throws Exception {
        return ((CricketApp) app).providePerRetrofit().getScorecardData(id, CricStrings.GLOBAL_TELCO).execute().body();
    }

    @After
    public void tearDown() {
        // Reuses PagesTest's cleanup, since these tests change PagesTest's static server and
        // total.
        new PagesTest().tearDown();
    }

    /** Match 1 as an earlier answer had it: its first innings only, under a shorter title. */
    MatchModel stale() throws Exception {
        // Round-trips match 1 through a JSON tree, dropping the second innings and shortening the
        // title with a plain text replace, so a later reload shows visibly different data.
        JsonObject match = gson.toJsonTree(match(1)).getAsJsonObject();
        match.getAsJsonArray("innings").remove(1);
        return gson.fromJson(gson.toJson(match).replace("Final, Pakistan vs India", "Final"), MatchModel.class);
    }

    /**
     * Kept so a test can run the screen through destroy.
     */
    ActivityController<MatchDetailsScreen> controller;

    /** Opens the screen as HomeActivity's match route does, through CommonUtils. */
    MatchDetailsScreen open(MatchModel match) {
        // A plain activity acts as the caller, and its started intent is what builds the screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.toMatchDetailActivity(from, match, false);
        controller = Robolectric.buildActivity(MatchDetailsScreen.class, shadowOf(from).getNextStartedActivity()).setup();
        return controller.get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryTabShowsTheKeptSectionsInOrder() throws Exception {
        MatchDetailsScreen screen = open(match(1));
        assertEquals("Final, Pakistan vs India", text(screen, R.id.matchTitle));
        TabLayout tabs = screen.findViewById(R.id.matchTabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Ball by Ball", tabs.getTabAt(2).getText());
        // The summary list is the pager's first child; each adapter item is a map whose "title"
        // gives the section heading.
        ListView summary = (ListView) ((ViewPager) screen.findViewById(R.id.matchPager)).getChildAt(0);
        TestSupport.await(() -> summary.getAdapter() != null);
        ArrayList<Object> titles = new ArrayList<>();
        for (int i = 0; i < summary.getAdapter().getCount(); i++) titles.add(((java.util.Map) summary.getAdapter().getItem(i)).get("title"));
        assertEquals(Arrays.asList("Match", "Timeline", "Overs", "Videos", "Tweet", "Articles"), titles);
        screen.findViewById(R.id.matchBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notificationLinkLoadsTheMatch() {
        TestSupport.subscribe("03001234567");
        // The screen reads match id 2 from the link path and loads that match's title from the
        // server.
        Intent notification = new Intent(app, HomeActivity.class).putExtra("type", "match")
                .putExtra("link", "https://example.com/live/2/3rd-ODI-England-vs-Australia");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, notification).setup().get();
        Intent link = shadowOf(home).getNextStartedActivity();
        MatchDetailsScreen screen = Robolectric.buildActivity(MatchDetailsScreen.class, link).setup().get();
        TestSupport.await(() -> text(screen, R.id.matchTitle).equals("3rd ODI, England vs Australia"));
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.matchTabs)).getTabCount());
    }

    @Test
    public void scorecardShowsInningsTogglesAndTakesTheReloadedMatch() throws Exception {
        MatchDetailsScreen screen = open(stale());
        ((ViewPager) screen.findViewById(R.id.matchPager)).setCurrentItem(1);
        ExpandableListView innings = screen.findViewById(R.id.expandable_list_view);
        TestSupport.await(() -> innings.getExpandableListAdapter() != null);
        // Two innings groups show, with the last one already expanded.
        assertEquals(2, innings.getExpandableListAdapter().getGroupCount());
        assertTrue(innings.isGroupExpanded(1));
        assertEquals("PAK opted to bat", text(screen, R.id.toss_info));
        assertEquals(View.GONE, screen.findViewById(R.id.match_score_needed).getVisibility());
        assertEquals("172/6 (20.0)", text(screen, R.id.cardTeam1Score));
        // Clicking the first group row expands it too.
        innings.performItemClick(innings.getChildAt(0), 0, 0);
        assertTrue(innings.isGroupExpanded(0));
        assertEquals("Final", text(screen, R.id.match_number));
        // Thirty seconds of main-looper time bring the reload, which restores the full title and
        // shows the runs-needed line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestSupport.await(() -> text(screen, R.id.match_number).equals("Final, Pakistan vs India"));
        assertTrue(screen.findViewById(R.id.match_score_needed).isShown());
        assertEquals("India need 42 runs in 24 balls", text(screen, R.id.match_score_needed));
        controller.pause().stop().destroy();
        // Destroying the screen leaves no subscriber for live updates.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(PusherUpdate.class));
    }

    static String snack(Activity a) {
        // Null when no snackbar is showing.
        return a.findViewById(R.id.snackbar_text) == null ? null : text(a, R.id.snackbar_text);
    }

    @Test
    public void failedCallsOfferRetryOnBallByBallAndScorecard() throws Exception {
        MatchModel match = match(1);
        JsonObject answer = gson.toJsonTree(match).getAsJsonObject();
        // The served answer adds the ball-by-ball timelines so a successful retry has 10 balls to
        // show.
        answer.add("timelines", gson.toJsonTree(((CricketApp) app).providePerRetrofit()
                .fetchBallByBallData(1, 21, CricStrings.GLOBAL_TELCO).execute().body().getTimeLines()));
        // With -1 the first calls fail, so the ball-by-ball tab shows the generic error.
        PagesTest.serve(-1, answer.toString());
        MatchDetailsScreen screen = open(match);
        ViewPager pager = screen.findViewById(R.id.matchPager);
        pager.setCurrentItem(2);
        View list = screen.findViewById(R.id.list_parent);
        RecyclerView balls = screen.findViewById(R.id.recyclerView);
        TestSupport.await(() -> CricStrings.SOME_THING_WENT_WRONG.equals(snack(screen)));
        PagesTest.total = 0;
        screen.findViewById(R.id.snackbar_action).performClick();
        TestSupport.await(() -> balls.getAdapter() != null && balls.getAdapter().getItemCount() == 10);

        // Failing again, the scorecard hides its list and shows the no-internet message; a retry
        // with calls working shows it again.
        PagesTest.total = -1;
        pager.setCurrentItem(1);
        TestSupport.await(() -> list.getVisibility() == View.GONE && CricStrings.NO_INTERNET.equals(snack(screen)));
        PagesTest.total = 0;
        screen.findViewById(R.id.snackbar_action).performClick();
        TestSupport.await(() -> list.getVisibility() == View.VISIBLE
                && ((ExpandableListView) screen.findViewById(R.id.expandable_list_view)).getExpandableListAdapter() != null);

        pager.setCurrentItem(2);
        // Stopped, the server drops the connection.
        PagesTest.server.stop(0);
        PagesTest.server = null;
        // Scrolling to the last ball asks for older balls; with the server gone this fails, shows
        // the error and hides the progress bar.
        balls.scrollToPosition(9);
        TestSupport.await(() -> CricStrings.SOME_THING_WENT_WRONG.equals(snack(screen)));
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void ballByBallRefreshEndsTheShimmerAndTheSpinner() throws Exception {
        MatchModel match = match(1);
        JsonElement timelines = gson.toJsonTree(((CricketApp) app).providePerRetrofit()
                .fetchBallByBallData(1, 21, CricStrings.GLOBAL_TELCO).execute().body().getTimeLines());
        JsonObject answer = gson.toJsonTree(match).getAsJsonObject();
        // With no timelines the shimmer stays visible.
        answer.add("timelines", new JsonArray());
        PagesTest.serve(0, answer.toString());
        MatchDetailsScreen screen = open(match);
        ((ViewPager) screen.findViewById(R.id.matchPager)).setCurrentItem(2);
        RecyclerView balls = screen.findViewById(R.id.recyclerView);
        TestSupport.await(() -> balls.getAdapter() != null);
        View shimmer = screen.findViewById(R.id.ballShimmer);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        // The same answer now carries timelines for the pull to load.
        answer.add("timelines", timelines);
        PagesTest.serve(0, answer.toString());
        View parent = balls;
        while (!(parent instanceof SwipeRefreshLayout)) parent = (View) parent.getParent();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) parent;
        pull(swipe);
        // A successful pull shows 10 balls, stops the spinner and hides the shimmer; a failed pull
        // also stops the spinner.
        TestSupport.await(() -> balls.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());
        assertEquals(View.INVISIBLE, shimmer.getVisibility());
        PagesTest.total = -1;
        pull(swipe);
        TestSupport.await(() -> CricStrings.SOME_THING_WENT_WRONG.equals(snack(screen)));
        assertFalse(swipe.isRefreshing());
    }

    /** A pull to refresh: the spinner shows and the layout's listener is called. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // setRefreshing only shows the spinner and does not call the listener, so the private
        // mListener field is read by reflection and called directly.
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void ballByBallShowsTheTimelineTheChartCardAndOlderPages() throws Exception {
        MatchDetailsScreen screen = open(stale());
        ((ViewPager) screen.findViewById(R.id.matchPager)).setCurrentItem(2);
        RecyclerView balls = screen.findViewById(R.id.recyclerView);
        TestSupport.await(() -> balls.getAdapter() != null && balls.getAdapter().getItemCount() == 10);
        RecyclerView cards = screen.findViewById(R.id.matchCardRecyclerView);
        // The card carries the full title even though the opened match had the short one.
        TestSupport.await(() -> ((TextView) cards.getChildAt(0).findViewById(R.id.cardTitle)).getText().toString()
                .equals("Asia Cup 2026 - Final, Pakistan vs India"));
        balls.scrollToPosition(9);
        // Scrolling to the last of the 10 balls loads an older page, giving 12.
        TestSupport.await(() -> balls.getAdapter().getItemCount() == 12);
    }

    String label(String ball) {
        // Builds a row for ball 1.1 with one coloured tag, runs the holder on it and returns the
        // score label; checked exceptions become an AssertionError so tests need no throws clause.
        View row = LayoutInflater.from(app).inflate(R.layout.row_ball, null);
        TimeLine timeLine = gson.fromJson("{'ball':{'title':'1.1'," + ball + "},'tags':[{'color_code':'#FF0000'}]}", TimeLine.class);
        try {
            new BallByBallViewHolder(row).updateData(timeLine);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ((TextView) row.findViewById(R.id.ballScore)).getText().toString();
    }

    @Test
    public void ballLabelNamesTheExtraOrTheWicket() {
        // A no-ball adds runs and wide extras (4 + 1 = 5) and names the no-ball rather than the
        // wicket; a leg bye adds scored runs (2 + 1 = 3); a wicket with no extra reads "Out " with
        // a trailing space and hides the runs.
        assertEquals("5nb", label("'no_ball':true,'runs_scored':4,'extra_wide_runs':1,'wicket':true"));
        assertEquals("2wd", label("'wide_ball':true,'extra_wide_runs':2"));
        assertEquals("3lb", label("'extra_leg_bye':2,'runs_scored':1"));
        assertEquals("1b", label("'extra_bye':1"));
        assertEquals("Out ", label("'wicket':true,'runs_scored':1"));
        assertEquals("6", label("'runs_scored':6"));
    }

    @Test
    public void summaryParserKeepsItsOrderAndDropsEmptyOrScheduledSections() throws Exception {
        SummaryParser parser = new SummaryParser(app);
        // Every section here is empty, null or a scheduled match, except articles, so only
        // articles is kept.
        LinkedHashMap<String, Object> kept = parser.parseSummaryObject(("{'match':{'id':1,'match_state':'Scheduled'},'timeline_videos':{'timelines':[]},"
                + "'overs':[],'videos':{},'tweet':null,'articles':[{'id':1}]}").replace('\'', '"'));
        assertEquals(Arrays.asList("articles"), new ArrayList<>(kept.keySet()));
        // The same parser again: the order holds.
        kept = parser.parseSummaryObject(("{'articles':[{'id':1}],'tweet':{'tweet_id':'9'},"
                + "'videos':{'timelines':[{'id':1}]},'overs':[{'over_number':1},{'over_number':2}],"
                + "'timeline_videos':{'timelines':[{'id':2}]},'match':{'id':1,'match_state':'Started'}}").replace('\'', '"'));
        assertEquals(Arrays.asList("match", "timeline_videos", "overs", "videos", "tweet", "articles"), new ArrayList<>(kept.keySet()));
    }
}
