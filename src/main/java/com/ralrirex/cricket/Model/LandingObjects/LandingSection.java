package com.ralrirex.cricket.Model.LandingObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A landing feed section: its title and items (LandingParser reads its type); subclasses fix the item class.
 */
public class LandingSection<T> {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<T> data;

    public String getTitle() {
        return title;
    }

    public List<T> getData() {
        return data;
    }

}
