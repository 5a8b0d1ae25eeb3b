/*
 * Holds one article as Gson reads it from JSON, each private field bound by @SerializedName to its
 * key and read back only through a getter, since the class has no setters. Being Serializable, an
 * article can be written whole with Java serialization, for example as an Intent extra.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An article. created_at reads "yyyy/MM/dd HH:mm:ss ZZZ".
 */
public class ArticlesData implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("by")
    @Expose
    private String by;
    /**
     * Kept as the server's raw text; nothing in this class parses it into a date.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("full_image")
    @Expose
    private String full_image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getBy() {
        return by;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFull_image() {
        return full_image;
    }

}
