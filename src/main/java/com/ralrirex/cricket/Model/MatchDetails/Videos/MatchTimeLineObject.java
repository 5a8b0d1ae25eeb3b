package com.ralrirex.cricket.Model.MatchDetails.Videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A page of a match's ball-by-ball timeline, newest first.
 */
public class MatchTimeLineObject {

    @SerializedName("timelines")
    @Expose
    private List<TimeLine> timeLines;

    public List<TimeLine> getTimeLines() {
        return timeLines;
    }

}
