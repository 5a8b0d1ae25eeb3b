/*
 * Turns the landing feed, a JSON array of mixed items, into a list of model objects, with one Gson
 * model class for each recognised "type" value, keeping the array's order. Elements without
 * "type", or with a type the switch does not handle, add nothing. The list is a field that is
 * cleared at the start of each parseLandingJson call and returned itself, so a later call empties
 * and refills a list an earlier caller may still hold.
 */
package com.ralrirex.cricket.CustomParser;

import android.content.Context;

import com.google.gson.Gson;
import com.ralrirex.cricket.Model.LandingObjects.Articles.LandingArticlesObject;
import com.ralrirex.cricket.Model.LandingObjects.Gneric.LandingGnericObject;
import com.ralrirex.cricket.Model.LandingObjects.News.LandingNewsObject;
import com.ralrirex.cricket.Model.LandingObjects.Rankings.LandingRankingsObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.LandingSeriesObject;
import com.ralrirex.cricket.Model.LandingObjects.Tweet.LandingTweetObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingInHouseObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingVideoObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandingParser {

    Context context;
    public static final String TYPE_SERIES="series";
    public static final String TYPE_ARTICLE="article";
    public static final String TYPE_TWEET="tweet";
    public static final String TYPE_NEWS="news";
    public static final String TYPE_VIDEO="video";
    public static final String TYPE_IN_HOUSE="in_house_content";
    public static final String TYPE_RANKING="ranking";
    public static final String TYPE_GENERIC_HOME="generic-home";
    public static final String TYPE_LIVE_MATCH="liveMatch";
    public static final String TYPE_TIME_LINE_VIDEOS="timeLine";
    public static final String TYPE_TRIVIA="trivia";

    List<Object> landingItems = new ArrayList<>();

    public LandingParser(Context context) {
        this.context = context;
    }

    /**
     * Throws JSONException if the response is not a JSON array or an element is not an object.
     * Example: [{"type":"news"},{"id":1},{"type":"trivia"},{"type":"tweet"}] yields two items, a
     * LandingNewsObject followed by a LandingTweetObject.
     */
    public List<Object> parseLandingJson(String response) throws JSONException {
        landingItems.clear();
        JSONArray homeObj = new JSONArray(response);
        for(int i=0;i<homeObj.length();i++){
            JSONObject curObj  = homeObj.getJSONObject(i);
            // Elements lacking the key are skipped instead of failing the whole parse.
            if(curObj.has("type"))
            {
                // Matching is exact and case-sensitive, so "News" falls to default.
                switch (curObj.getString("type"))
                {
                    case TYPE_NEWS:
                        // Each branch re-serialises the JSONObject and lets Gson map it onto that
                        // type's model class; JSON fields the class lacks are ignored by Gson.
                        LandingNewsObject  newsItem= new Gson().fromJson(curObj.toString(),LandingNewsObject.class);
                        landingItems.add(newsItem);
                        break;
                    case TYPE_IN_HOUSE:
                        LandingInHouseObject landingInHouseObject = new Gson().fromJson(curObj.toString(), LandingInHouseObject.class);
                        landingItems.add(landingInHouseObject);
                        break;
                    case TYPE_VIDEO:
                        LandingVideoObject landingVideoObject=new Gson().fromJson(curObj.toString(),LandingVideoObject.class);
                        landingItems.add(landingVideoObject);
                        break;
                    case TYPE_ARTICLE:
                        LandingArticlesObject articlesObject=new Gson().fromJson(curObj.toString(),LandingArticlesObject.class);
                        landingItems.add(articlesObject);
                        break;
                    case TYPE_TWEET:
                        LandingTweetObject tweetObject=new Gson().fromJson(curObj.toString(),LandingTweetObject.class);
                        landingItems.add(tweetObject);
                        break;
                    case TYPE_RANKING:
                        LandingRankingsObject landingRankingsObject=new Gson().fromJson(curObj.toString(),LandingRankingsObject.class);
                        landingItems.add(landingRankingsObject);
                        break;
                    case TYPE_SERIES:
                        LandingSeriesObject landingSeriesObject=new Gson().fromJson(curObj.toString(),LandingSeriesObject.class);
                        landingItems.add(landingSeriesObject);
                        break;
                    case TYPE_GENERIC_HOME:
                        LandingGnericObject landingGnericObject=new Gson().fromJson(curObj.toString(),LandingGnericObject.class);
                        landingItems.add(landingGnericObject);
                        break;
                    // Any other type value is dropped without error.
                    default:

                        break;
                }
            }



        }
        return landingItems ;
    }
}
