/*
 * Robolectric tests of the articles flow that reuse PagesTest's server setup and view helpers.
 * They cover the side-menu list with its share and image taps, and the detail screen opened from
 * an event, an id extra or either link form. They also cover retries after failed and offline
 * loads, paging, and the FAQ page. Activities are opened through PagesTest.open, and the intents
 * they start are followed with next or the application's shadow. Server answers are swapped per
 * test with serve, which returns a list the paging test reads as the pages requested.
 */
package com.ralrirex.cricket;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View.ArticleDetailActivity;
import com.ralrirex.cricket.ActivityContainer.View.HomeFragmentContainerActivity;
import com.ralrirex.cricket.Home.Activity.FAQ.View.FaqActivity;
import com.ralrirex.cricket.Home.Activity.SideMenuEnum;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Utils.CricStrings;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.ralrirex.cricket.PagesTest.link;
import static com.ralrirex.cricket.PagesTest.next;
import static com.ralrirex.cricket.PagesTest.open;
import static com.ralrirex.cricket.PagesTest.root;
import static com.ralrirex.cricket.PagesTest.row;
import localserver.LocalServers;

import static com.ralrirex.cricket.PagesTest.serve;
import static com.ralrirex.cricket.PagesTest.DATA;
import static com.ralrirex.cricket.PagesTest.find;
import static com.ralrirex.cricket.PagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The articles list from the side menu, the article screen by object, id or link, and
 * the FAQ page.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * The Robolectric application, used to build intents and to read started activities through
     * its shadow.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * setUp and tearDown delegate to this instance, so its server and state are set and cleared
     * around every test; its static helpers are imported above.
     */
    final PagesTest pages = new PagesTest();

    @Before
    public void setUp() {
        pages.setUp();
    }

    @After
    public void tearDown() {
        pages.tearDown();
    }

    /**
     * Opens the container directly with the ARTICLES extra, the same one the side menu sends, and
     * returns its root view.
     */
    View articles() {
        Intent intent = new Intent(app, HomeFragmentContainerActivity.class).putExtra("fragType", SideMenuEnum.ARTICLES);
        return root(open(HomeFragmentContainerActivity.class, intent));
    }

    /**
     * setClass retargets any incoming intent, whether from an event or a link, to
     * ArticleDetailActivity. The wait returns only once the article has filled in a non-empty
     * title.
     */
    ArticleDetailActivity article(Intent intent) {
        ArticleDetailActivity screen = open(ArticleDetailActivity.class, intent.setClass(app, ArticleDetailActivity.class));
        TestSupport.await(() -> title(screen).length() > 0);
        return screen;
    }

    static String title(ArticleDetailActivity screen) {
        return text(root(screen), R.id.articleTitle);
    }

    @Test
    public void sideMenuOpensArticlesWhoseImageOpensAndShareSharesTheArticle() {
        // The menu item must start the container with the ARTICLES extra. The test then opens it
        // by hand, because Robolectric records started activities instead of launching them.
        HomeActivity home = open(HomeActivity.class, null);
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_articles, 0);
        Intent container = next(home);
        assertEquals(SideMenuEnum.ARTICLES, container.getSerializableExtra("fragType"));
        View list = root(open(HomeFragmentContainerActivity.class, container));
        View first = row(list, R.id.rv_data, 0);
        // The expected title is the first article in PagesTest's DATA.
        assertEquals("Why the powerplay decides T20 games", text(first, R.id.tv_title));
        first.findViewById(R.id.img_share).performClick();
        // Share starts a chooser, and the check reads the wrapped inner intent, which must be a
        // SEND.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT).toString().contains("SEND"));
        // Tapping the image starts the detail screen, which the test opens from the recorded
        // intent.
        first.findViewById(R.id.img_main).performClick();
        ArticleDetailActivity screen = article(shadowOf(app).getNextStartedActivity());
        assertEquals("By Ali Raza", text(root(screen), R.id.articleBy));
        // The body is loaded into the WebView as data with a base URL, so the check reads that
        // call's data.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.descriptionWV)).getLastLoadDataWithBaseURL().data.contains("first six overs"));
    }

    @Test
    public void articleScreenTakesTheIdFromTheExtraOrEitherLinkForm() {
        HomeActivity home = open(HomeActivity.class, null);
        // Posting an ArticlesData that carries only an id makes HomeActivity start the detail
        // screen for article 2.
        EventBus.getDefault().post(new Gson().fromJson("{\"id\":2}", ArticlesData.class));
        assertEquals("The art of the yorker", title(article(next(home))));
        // Two link shapes are tried: the id followed by a slug, and a language segment before the
        // articles path. Both must resolve to their article.
        assertEquals("Spin in English conditions", title(article(link("https://cricket.example/articles/3/spin"))));
        ArticleDetailActivity screen = article(link("https://cricket.example/en/articles/4"));
        assertEquals("Five young batters to watch", title(screen));
        // Share goes through a chooser; back then starts HomeActivity and finishes the detail
        // screen.
        PagesTest.click(screen.findViewById(R.id.shareButton));
        assertEquals(Intent.ACTION_CHOOSER, next(screen).getAction());
        PagesTest.click(screen.findViewById(R.id.backButton));
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedArticleCallRetriesTheSameArticle() throws Exception {
        // A serve count of -1 makes the article call fail, so the screen shows the no-internet
        // message with Retry.
        serve(-1, "{}");
        View screen = root(open(ArticleDetailActivity.class, new Intent(app, ArticleDetailActivity.class).putExtra(CricStrings.INTENT_ARTICLE_ID, "2")));
        TestSupport.await(() -> find(screen, CricStrings.NO_INTERNET) != null && find(screen, "Retry") != null);
        // This handler answers only article 2's path, so the retry succeeds only if it asks for
        // the same id again.
        PagesTest.server.createContext("/api/articles/2", ex -> LocalServers.send(ex, 200, "{\"id\":2,\"title\":\"Second\",\"by\":\"Ed\",\"body\":\"b\"}"));
        find(screen, "Retry").performClick();
        TestSupport.await(() -> find(screen, "Second") != null);
    }

    @Test
    public void offlineEmptyAndFailedFirstPagesShowTheirMessages() throws Exception {
        // The active network info is saved so it can be restored once the offline case is done.
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, the list shows its no-internet message instead of loading.
        shadowOf(manager).setActiveNetworkInfo(null);
        View offline = articles();
        TestSupport.await(() -> find(offline, CricStrings.NO_INTERNET) != null);
        shadowOf(manager).setActiveNetworkInfo(online);
        // A count of 0 yields an empty first page, which must reveal the no_videos view.
        serve(0, DATA);
        View empty = articles();
        TestSupport.await(() -> empty.findViewById(R.id.no_videos).getVisibility() == View.VISIBLE);
        serve(-1, "{}");
        View failed = articles();
        TestSupport.await(() -> find(failed, "Retry") != null);
        // The replacement prepends an article with no date to DATA's array. After Retry, its row
        // shows the author line where a date would be.
        serve(3, DATA.replace("[", "[{\"id\":4,\"title\":\"Undated\",\"by\":\"Ed\"},"));
        find(failed, "Retry").performClick();
        assertEquals("By Ed", text(row(failed, R.id.rv_data, 0), R.id.tv_date));
    }

    @Test
    public void articlePagesLoadOnlyWhileAPageComesBackFull() throws Exception {
        // Thirteen articles make a full first page and a short second one, so only pages 1 and 2
        // may be requested.
        List<String> asked = serve(13, DATA);
        View screen = articles();
        RecyclerView list = screen.findViewById(R.id.rv_data);
        // Waits for the first row so page 1 has loaded before going offline.
        row(screen, R.id.rv_data, 0);
        // Offline, the next page is asked again on a later scroll.
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        list.scrollToPosition(9);
        TestSupport.await(() -> find(screen, CricStrings.NO_INTERNET) != null);
        // A failed offline attempt must leave the progress bar hidden rather than stuck showing.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        shadowOf(manager).setActiveNetworkInfo(online);
        // Scrolling back to the top and down again triggers the next-page load once the network is
        // back.
        list.scrollToPosition(0);
        row(screen, R.id.rv_data, 0);
        list.scrollToPosition(9);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        row(screen, R.id.rv_data, 12);
        // settle lets any further request land before checking that page 2 was asked once and no
        // page 3 followed; the offline attempt sent no request.
        PagesTest.settle();
        assertEquals("[1, 2]", asked.toString());
    }

    @Test
    public void faqLoadsItsPageAndGoesBack() {
        HomeActivity home = open(HomeActivity.class, null);
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_faqs, 0);
        FaqActivity faq = open(FaqActivity.class, next(home));
        // The FAQ screen must load its fixed help page into the WebView.
        assertEquals("https://app.example/help/faqs.html", shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
        PagesTest.click(faq.findViewById(R.id.backButton));
        // Back finishes the FAQ screen rather than starting another one.
        assertTrue(faq.isFinishing());
    }
}
