/*
 * Wraps the JSON object whose "data" array Gson turns into the list of articles; getData returns
 * null when that key is absent.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of articles.
 */
public class ArticlesFragmentData {

    @SerializedName("data")
    @Expose
    private ArrayList<ArticlesData> data;

    public ArrayList<ArticlesData> getData() {
        return data;
    }

}
