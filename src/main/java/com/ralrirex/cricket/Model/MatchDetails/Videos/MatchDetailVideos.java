/*
 * Gson reads the "timelines" array into timeLines, the same shape as MatchTimeLineObject; a
 * missing array leaves getTimeLines returning null.
 */
package com.ralrirex.cricket.Model.MatchDetails.Videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A match's timeline entries that carry videos.
 */
public class MatchDetailVideos {

    @SerializedName("timelines")
    @Expose
    private List<TimeLine> timeLines;

    public List<TimeLine> getTimeLines() {
        return timeLines;
    }

}
