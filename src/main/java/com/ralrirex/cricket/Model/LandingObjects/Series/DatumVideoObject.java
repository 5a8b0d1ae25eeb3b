/*
 * Holds one video as Gson reads it: a title, a thumbnail image address and the video's own
 * address, each a String that stays null when its key is missing. It is the item type of several
 * landing sections, of SeriesModel and of TimeLine.
 */
package com.ralrirex.cricket.Model.LandingObjects.Series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A video.
 */
public class DatumVideoObject implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("video_url")
    @Expose
    private String video_url;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

}
