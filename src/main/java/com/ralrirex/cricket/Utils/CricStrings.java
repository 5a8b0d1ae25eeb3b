package com.ralrirex.cricket.Utils;

import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Subscription.TelcoEnum;

/**
 * Keys, intent extras and messages shared by the screens. GLOBAL_TELCO is the telco the app
 * runs for; CricketApp sets it on create and the start screen updates it from the user's telco.
 */
public class CricStrings {

    public static TelcoEnum GLOBAL_TELCO = TelcoEnum.valueOf(BuildConfig.Telco);

    public static boolean SHOW_RATE_US_DAILOG = false;

    public static final String INTENT_VIDEO = "video";
    public static final String INTENT_NEWS_OBJECT = "news_object";
    public static final String INTENT_ARTICLE = "article";
    public static final String INTENT_MATCH = "match";
    /**
     * ArticleDetailActivity reads the article id as "id".
     */
    public static final String INTENT_ARTICLE_ID = "id";
    public static final String LIVE_MATCH_FOR_STREAM = "live_match_for_stream";
    public static final String IS_LIVE_STREAM_PURCHASED = "is_live_stream_purchased";

    public static final String FIRST_RUN = "first_run";
    public static final String RATE_US = "rate_us";

    public static final String NO_INTERNET = "No Internet Connection";
    public static final String SOME_THING_WENT_WRONG = "Something went wrong";
}
