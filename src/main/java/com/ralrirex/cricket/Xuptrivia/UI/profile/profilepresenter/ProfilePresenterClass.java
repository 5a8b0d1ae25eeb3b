/*
 * Presenter behind the trivia profile screen. The screen must set the context and view before the
 * user model, because setUserModelInterface immediately fills the view from the stored player.
 * Name edits, picture uploads and referral codes each send one request with the player's id and
 * token. All three share the saveUser callback, which stores the returned player and refreshes the
 * screen. Logout is handled separately and clears the local player data.
 */
package com.ralrirex.cricket.Xuptrivia.UI.profile.profilepresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Xuptrivia.UI.profile.ProfileMVP;
import com.ralrirex.cricket.Xuptrivia.UI.profile.UpdateNameCallBack;
import com.ralrirex.cricket.Xuptrivia.datamodels.ErrorBody;
import com.ralrirex.cricket.Xuptrivia.datamodels.PostReferalObj;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;
import com.ralrirex.cricket.Xuptrivia.datamodels.UserObj;
import com.ralrirex.cricket.Xuptrivia.db.AppDataBase;
import com.ralrirex.cricket.Xuptrivia.db.UserModelInterface;
import com.ralrirex.cricket.Xuptrivia.network.ProfileNetwork.ProfileService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import siclo.com.ezphotopicker.api.EZPhotoPick;

/**
 * The profile's presenter: shows the stored player once it has the user model, and sends the
 * name, picture, referral code and logout to the XUP server, keeping the answer in Room.
 */
public class ProfilePresenterClass implements ProfileMVP.ProfilePresenter {

    private Context context;
    private ProfileMVP.ProfileView view;
    private AppDataBase appDataBase;
    private UserModelInterface userModelInterface;
    private ProfileService profileService;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setView(ProfileMVP.ProfileView view) {
        this.view = view;
    }

    @Override
    public void setAppdataBase(AppDataBase appDataBase) {
        this.appDataBase = appDataBase;
    }

    @Override
    public void setUserModelInterface(UserModelInterface userModelInterface) {
        this.userModelInterface = userModelInterface;
        showUser(userModelInterface.getUser());
    }

    @Override
    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    private void showUser(User user) {
        view.setUserName(user.userName);
        view.setImage(user.avatar);
        // A non-empty invitee code is passed to the view to disable referral entry and show the
        // code.
        if (!TextUtils.isEmpty(user.inviteeCode)) {
            view.disablReferel(user.inviteeCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful gallery pick is handled; other request codes and cancelled picks are
        // ignored.
        if (requestCode != EZPhotoPick.PHOTO_PICK_GALLERY_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            // The whole picture is read into memory once and used for both the local preview and
            // the upload, so the screen updates before the server answers.
            byte[] image = Okio.buffer(Okio.source(context.getContentResolver().openInputStream(data.getData()))).readByteArray();
            view.setImage(BitmapFactory.decodeByteArray(image, 0, image.length));
            User user = userModelInterface.getUser();
            MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", "avatar.png", RequestBody.create(MediaType.parse("image/*"), image));
            profileService.uploadImage(user.id, part, user.x_auth).enqueue(saveUser(R.string.picture_updated));
        } catch (IOException e) {
            // A read error shows the failure dialog, and no request is sent.
            view.showFailureDialog();
        }
    }

    @Override
    public void editName() {
        view.openEditDialog(userModelInterface.getUser().userName, new UpdateNameCallBack() {
            @Override
            public void onNameUpdated(String name) {
                User user = userModelInterface.getUser();
                // The player is re-read when Save is tapped, so the latest id and token are used.
                profileService.updateName(user.id, name, user.x_auth).enqueue(saveUser(R.string.name_updated));
            }
        });
    }

    @Override
    public void onSubmitClick(PostReferalObj postReferalObj) {
        User user = userModelInterface.getUser();
        profileService.postReferal(user.id, postReferalObj, user.x_auth).enqueue(saveUser(R.string.referal_applied));
    }

    private Callback<UserObj> saveUser(final int message) {
        // The progress dialog opens when the callback is built, just before each caller enqueues
        // its request; both outcomes close it.
        view.showProgressDialog();
        return new Callback<UserObj>() {
            @Override
            public void onResponse(Call<UserObj> call, Response<UserObj> response) {
                view.hideProgressDialog();
                if (response.isSuccessful() && response.body().user != null) {
                    User user = response.body().user;
                    // The token comes from the x-auth response header and replaces the stored one,
                    // so later requests use it.
                    user.x_auth = response.headers().get("x-auth");
                    userModelInterface.saveUser(user);
                    showUser(user);
                    view.showSuccessDialog(context.getString(message));
                } else {
                    // Error replies are parsed with Gson into an ErrorBody, which the view shows.
                    view.showError(new Gson().fromJson(response.errorBody().charStream(), ErrorBody.class));
                }
            }

            @Override
            public void onFailure(Call<UserObj> call, Throwable t) {
                view.hideProgressDialog();
                view.showFailureDialog();
            }
        };
    }

    @Override
    public void logout() {
        User user = userModelInterface.getUser();
        view.showProgressDialog();
        profileService.logout(user.id, user.x_auth).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideProgressDialog();
                // Any server reply, successful or not, clears the Room row and the app's saved XUP
                // user. It then returns to the app's main home, clearing the activities above it.
                appDataBase.userDao().delete();
                CommonUtils.saveXUPUser((Activity) context, null);
                context.startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                ((Activity) context).finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the player stays signed in and only an error is shown.
                view.hideProgressDialog();
                view.showFailureDialog();
            }
        });
    }
}
