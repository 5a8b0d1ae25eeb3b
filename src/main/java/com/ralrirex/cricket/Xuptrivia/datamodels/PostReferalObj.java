package com.ralrirex.cricket.Xuptrivia.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * The referral code the player submits.
 */
public class PostReferalObj {

    @SerializedName("promo_code")
    public String promoCode;
}
