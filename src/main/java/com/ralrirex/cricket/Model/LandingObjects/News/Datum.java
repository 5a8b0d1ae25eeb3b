/*
 * Holds one news item that Gson fills from the title, description, image and created_at keys.
 * Every field is a String, and any absent key leaves its getter returning null. Being
 * Serializable, the whole item can be written with Java serialization.
 */
package com.ralrirex.cricket.Model.LandingObjects.News;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A news item. created_at reads "yyyy/MM/dd HH:mm:ss ZZZ".
 */
public class Datum implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCreated_at() {
        return created_at;
    }

}
