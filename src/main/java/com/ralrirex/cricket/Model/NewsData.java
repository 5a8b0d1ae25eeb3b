/*
 * Gson target for an answer wrapping a single news Datum under "data", left null if that key is
 * missing.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;

/**
 * One news item.
 */
public class NewsData {

    @SerializedName("data")
    @Expose
    private Datum data;

    public Datum getData() {
        return data;
    }

}
