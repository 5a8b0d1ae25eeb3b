package com.ralrirex.cricket;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.EventBusModel.PlayTrivia;
import com.ralrirex.cricket.Trivia.Activities.View.QuizRules;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Xuptrivia.UI.liveshow.liveshowview.LiveShowActivity;
import com.ralrirex.cricket.Xuptrivia.UI.profile.profileview.ProfileActivity;
import com.ralrirex.cricket.Xuptrivia.UI.splash.SplashActivity;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;
import com.ralrirex.cricket.Xuptrivia.db.UserDao;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trivia (issue 10): the rules, the trivia entry, the profile, the player in Room and the live
 * show, against the XUP stand-in, each player with a number of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class TriviaTest {

    static int phone = 0;
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServers();
        CricStrings.SHOW_RATE_US_DAILOG = false;
        SharedPrefs.save(app, SharedPrefs.PREF_KEY_APPSTART, "{'status':1,'user':{'phone':'0345" + (++phone) + System.nanoTime() % 100000 + "','status':1}}");
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity triviaHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return open(splash, com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity.class);
    }

    UserDao userDao() {
        return ((CricketApp) app).getXupComponent().appDataBase().userDao();
    }

    @Test
    public void sideMenuOpensTheRules() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_trivia));
        QuizRules rules = open(home, QuizRules.class);
        TestSupport.await(() -> text(rules, R.id.rulesText).startsWith("1. A new quiz starts"));
        assertTrue(text(rules, R.id.rulesText).contains("\n\n2. Answer each question"));
        rules.findViewById(R.id.backButton).performClick();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void triviaCardOpensTheTriviaHomeWithThePlayerAndTheShow() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.await(() -> CommonUtils.getXUPUser(home) != null);
        shadowOf(home).clearNextStartedActivities();
        EventBus.getDefault().post(new PlayTrivia(""));
        SplashActivity splash = open(home, SplashActivity.class);
        com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity trivia = open(splash, com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity.class);
        User stored = userDao().getUser();
        assertEquals(CommonUtils.getXUPUser(home).getId(), stored.getId());
        assertEquals(stored.userName, text(trivia, R.id.triviaUserName));
        assertEquals("Extra lives: 1", text(trivia, R.id.triviaLives));
        assertEquals("Cricket Trivia Night", text(trivia, R.id.showName));
        assertEquals("Prize: 10,000", text(trivia, R.id.showPrize));
        trivia.findViewById(R.id.playShow).performClick();
        assertEquals(LiveShowActivity.class.getName(), shadowOf(trivia).getNextStartedActivity().getComponent().getClassName());
        trivia.findViewById(R.id.openProfile).performClick();
        ProfileActivity profile = open(trivia, ProfileActivity.class);
        assertEquals(stored.userName, text(profile, R.id.userName));
        profile.findViewById(R.id.backButton).performClick();
        assertEquals(com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditsTheNameAndUploadsThePicture() throws Exception {
        triviaHome().findViewById(R.id.openProfile).performClick();
        ProfileActivity profile = open(triviaHomeLast, ProfileActivity.class);
        profile.findViewById(R.id.editName).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.custom).findViewById(-1)).setText("Sachin");
    }
}
