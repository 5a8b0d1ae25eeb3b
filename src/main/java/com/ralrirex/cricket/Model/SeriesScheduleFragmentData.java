package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import java.util.List;

public class SeriesScheduleFragmentData {

    @SerializedName("data")
    @Expose
    private List<MatchModel> data;

    public List<MatchModel> getData() {
        return data;
    }

}
