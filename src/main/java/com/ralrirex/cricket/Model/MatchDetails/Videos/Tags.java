/*
 * Holds one tag of a timeline entry; Gson reads its color_code as text, which stays null when the
 * key is absent.
 */
package com.ralrirex.cricket.Model.MatchDetails.Videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tags {

    @SerializedName("color_code")
    @Expose
    private String color_code;

    public String getColor_code() {
        return color_code;
    }

}
