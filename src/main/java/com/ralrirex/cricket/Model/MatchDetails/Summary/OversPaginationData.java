package com.ralrirex.cricket.Model.MatchDetails.Summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OversPaginationData {

    @SerializedName("data")
    @Expose
    private List<Overs> data;

    public List<Overs> getData() {
        return data;
    }

}
