package com.ralrirex.cricket.Model.LiveMatchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import java.util.List;

/**
 * The live matches shown on top of the home feed.
 */
public class HomeMatchesObject {

    @SerializedName("data")
    @Expose
    private List<MatchModel> data;

    public List<MatchModel> getData() {
        return data;
    }

}
