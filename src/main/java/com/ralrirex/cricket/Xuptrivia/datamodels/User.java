package com.ralrirex.cricket.Xuptrivia.datamodels;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The trivia (XUP) player as the server sends it, kept as the one row of the `user` table
 * (UserDao_Impl) with the coming show. x_auth comes from the response header.
 */
@Entity(tableName = "user")
public class User {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    public String id;
    @ColumnInfo(name = "name")
    @SerializedName("name")
    public String userName;
    public String login_type;
    public String social_media_id;
    public int lives;
    public String promo_code;
    public double balance;
    public String avatar;
    public int rank;
    @ColumnInfo(name = "invitee_code")
    @SerializedName("invitee_code")
    public String inviteeCode;
    @ColumnInfo(name = "fcm_token")
    @SerializedName("fcm_token")
    public String fcmToken;
    public String x_auth;
    public boolean isNewUser;
    @Embedded(prefix = "_show")
    @SerializedName("show")
    public ShowObj showObj;

    public String getId() {
        return id;
    }

    public String getX_auth() {
        return x_auth;
    }
}
