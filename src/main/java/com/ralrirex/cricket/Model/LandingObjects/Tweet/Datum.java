/*
 * Holds only the tweet id, kept as the String sent in "tweet_id"; an absent key leaves it null.
 * Unlike the news Datum, it is not Serializable.
 */
package com.ralrirex.cricket.Model.LandingObjects.Tweet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tweet, known by its id.
 */
public class Datum {

    @SerializedName("tweet_id")
    @Expose
    private String tweet_id;

    public String getTweet_id() {
        return tweet_id;
    }

}
