/*
 * Robolectric tests of HomeActivity's feed against the local servers. startFeed runs the splash
 * until it finishes so its app-start answer is stored, then opens home and waits for eight feed
 * sections. The tests check section order and contents, paging to a second landing page, and which
 * screens item taps start. They also cover the more links after a recreate, the live card's
 * buttons, and how LandingParser types or drops sections. EventBus posts are collected in posted
 * while the test is registered, and tearDown closes the activity and unregisters so nothing
 * carries into the next test.
 */
package com.ralrirex.cricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrirex.cricket.ActivityContainer.View.HomeFragmentContainerActivity;
import com.ralrirex.cricket.CustomParser.LandingParser;
import com.ralrirex.cricket.CustomPlayer.CustomPlayerActivity;
import com.ralrirex.cricket.Home.Activity.SideMenuEnum;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter.HomeFragmentAdapter;
import com.ralrirex.cricket.Home.Fragments.NewsPackage.view.NewsFlipperActivity;
import com.ralrirex.cricket.LiveStream.LiveStreamActivity;
import com.ralrirex.cricket.MatchDetails.View.MatchDetailsScreen;
import com.ralrirex.cricket.Model.EventBusModel.PlayTrivia;
import com.ralrirex.cricket.Model.LandingObjects.Articles.LandingArticlesObject;
import com.ralrirex.cricket.Model.LandingObjects.Gneric.LandingGnericObject;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;
import com.ralrirex.cricket.Model.LandingObjects.News.LandingNewsObject;
import com.ralrirex.cricket.Model.LandingObjects.Rankings.LandingRankingsObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.LandingSeriesObject;
import com.ralrirex.cricket.Model.LandingObjects.Tweet.LandingTweetObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingInHouseObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingVideoObject;
import com.ralrirex.cricket.Model.LiveMatchModels.HomeMatchesObject;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.TimeLine.TimeLineModel;
import com.ralrirex.cricket.Subscription.View.SubscriptionScreen;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.follow_file.FollowModel;
import com.ralrirex.cricket.Xuptrivia.UI.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralrirex.cricket.PagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed as HomeActivity shows it, from the local content server, for a subscriber (or
 * not), after the splash keeps the billing stand-in's app start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    ActivityController<HomeActivity> controller;
    HomeActivity home;
    RecyclerView feed;
    /**
     * Collects events in arrival order; liveCardButtons reads index 0 as the follow and index 1 as
     * the share card.
     */
    final List<Object> posted = new ArrayList<>();

    void startFeed() {
        startFeed(true);
    }

    /**
     * subscriber false skips subscribing the number, so the app start reports a non-subscriber.
     */
    void startFeed(boolean subscriber) {
        TestSupport.startServers();
        if (subscriber) TestSupport.subscribe("03001234567");
        Activity splash = Robolectric.buildActivity(com.ralrirex.cricket.splash.SplashActivity.class).setup().get();
        TestSupport.await(splash::isFinishing);
        // Discards the intent the splash started, so that next() only sees intents started from
        // home.
        shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        feed = home.findViewById(R.id.homeRecyclerView);
        // Eight sections: live matches, timeline, trivia and five landing sections, as the first
        // test lists.
        TestSupport.await(() -> feed.getAdapter().getItemCount() == 8);
    }

    @After
    public void tearDown() {
        // The controller stays null when a test never starts the feed, as in the parser test.
        if (controller != null) controller.pause().stop().destroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus chooses the subscriber by parameter type: a FollowModel from the follow button, a
     * LinearLayout from the share button.
     */
    @Subscribe
    public void onEvent(FollowModel follow) {
        posted.add(follow);
    }

    @Subscribe
    public void onEvent(LinearLayout card) {
        posted.add(card);
    }

    /** The section at the feed's position, scrolled into view and laid out. */
    View section(int position) {
        feed.scrollToPosition(position);
        // A holder exists only once its row is bound and laid out, so the test waits for it
        // instead of reading right after scrolling.
        TestSupport.await(() -> feed.findViewHolderForAdapterPosition(position) != null);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first item of a section's strip. */
    View firstItem(int position) {
        RecyclerView strip = section(position).findViewById(R.id.sectionList);
        // The inner strip binds its items after the section itself, hence this second wait.
        TestSupport.await(() -> strip.getChildCount() > 0);
        return strip.getChildAt(0);
    }

    Intent next() {
        // peek lets the wait leave the intent queued; get then removes it, so each call returns
        // the next started intent in order.
        TestSupport.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    static void opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    List<Object> items() {
        // The adapter's backing list, which grows when the next landing page is appended.
        return ((HomeFragmentAdapter) feed.getAdapter()).getData();
    }

    @Test
    public void feedShowsLiveMatchesTimelineTriviaAndLandingPages() {
        startFeed();
        List<Class<?>> types = new ArrayList<>();
        for (Object item : items()) types.add(item.getClass());
        assertEquals(Arrays.asList(HomeMatchesObject.class, TimeLineModel.class, PlayTrivia.class, LandingVideoObject.class,
                LandingSeriesObject.class, LandingNewsObject.class, LandingArticlesObject.class, LandingRankingsObject.class), types);

        // The first live card's team, score, overs and required run rate come from the local
        // server's match data.
        View live = firstItem(0);
        assertEquals("PAK", text(live, R.id.team1Name));
        assertEquals("172/6", text(live, R.id.team1ScoreWithWickets));
        assertEquals("(16.0)", text(live, R.id.team2Overs));
        assertEquals("RRR 10.50", text(live, R.id.tv_required_rr));
        assertEquals("Latest Videos", text(section(3), R.id.sectionTitle));
        assertEquals(((LandingNewsObject) items().get(5)).getData().get(0).getTitle(),
                text(firstItem(5), R.id.itemTitle));

        // The end of the list loads page 2, which comes back short (its unknown "poll" is dropped).
        section(7);
        // Eight sections plus three from page 2 make eleven; the dropped poll would have been a
        // twelfth.
        TestSupport.await(() -> items().size() == 11);
        assertTrue(items().get(8) instanceof LandingInHouseObject);
        assertTrue(items().get(9) instanceof LandingTweetObject);
        assertTrue(items().get(10) instanceof LandingGnericObject);
        // The tweet section renders as a plain TextView whose text ends with the tweet's status
        // path.
        assertTrue(((TextView) section(9)).getText().toString().endsWith("/status/1868000000000000002"));
    }

    @Test
    public void itemTapsOpenTheirScreens() {
        startFeed();
        // Section 5 is news; its tap passes the tapped Datum to the news flipper under
        // INTENT_NEWS_OBJECT.
        firstItem(5).performClick();
        Intent news = next();
        opens(NewsFlipperActivity.class, news);
        assertEquals(((LandingNewsObject) items().get(5)).getData().get(0).getTitle(),
                ((Datum) news.getSerializableExtra(CricStrings.INTENT_NEWS_OBJECT)).getTitle());

        // For a subscriber, the series strip's first item opens the player with that video.
        firstItem(4).performClick();
        Intent video = next();
        opens(CustomPlayerActivity.class, video);
        assertEquals("Six over long-on in the final", ((DatumVideoObject) video.getSerializableExtra(CricStrings.INTENT_VIDEO)).getTitle());

        // The trivia section opens the trivia part's SplashActivity, not the app launcher of the
        // same name.
        section(2).performClick();
        opens(SplashActivity.class, next());
    }

    @Test
    public void seriesVideoTapSendsAnUnsubscribedUserToSubscribe() {
        // Without subscribing, the same series tap must lead to SubscriptionScreen instead of the
        // player.
        startFeed(false);
        firstItem(4).performClick();
        opens(SubscriptionScreen.class, next());
    }

    @Test
    public void moreLinksOpenTheirPages() {
        startFeed();
        // A home screen the system rebuilds (rotation, restore) keeps its links.
        controller.recreate();
        home = controller.get();
        feed = home.findViewById(R.id.homeRecyclerView);
        TestSupport.await(() -> feed.getAdapter().getItemCount() == 8);
        // The news section's more link switches home's pager to page 3 instead of starting a
        // screen.
        section(5).findViewById(R.id.sectionMore).performClick();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.homeViewPager)).getCurrentItem());

        // The articles section's more link starts the container with the ARTICLES extra.
        section(6).findViewById(R.id.sectionMore).performClick();
        Intent articles = next();
        opens(HomeFragmentContainerActivity.class, articles);
        assertEquals(SideMenuEnum.ARTICLES, articles.getSerializableExtra("fragType"));
    }

    @Test
    public void liveCardButtons() {
        startFeed();
        // Registered only now, so posts made during startup are not collected.
        EventBus.getDefault().register(this);
        View card = firstItem(0);
        card.performClick();
        Intent match = next();
        opens(MatchDetailsScreen.class, match);

        card.findViewById(R.id.liveStreamView).performClick();
        Intent stream = next();
        opens(LiveStreamActivity.class, stream);
        // The stream screen receives the card's match, id 1, as a serializable extra.
        assertEquals(1, ((MatchModel) stream.getSerializableExtra(CricStrings.LIVE_MATCH_FOR_STREAM)).getId());

        card.findViewById(R.id.img_follow).performClick();
        // The follow post carries an isMatchStart value of 1.
        assertEquals(1, ((FollowModel) posted.get(0)).isMatchStart());

        // Idling the main looper runs pending work before share is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(R.id.shareLiveCard).performClick();
        // The share post is the card view itself, tagged with the match it shows.
        assertEquals(1, ((MatchModel) ((LinearLayout) posted.get(1)).getTag()).getId());
    }

    @Test
    public void landingParserTypesKnownSectionsAndSkipsTheRest() throws Exception {
        // Of the seven entries, only news, tweet and in-house content are kept, in that order.
        // Poll, the entry without a type, liveMatch and Video are dropped, which leaves three.
        List<Object> parsed = new LandingParser(RuntimeEnvironment.getApplication()).parseLandingJson(
                "[{'type':'news','title':'N','data':[{'id':7,'title':'T'}]},{'type':'poll'},{'title':'no type'},"
                        + "{'type':'liveMatch'},{'type':'Video'},{'type':'tweet','data':[{'tweet_id':'9'}]},"
                        + "{'type':'in_house_content','data':[]}]");
        assertEquals(3, parsed.size());
        assertEquals("T", ((LandingNewsObject) parsed.get(0)).getData().get(0).getTitle());
        assertEquals("9", ((LandingTweetObject) parsed.get(1)).getData().get(0).getTweet_id());
        assertTrue(parsed.get(2) instanceof LandingInHouseObject);
        // An in-house entry without a title keeps a null title rather than an empty string.
        assertNull(((LandingInHouseObject) parsed.get(2)).getTitle());
    }
}
