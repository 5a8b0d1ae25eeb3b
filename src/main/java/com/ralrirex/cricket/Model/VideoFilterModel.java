package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.MatchDetails.Videos.Tags;
import java.util.List;

public class VideoFilterModel {

    @SerializedName("data")
    @Expose
    private List<Tags> data;

    public List<Tags> getData() {
        return data;
    }

}
