/*
 * Gson-mapped user object from the app start response. AppStartModel.getUser also builds one empty
 * when that key is null, and then only the field defaults below apply. getStatus and getFreeTrial
 * derive their result from different fields depending on BuildConfig.IN_PAK, so setStatus and
 * setFreeTrial only matter in one build.
 */
package com.ralrirex.cricket.Model.AppStart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Subscription.TelcoEnum;

public class User {


    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("phone")
    @Expose
    private String phone = "Subscribed";
    @SerializedName("telco")
    @Expose
    private TelcoEnum telco = TelcoEnum.zain;
    @SerializedName("status")
    @Expose
    private int status = 1;
    @SerializedName("udid")
    @Expose
    private String udid = "";
    @SerializedName("free_trial")
    @Expose
    private int freeTrial = 0;
    @SerializedName("free_trial_over_msg")
    @Expose
    private String freeTrialOverMsg = "";
    @SerializedName("welcome_free_trial")
    @Expose
    private String welcomeFreeTrial = "";
    @SerializedName("enter_number_msg")
    @Expose
    private String enterNumberMsg = "";

    @SerializedName("free_secs_remaining")
    @Expose
    private int freeSecRemaing = 0;

    /**
     * This field has no initializer, so it reads 0 when absent, while status defaults to 1. A
     * default User therefore reports 1 or 0 from getStatus depending on the build.
     */
    @SerializedName("subscribe_status")
    @Expose
    private int subscribe_status;

    @SerializedName("serviceID")
    @Expose
    private int serviceID;

    @SerializedName("telco_id")
    @Expose
    private int telco_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A null phone reads as an empty string rather than the default.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * When IN_PAK is true, a status of 2 is reported as 1 and other values pass through: 2 gives
     * 1, 0 gives 0, 3 gives 3. Otherwise subscribe_status is returned and status is ignored.
     */
    public int getStatus() {
        if (BuildConfig.IN_PAK)
            return status == 2 ? 1 : status;
        else
            return subscribe_status;

    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    /**
     * Outside IN_PAK the result is derived, so 30 free seconds remaining gives 1, and 0 or a
     * negative count gives 0. In that build setFreeTrial has no effect.
     */
    public int getFreeTrial() {
        if (BuildConfig.IN_PAK)
            return freeTrial;
        else
            return getFreeSecRemaing() > 0 ? 1 : 0;
    }

    public void setFreeTrial(int freeTrial) {
        this.freeTrial = freeTrial;
    }

    public String getFreeTrialOverMsg() {
        return freeTrialOverMsg;
    }

    public void setFreeTrialOverMsg(String freeTrialOverMsg) {
        this.freeTrialOverMsg = freeTrialOverMsg;
    }

    public String getWelcomeFreeTrial() {
        return welcomeFreeTrial;
    }

    public void setWelcomeFreeTrial(String welcomeFreeTrial) {
        this.welcomeFreeTrial = welcomeFreeTrial;
    }

    public String getEnterNumberMsg() {
        return enterNumberMsg;
    }

    public void setEnterNumberMsg(String enterNumberMsg) {
        this.enterNumberMsg = enterNumberMsg;
    }

    public int getFreeSecRemaing() {
        return freeSecRemaing;
    }

    public TelcoEnum getTelco() {
        return telco;
    }

    public int getServiceID() {
        return serviceID;
    }

    public int getTelco_id() {
        return telco_id;
    }
}
