/*
 * Robolectric tests that drive the trivia screens of the app in-process: setUp starts the local
 * servers through TestSupport and subscribes a fresh number, then each test builds a screen and
 * follows the app from one activity to the next. open takes the activity that a screen has just
 * queued, checks its class and builds it, so every screen used comes from the real navigation.
 * text and click read and press views, idling the main looper around clicks. Results are checked
 * on screen and in the Room player that userDao reads. Waits go through TestSupport.await, because
 * server answers land after the click returns.
 */
package com.ralrirex.cricket;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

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

import java.io.ByteArrayInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trivia against the XUP stand-in: the rules, the trivia entry, the profile, the
 * player kept in Room and the live show. Each test plays with a number (so a player) of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class TriviaTest {

    /**
     * Static, so it keeps counting across the tests of one run, and it is raised before use in
     * every setUp. Its value is added after the time digits, so two tests that land on the same
     * nanoTime remainder still get different numbers: a remainder of 123456 on the third test
     * gives "03991234563".
     */
    static int players;
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
        // The flag is a static read by the app, so setting it here, before any activity is built,
        // holds for everything the test opens.
        CricStrings.SHOW_RATE_US_DAILOG = false;
        TestSupport.subscribe("0399" + System.nanoTime() % 1000000 + ++players);
    }

    /**
     * peekNextStartedActivity is used inside the wait because it leaves the intent queued;
     * getNextStartedActivity then removes it, so a later open on the same activity sees the next
     * start. setup() runs the new activity through create, start and resume with the very intent
     * the app sent, extras included.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * parent must be an Activity or a Dialog and the view a TextView, or a ClassCastException is
     * thrown.
     */
    static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((Dialog) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Idling before the click lets posted work such as layout or a loaded answer finish first, so
     * the view is in its final state. Idling after it runs what the click posts, so the next
     * assertion sees the result.
     */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Relies on the running Application being CricketApp, which gives the XUP component and its
     * Room database.
     */
    UserDao userDao() {
        return ((CricketApp) app).getXupComponent().appDataBase().userDao();
    }

    Activity triviaHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Names the trivia HomeActivity in full because the plain HomeActivity import is the
        // cricket home screen.
        return open(splash, com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity.class);
    }

    ProfileActivity profile() {
        Activity home = triviaHome();
        click(home, R.id.openProfile);
        return open(home, ProfileActivity.class);
    }

    LiveShowActivity liveShow() {
        Activity home = triviaHome();
        click(home, R.id.playShow);
        return open(home, LiveShowActivity.class);
    }

    @Test
    public void sideMenuShowsTheQuizRules() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Calls the activity's menu handler with the drawer item directly, without opening the
        // drawer.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_trivia));
        QuizRules rules = open(home, QuizRules.class);
        // Waits because the rules text is filled in after setup returns; the check below shows
        // items are separated by a blank line.
        TestSupport.await(() -> text(rules, R.id.rulesText).startsWith("1. A new quiz starts"));
        assertTrue(text(rules, R.id.rulesText).contains("\n\n2. Answer each question"));
        click(rules, R.id.backButton);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void triviaCardOpensTheTriviaHomeWithThePlayerAndTheShow() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The XUP user must exist before the event is posted. Clearing the queue afterwards drops
        // starts made during setup, so the open below finds the splash screen.
        TestSupport.await(() -> CommonUtils.getXUPUser(home) != null);
        shadowOf(home).clearNextStartedActivities();
        // The cricket home reacts to this EventBus post by starting SplashActivity, which open
        // then checks.
        EventBus.getDefault().post(new PlayTrivia(""));
        SplashActivity splash = open(home, SplashActivity.class);
        Activity trivia = open(splash, com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity.class);
        User stored = userDao().getUser();
        assertEquals(CommonUtils.getXUPUser(home).getId(), stored.getId());
        assertEquals(stored.userName, text(trivia, R.id.triviaUserName));
        assertEquals("Extra lives: 1", text(trivia, R.id.triviaLives));
        assertEquals("Cricket Trivia Night", text(trivia, R.id.showName));
        assertEquals("Prize: 10,000", text(trivia, R.id.showPrize));
        click(trivia, R.id.openProfile);
        ProfileActivity profile = open(trivia, ProfileActivity.class);
        assertEquals(stored.userName, text(profile, R.id.userName));
        click(profile, R.id.backButton);
        // Back on the profile starts the trivia home activity by class, which
        // getNextStartedActivity shows.
        assertEquals(trivia.getClass().getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditsTheNameAndUploadsThePicture() {
        ProfileActivity profile = profile();
        click(profile, R.id.editName);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // android's custom-view frame of the AlertDialog holds the name field as its first child,
        // filled with the current name.
        EditText name = (EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        assertEquals(text(profile, R.id.userName), name.getText().toString());
        name.setText("Sachin");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The rename is asynchronous; once the screen shows it, the Room player must hold it too.
        TestSupport.await(() -> text(profile, R.id.userName).equals("Sachin"));
        assertEquals("Sachin", userDao().getUser().userName);

        click(profile, R.id.profile_image);
        // The picture tap starts an activity for a result, and that request is what receiveResult
        // answers below.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registers three bytes for the Uri, so the content resolver can open the picture the
        // result points to.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        TestSupport.await(() -> userDao().getUser().avatar != null);
        assertEquals("Picture updated", text(ShadowDialog.getLatestDialog(), android.R.id.message));
    }

    @Test
    public void referralCodeMustBeFilledWithoutSpacesAndKnown() {
        ProfileActivity profile = profile();
        TextView code = profile.findViewById(R.id.referalCode);
        // The checks run in order: empty gives "REQUIRED", then a space gives "NO SPACE ALLOWED",
        // and only then is the code sent to the server.
        click(profile, R.id.buttonSumbit);
        assertEquals("REQUIRED", code.getError());
        code.setText("CW 1");
        click(profile, R.id.buttonSumbit);
        assertEquals("NO SPACE ALLOWED", code.getError());
        code.setText("NOPE1");
        click(profile, R.id.buttonSumbit);
        // Waits because the server's verdict arrives after the click; the alert carries its
        // message.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Invalid referral code", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        code.setText("CW1");
        click(profile, R.id.buttonSumbit);
        // After an accepted code the field is disabled, the submit button is gone and the code is
        // stored as inviteeCode.
        TestSupport.await(() -> !code.isEnabled());
        assertEquals("Referral code used", text(profile, R.id.referalCodeUsed));
        assertEquals(View.GONE, profile.findViewById(R.id.buttonSumbit).getVisibility());
        assertEquals("CW1", userDao().getUser().inviteeCode);
    }

    @Test
    public void profileLanguageAndLogout() {
        ProfileActivity profile = profile();
        click(profile, R.id.buttonLanguage);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.arabic).performClick();
        assertEquals("ar", SharedPrefs.getString(app, SharedPrefs.APP_LANGUAGE));
        // Picking Arabic saves "ar" and starts the profile again; the new activity showing Arabic
        // text proves it read the saved language.
        ProfileActivity arabic = open(profile, ProfileActivity.class);
        assertEquals("هل لديك رمز إحالة؟", text(arabic, R.id.referalCodeUsed));

        click(arabic, R.id.buttonLogout);
        // Logout finishes the profile, starts the cricket home and removes the player both from
        // Room and from CommonUtils.
        TestSupport.await(() -> arabic.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(arabic).getNextStartedActivity().getComponent().getClassName());
        assertNull(userDao().getUser());
        assertNull(CommonUtils.getXUPUser(arabic));
    }

    @Test
    public void liveShowUsesALifeThenEliminatesAndInvites() {
        LiveShowActivity show = liveShow();
        assertEquals("Cricket Trivia Night", text(show, R.id.title));
        assertEquals("Prize: 10,000", text(show, R.id.winningAmount));
        assertEquals("1", text(show, R.id.extraLivesCount));
        assertEquals("http://127.0.0.1/live/trivia.m3u8", shadowOf((VideoView) show.findViewById(R.id.stream)).getVideoURIString());
        // Child 0 of the question view is the question text and the later children are its
        // answers.
        ViewGroup question = show.findViewById(R.id.question_view);
        assertEquals("How many balls are there in an over?", ((TextView) question.getChildAt(0)).getText());

        question.getChildAt(1).performClick();
        // Idled by hand because the answer views have no id for click; after this the life prompt
        // is showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Using your extra life in 5 seconds", text(show, R.id.consumeLifeText));
        click(show, R.id.useLife);
        // Using the life brings the count to 0 on screen and in Room, and the next question
        // appears.
        TestSupport.await(() -> text(show, R.id.extraLivesCount).equals("0"));
        assertEquals(0, userDao().getUser().lives);
        assertEquals("How many players does a team field?", ((TextView) question.getChildAt(0)).getText());

        // No idle before the checks below, so they rely on an answer changing the question during
        // performClick itself.
        question.getChildAt(3).performClick();
        assertEquals("What is a score of zero called?", ((TextView) question.getChildAt(0)).getText());
        // With no life left, this answer ends the game with the eliminated popup.
        question.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, show.findViewById(R.id.eliminatedPopup).getVisibility());
        click(show, R.id.inviteFriend);
        // The invite is wrapped in a chooser, so the share intent is read from its EXTRA_INTENT.
        Intent invite = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains(userDao().getUser().promo_code));
        click(show, R.id.continueWatching);
        assertEquals(View.VISIBLE, show.findViewById(R.id.winnersView).getVisibility());
        assertEquals("Better luck next time", text(show, R.id.noWinnerView));
    }

    @Test
    public void timeUpOffersTheLifeAndNotNowEndsTheGame() {
        LiveShowActivity show = liveShow();
        // Advances the main looper's clock 11 seconds with no answer; the life prompt being
        // visible shows the question timed out within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, show.findViewById(R.id.consumeLife).getVisibility());
        click(show, R.id.notNowButton);
        assertEquals(View.VISIBLE, show.findViewById(R.id.eliminatedPopup).getVisibility());
        // Declining keeps the life, so the count stays 1 and the prompt is no longer shown.
        assertEquals("1", text(show, R.id.extraLivesCount));
        assertFalse(show.findViewById(R.id.consumeLife).isShown());
    }
}
