/*
 * Couples one delivery with its tags and an optional video, as an item of MatchDetailVideos and
 * MatchTimeLineObject. Gson fills ball, tagsList and video from nested JSON. An entry without a
 * video key leaves getVideo returning null, so any reader has to check for that first.
 */
package com.ralrirex.cricket.Model.MatchDetails.Videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import java.util.List;

/**
 * A timeline entry: a ball with its tags, and a video when there is one.
 */
public class TimeLine {

    /**
     * A primitive int, so an entry sent without an id key reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("ball")
    @Expose
    private Ball ball;
    @SerializedName("tags")
    @Expose
    private List<Tags> tagsList;
    @SerializedName("video")
    @Expose
    private DatumVideoObject video;

    public int getId() {
        return id;
    }

    public Ball getBall() {
        return ball;
    }

    public List<Tags> getTagsList() {
        return tagsList;
    }

    public DatumVideoObject getVideo() {
        return video;
    }

}
