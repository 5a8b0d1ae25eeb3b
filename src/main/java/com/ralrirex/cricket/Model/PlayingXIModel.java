package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import java.util.List;

public class PlayingXIModel {

    @SerializedName("data")
    @Expose
    private List<Team> data;

    public List<Team> getData() {
        return data;
    }

}
