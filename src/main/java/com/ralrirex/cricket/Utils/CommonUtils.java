/*
 * Static helpers shared by screens: opening the match and article screens with their object as an
 * extra, a low-balance alert, share links built from the telco's share base, reading numeric ids
 * out of link paths, and keeping the trivia User as JSON in SharedPrefs under one key. A link
 * shaped like the one shareArticle builds, such as /articles/12/Big-Win, gives back 12 through
 * linkId.
 */
package com.ralrirex.cricket.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View.ArticleDetailActivity;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.MatchDetails.View.MatchDetailsScreen;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;

public class CommonUtils {

    /**
     * The single SharedPrefs key holding the trivia User's JSON; saveXUPUser writes it and
     * getXUPUser reads it.
     */
    private static final String XUP_USER = "xup_user";

    /**
     * Shows a non-cancelable alert whose only visible button is OK, which dismisses it.
     */
    public static void showLowBalance(Activity activity) {
        final CustomAlertView alertView = new CustomAlertView(activity);
        alertView.initDialog("Low Balance", "Your balance is too low for this service. Please recharge and try again.");
        // The buttons exist only after initDialog has shown the dialog, so listeners and
        // visibility are set after that call.
        alertView.positiveIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertView.dialog.dismiss();
            }
        });
        alertView.nagativeIB.setVisibility(View.GONE);
    }

    /**
     * The match travels as an intent extra, so MatchModel has to be a type putExtra accepts.
     */
    public static void toMatchDetailActivity(Activity activity, MatchModel match, boolean flag) {
        Intent intent = new Intent(activity, MatchDetailsScreen.class);
        intent.putExtra(CricStrings.INTENT_MATCH, match);
        activity.startActivity(intent);
    }

    /**
     * The share site of the current telco, the general one for telcos without their own.
     */
    public static String getShareUrlFromTelco() {
        // Any telco without a case here gets the general SHARE_BASE_URL.
        switch (CricStrings.GLOBAL_TELCO) {
            case batelco_bh:
                return BuildConfig.SHARE_BASE_BATELCO;
            case du_uae:
                return BuildConfig.SHARE_BASE_DU;
            case etisalat_uae:
                return BuildConfig.SHARE_BASE_ETISALAT;
            case mobily:
                return BuildConfig.SHARE_BASE_MOBILY;
            case ooredoo:
                return BuildConfig.SHARE_BASE_OOREDOO;
            case stc:
                return BuildConfig.SHARE_BASE_STC;
            case virgin:
                return BuildConfig.SHARE_BASE_VIRGIN;
            case viva_kw:
                return BuildConfig.SHARE_BASE_VIVA;
            case zain:
                return BuildConfig.SHARE_BASE_ZAIN;
            case zain_bh:
                return BuildConfig.SHARE_BASE_ZAIN_BH;
            case zain_kw:
                return BuildConfig.SHARE_BASE_ZAIN_KW;
            default:
                return BuildConfig.SHARE_BASE_URL;
        }
    }

    /**
     * The first all-digits segment of a link's path, e.g. 12 in /videos/12/final-over.
     */
    public static int linkId(Uri link) {
        // Segments are scanned in order and the first made only of ASCII digits wins;
        // /videos/final-over has none and gives -1, and a digit run too long for an int makes
        // parseInt throw.
        for (String segment : link.getPathSegments())
            if (segment.matches("\\d+")) return Integer.parseInt(segment);
        return -1;
    }

    public static void saveXUPUser(Activity activity, User user) {
        SharedPrefs.save(activity, XUP_USER, new Gson().toJson(user));
    }

    /**
     * The stored trivia user, or null when none is stored.
     */
    public static User getXUPUser(Activity activity) {
        // With null as the default, an unset key passes null to Gson's fromJson, which then
        // returns null instead of parsing.
        return new Gson().fromJson(SharedPrefs.getString(activity, XUP_USER, null), User.class);
    }

    public static void toArticleScreen(Application application, ArticlesData article) {
        Intent intent = new Intent(application, ArticleDetailActivity.class);
        intent.putExtra(CricStrings.INTENT_ARTICLE, article);
        // Starting from an Application context, which has no task of its own, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Shares the title and the article's link, which ArticleDetailActivity opens by its id.
     */
    public static void shareArticle(ArticlesData article, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, article.getTitle());
        // Text is the title, a newline, then base/articles/id/title with spaces turned into
        // hyphens; e.g. id 12 and title "Big Win" on du_uae give SHARE_BASE_DU +
        // "/articles/12/Big-Win".
        intent.putExtra(Intent.EXTRA_TEXT, article.getTitle() + "\n" + getShareUrlFromTelco() + "/articles/"
                + article.getId() + "/" + article.getTitle().replaceAll(" ", "-"));
        // The chooser lets the user pick the sharing app every time.
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
