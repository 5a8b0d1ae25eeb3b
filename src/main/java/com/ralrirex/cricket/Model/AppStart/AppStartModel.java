/*
 * Gson-mapped app start response: each field is filled from the JSON key in its @SerializedName,
 * and the field initializers stay when a key is absent. getStatus chooses a status field by
 * BuildConfig.IN_PAK, and getPricePoint chooses one operator string by CricStrings.GLOBAL_TELCO.
 * getUser and getPurchasedMatches return empty objects instead of null, so callers can chain calls
 * on them.
 */
package com.ralrirex.cricket.Model.AppStart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.ArrayList;
import java.util.List;

public class AppStartModel {


    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Read only when BuildConfig.IN_PAK is false, and no setter writes it, so its value comes from
     * the JSON alone.
     */
    @SerializedName("status_code")
    @Expose
    private int status_code;
    @SerializedName("status_message")
    @Expose
    private String statusMessage = "";
    /**
     * An absent key reads as an empty list, and getPurchasedMatches also covers a null passed to
     * setPurchasedMatches.
     */
    @SerializedName("purchased_matches")
    @Expose
    private List<Integer> purchasedMatches = new ArrayList<>();
    /**
     * The fields from here to ppDu are the ones getPricePoint chooses among. The region fields
     * further down are outside its switch.
     */
    @SerializedName("pp_mobily")
    @Expose
    private String ppMobily = "";
    @SerializedName("pp_zain_kw")
    @Expose
    private String ppZainKw = "";
    @SerializedName("pp_zain")
    @Expose
    private String ppZain = "";
    @SerializedName("pp_ooredoo")
    @Expose
    private String ppOoredoo = "";
    @SerializedName("pp_zain_bh")
    @Expose
    private String ppZainBh = "";
    @SerializedName("pp_etisalat_uae")
    @Expose
    private String ppEtisalatUae = "";
    @SerializedName("pp_stc")
    @Expose
    private String ppStc = "";
    @SerializedName("pp_virgin")
    @Expose
    private String ppVirgin = "";
    @SerializedName("pp_du")
    @Expose
    private String ppDu = "";

    @SerializedName("pp_ksa")
    @Expose
    private String ppKsa = "";

    @SerializedName("pp_kuwait")
    @Expose
    private String ppKuwait = "";

    @SerializedName("pp_uae")
    @Expose
    private String ppUae = "";

    @SerializedName("pp_bahrain")
    @Expose
    private String ppBahrain = "";

    @SerializedName("pp_qatar")
    @Expose
    private String ppQatar = "";

    @SerializedName("auto_read_pin_du")
    @Expose
    private int auto_read_pin_du = 0;

    /**
     * This field has no initializer, so getCgUrls returns null when the key is absent.
     */
    @SerializedName("cg_urls")
    @Expose
    private ArrayList<CgUrls> cgUrls;

    @SerializedName("phone_screen_telenor")
    @Expose
    private String phoneScreenTelenor = "";

    @SerializedName("phone_screen_zong")
    @Expose
    private String phoneScreenZong = "";


    /**
     * For example, JSON with status 1 and status_code 0 yields 1 when IN_PAK is true and 0
     * otherwise. setStatus changes the result only in the first case.
     */
    public int getStatus() {
        return BuildConfig.IN_PAK ? status : status_code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * The list built for null is not stored, so items added to it are lost on the next call.
     */
    public List<Integer> getPurchasedMatches() {
        return purchasedMatches == null ? new ArrayList<Integer>() : purchasedMatches;
    }

    public void setPurchasedMatches(List<Integer> purchasedMatches) {
        this.purchasedMatches = purchasedMatches;
    }

    /**
     * A null user becomes a fresh User with its field defaults. It is not stored here, so setters
     * called on it don't reach this model.
     */
    public User getUser() {
        return user == null ? new User() : user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getPpMobily() {
        return ppMobily;
    }

    public String getPpZainKw() {
        return ppZainKw;
    }

    public String getPpZain() {
        return ppZain;
    }

    public String getPpOoredoo() {
        return ppOoredoo;
    }

    public String getPpZainBh() {
        return ppZainBh;
    }

    public String getPpEtisalatUae() {
        return ppEtisalatUae;
    }

    public String getPpStc() {
        return ppStc;
    }

    /**
     * This is the only operator getter that maps null to an empty string.
     */
    public String getPpVirgin() {
        return ppVirgin == null ? "" : ppVirgin;
    }

    /**
     * For example, du_uae selects ppDu. A telco without a case leaves the empty string, and a null
     * GLOBAL_TELCO makes the enum switch throw NullPointerException.
     */
    public String getPricePoint() {
        String price = "";
        switch (CricStrings.GLOBAL_TELCO) {
            case zain:
                price = ppZain;
                break;
            case zain_bh:
                price = ppZainBh;
                break;
            case zain_kw:
                price = ppZainKw;
                break;
            case stc:
                price = ppStc;
                break;
            case mobily:
                price = ppMobily;
                break;
            case ooredoo:
                price = ppOoredoo;
                break;
            case etisalat_uae:
                price = ppEtisalatUae;
                break;
            case virgin:
                price = ppVirgin;
                break;
            case du_uae:
                price = ppDu;
                break;
        }

        return price;
    }

    public String getPpKsa() {
        return ppKsa;
    }

    public String getPpKuwait() {
        return ppKuwait;
    }

    public String getPpUae() {
        return ppUae;
    }

    public String getPpBahrain() {
        return ppBahrain;
    }

    public String getPpQatar() {
        return ppQatar;
    }

    public int getAuto_read_pin_du() {
        return auto_read_pin_du;
    }

    public ArrayList<CgUrls> getCgUrls() {
        return cgUrls;
    }

    public String getPhoneScreenTelenor() {
        return phoneScreenTelenor;
    }

    public String getPhoneScreenZong() {
        return phoneScreenZong;
    }
}
