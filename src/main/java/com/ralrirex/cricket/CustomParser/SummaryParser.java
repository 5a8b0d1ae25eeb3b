/*
 * Builds the match summary sections from one JSON object. Each known key whose value is an object
 * or array is mapped by Gson to its model. Sections that turn out empty, or that belong to a
 * scheduled match, become "", and deleteEmptyKeys then removes them. The returned map is the
 * summaryMap field itself, refilled by each parseSummaryObject call, with keys in the fixed order
 * seeded at its start.
 */
package com.ralrirex.cricket.CustomParser;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.LandingObjects.Tweet.Datum;
import com.ralrirex.cricket.Model.MatchDetails.Summary.Overs;
import com.ralrirex.cricket.Model.MatchDetails.Videos.MatchDetailVideos;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchStateEnum;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryParser {

    Context context;


    public static final String TYPE_LIVE_MATCH="match";
    public static final String TYPE_ARTICLE="articles";
    public static final String TYPE_TWEET="tweet";
    public static final String TYPE_VIDEO="videos";
    public static final String TYPE_TIMELINE="timeline_videos";
    public static final String TYPE_OVERS="overs";

    LinkedHashMap<String, Object> summaryMap = new LinkedHashMap<>();

    public SummaryParser(Context context) {
        this.context = context;
    }

    /**
     * Throws JSONException if the response is not a JSON object. Example: {"match":{non-scheduled
     * match_state},"overs":[o1,o2],"tweet":"x"} returns {match: MatchModel, overs: [o2, o1]},
     * because the string tweet is skipped and the other seeded keys stay "" and are removed.
     */
    public LinkedHashMap<String, Object> parseSummaryObject(String response) throws JSONException {
        // Clearing drops the keys a previous call kept, and seeding every key with "" then fixes
        // the output order as match, timeline, overs, videos, tweet, articles, whatever the JSON
        // key order, because re-putting a key keeps its position. "" means empty and is removed
        // at the end.
        summaryMap.clear();
        summaryMap.put(TYPE_LIVE_MATCH,"");
        summaryMap.put(TYPE_TIMELINE,"");
        summaryMap.put(TYPE_OVERS,"");
        summaryMap.put(TYPE_VIDEO,"");
        summaryMap.put(TYPE_TWEET,"");
        summaryMap.put(TYPE_ARTICLE,"");

        JSONObject homeObj = new JSONObject(response);
        Iterator<String> keys = homeObj.keys();

        while(keys.hasNext()){
            String curKey = keys.next();
            Object value = homeObj.get(curKey);
            // Values that are neither objects nor arrays, such as JSON null or a string, are
            // ignored, leaving the seeded "" in place.
            if (value instanceof JSONObject || value instanceof JSONArray) {
              switch (curKey)
              {
                  case TYPE_LIVE_MATCH:
                      JSONObject matchObj=homeObj.getJSONObject(curKey);
                      MatchModel matchModel = new Gson().fromJson(matchObj.toString(),MatchModel.class);
                      // A scheduled match gets no match section; every other state keeps the
                      // parsed MatchModel.
                      if(matchModel.getMatch_state().equals(MatchStateEnum.Scheduled))
                      {
                          summaryMap.put(TYPE_LIVE_MATCH,"");
                      }else
                      summaryMap.put(TYPE_LIVE_MATCH,matchModel);
                      break;
                  case TYPE_TIMELINE:
                      JSONObject timelineObj=homeObj.getJSONObject(curKey);
                      MatchDetailVideos matchDetailTimeLine = new Gson().fromJson(timelineObj.toString(),MatchDetailVideos.class);
                      // The timeline section is kept only when its timeLines list exists and has
                      // at least one entry.
                      if(matchDetailTimeLine.getTimeLines()!=null&& matchDetailTimeLine.getTimeLines().size()>0)
                      summaryMap.put(TYPE_TIMELINE,matchDetailTimeLine);
                      else
                          summaryMap.put(TYPE_TIMELINE, "");
                      break;
                  case TYPE_OVERS:
                      JSONArray oversArray=homeObj.getJSONArray(curKey);
                      Type overType = new TypeToken<ArrayList<Overs>>(){}.getType();
                      List<Overs> overs = new Gson().fromJson(oversArray.toString(), overType);
                      // Reverses the parsed list in place, so overs [o1, o2, o3] are stored as
                      // [o3, o2, o1].
                      Collections.reverse(overs);
                      summaryMap.put(TYPE_OVERS,overs.size()==0? "":overs);
                      // A scheduled match is stored as "", so its state is read from the JSON.
                      if(homeObj.opt(TYPE_LIVE_MATCH) instanceof JSONObject && new Gson().fromJson(homeObj.get(TYPE_LIVE_MATCH).toString(),MatchModel.class).getMatch_state()==MatchStateEnum.Scheduled)
                      {
                          summaryMap.put(TYPE_OVERS,"");
                      }
                      break;
                  case TYPE_VIDEO:
                      JSONObject videoObj=homeObj.getJSONObject(curKey);
                      MatchDetailVideos matchDetailVideo = new Gson().fromJson(videoObj.toString(),MatchDetailVideos.class);
                      // Videos use the same MatchDetailVideos model and the same non-empty
                      // timeLines test as the timeline section.
                      if(matchDetailVideo.getTimeLines()!=null&& matchDetailVideo.getTimeLines().size()>0)
                      summaryMap.put(TYPE_VIDEO,matchDetailVideo);
                      else
                          summaryMap.put(TYPE_VIDEO, "");
                      break;
                  case TYPE_TWEET:
                      JSONObject tweetObj=homeObj.getJSONObject(curKey);
                      Datum matchDetailtweet = new Gson().fromJson(tweetObj.toString(),Datum.class);
                      // A tweet is stored whenever Gson returns a model for the object, even one
                      // with no fields set.
                      if(matchDetailtweet!=null)
                      summaryMap.put(TYPE_TWEET,matchDetailtweet);
                      else
                          summaryMap.put(TYPE_TWEET,"");

                      break;
                  case TYPE_ARTICLE:
                      JSONArray articleArray=homeObj.getJSONArray(curKey);
                      Type articleType = new TypeToken<ArrayList<ArticlesData>>(){}.getType();
                      List<ArticlesData> detailArticle = new Gson().fromJson(articleArray.toString(), articleType);
                      // Articles are kept only for a non-empty array.
                      if(detailArticle!=null&&detailArticle.size()>0)
                      summaryMap.put(TYPE_ARTICLE,detailArticle);
                      else
                          summaryMap.put(TYPE_ARTICLE,"");
                      break;


              }

            }

        }

        // Runs after the loop because every section still holding "" would otherwise reach the
        // caller as a String value.
        deleteEmptyKeys();
        return summaryMap ;
    }

    private void deleteEmptyKeys() {

        // Removal goes through the iterator so the map can shrink during traversal without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String,Object>> iter = summaryMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String,Object> entry = iter.next();
            // The only String ever stored is "", so any String value marks an empty section.
            if(summaryMap.get(entry.getKey()) instanceof String )
                iter.remove();
        }

    }

}
