/*
 * Gson target for an answer whose "data" key is a list of news Datum objects; the list is null if
 * the key is absent.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;
import java.util.List;

/**
 * One page of news.
 */
public class NewsFragmentData {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

}
