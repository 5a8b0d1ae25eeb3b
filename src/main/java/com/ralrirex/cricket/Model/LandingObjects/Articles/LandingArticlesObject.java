package com.ralrirex.cricket.Model.LandingObjects.Articles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.ArticlesData;
import java.util.List;

/**
 * Landing section "article".
 */
public class LandingArticlesObject {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<ArticlesData> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<ArticlesData> getData() {
        return data;
    }

}
