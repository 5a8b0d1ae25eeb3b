/*
 * Gson-mapped, Java-serializable team record with identity, flag metadata, and per-format
 * rankings, ratings, points and match counts, plus nested players, innings and country. Most
 * getters return the raw field, so absent string or list keys read as null and absent ints as 0.
 * getShortName, getColor_hex and getFlag_url substitute fallbacks instead. Because the class is
 * Serializable, the nested Player, Innings and CountryData objects must also be serializable for a
 * Team holding them to be written.
 */
package com.ralrirex.cricket.Model.LandingObjects.Series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.MatchModelObjects.CountryData;
import com.ralrirex.cricket.Model.MatchModelObjects.Innings;
import com.ralrirex.cricket.Model.MatchModelObjects.Player;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields changes it, and Teams serialized before the change can no longer be read back.
 */
public class Team implements Serializable {

    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("scope")
    @Expose
    private String scope;
    @SerializedName("color_hex")
    @Expose
    private String color_hex;
    @SerializedName("country_id")
    @Expose
    private int country_id;
    /**
     * Rankings are kept as strings, while the ratings, points and match counts below are ints that
     * read 0 when their keys are absent.
     */
    @SerializedName("odi_ranking")
    @Expose
    private String odi_ranking;
    @SerializedName("test_ranking")
    @Expose
    private String test_ranking;
    @SerializedName("t20_ranking")
    @Expose
    private String t20_ranking;
    @SerializedName("flag_file_name")
    @Expose
    private String flag_file_name;
    @SerializedName("flag_content_type")
    @Expose
    private String flag_content_type;
    @SerializedName("flag_file_size")
    @Expose
    private int flag_file_size;
    @SerializedName("flag_updated_at")
    @Expose
    private String flag_updated_at;
    @SerializedName("cricngif_id")
    @Expose
    private String cricngif_id;
    @SerializedName("kccms_id")
    @Expose
    private int kccms_id;
    @SerializedName("order")
    @Expose
    private int order;
    @SerializedName("odi_rating")
    @Expose
    private int odi_rating;
    @SerializedName("test_rating")
    @Expose
    private int test_rating;
    @SerializedName("t20_rating")
    @Expose
    private int t20_rating;
    @SerializedName("odi_points")
    @Expose
    private int odi_points;
    @SerializedName("test_points")
    @Expose
    private int test_points;
    @SerializedName("t20_points")
    @Expose
    private int t20_points;
    @SerializedName("t20_matches")
    @Expose
    private int t20_matches;
    @SerializedName("odi_matches")
    @Expose
    private int odi_matches;
    @SerializedName("test_matches")
    @Expose
    private int test_matches;

    @SerializedName("flag_url")
    @Expose
    private String flag_url;
    @SerializedName("full_flag_url")
    @Expose
    private String full_flag_url;
    /**
     * getPlayerList returns this list itself with no copy, so changes a caller makes show up in
     * the Team. It is null when the key is absent.
     */
    @SerializedName("players")
    @Expose
    private List<Player> playerList;
    /**
     * This field is declared without private, so classes in this package can reach it directly.
     * getInningsList returns the same reference.
     */
    @SerializedName("innings")
    @Expose
    List<Innings> inningsList;
    @SerializedName("country")
    @Expose
    private CountryData country;

    public List<Player> getPlayerList() {
        return playerList;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * A null short name reads as a single dash.
     */
    public String getShortName() {
        return shortName == null ? "-" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScope() {
        return scope;
    }

    /**
     * A null value, the text "null" in any case, or an empty string falls back to "#FFFFFF". A "#"
     * is prepended only if none appears anywhere, so "1A2B3C" gives "#1A2B3C", "#1A2B3C" is
     * unchanged, and "NULL" gives "#FFFFFF". Because contains searches the whole string, a value
     * like "12#34" is returned as is.
     */
    public String getColor_hex() {
        String color = (color_hex == null || color_hex.equalsIgnoreCase("null") || color_hex.equalsIgnoreCase("")) ? "#FFFFFF" : color_hex;
        return color.contains("#") ? color : "#" + color;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getOdi_ranking() {
        return odi_ranking;
    }

    public String getTest_ranking() {
        return test_ranking;
    }

    public String getT20_ranking() {
        return t20_ranking;
    }

    public String getFlag_file_name() {
        return flag_file_name;
    }

    public String getFlag_content_type() {
        return flag_content_type;
    }

    public int getFlag_file_size() {
        return flag_file_size;
    }

    public String getFlag_updated_at() {
        return flag_updated_at;
    }

    public String getCricngif_id() {
        return cricngif_id;
    }

    public int getKccms_id() {
        return kccms_id;
    }

    public int getOrder() {
        return order;
    }

    public int getOdi_rating() {
        return odi_rating;
    }

    public int getTest_rating() {
        return test_rating;
    }

    public int getT20_rating() {
        return t20_rating;
    }

    public int getOdi_points() {
        return odi_points;
    }

    public int getTest_points() {
        return test_points;
    }

    public int getT20_points() {
        return t20_points;
    }

    public int getT20_matches() {
        return t20_matches;
    }

    public int getOdi_matches() {
        return odi_matches;
    }

    public int getTest_matches() {
        return test_matches;
    }

    /**
     * Null reads as an empty string, unlike getFull_flag_url, which returns the raw field.
     */
    public String getFlag_url() {
        return flag_url == null ? "" : flag_url;
    }

    public String getFull_flag_url() {
        return full_flag_url;
    }

    public CountryData getCountry() {
        return country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Innings> getInningsList() {
        return inningsList;
    }
}
