/*
 * Pairs a format name with its ranked teams, read from the "type" and "data" keys. The list keeps
 * the JSON order, so the team at index 0 is ranked first. Java serialization of an instance also
 * writes each Team in the list.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.Team;
import java.io.Serializable;
import java.util.List;

/**
 * Team rankings of one format (odi, t20, test), best first.
 */
public class FormatRankingFragmentData implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private List<Team> data;

    public String getType() {
        return type;
    }

    public List<Team> getData() {
        return data;
    }

}
