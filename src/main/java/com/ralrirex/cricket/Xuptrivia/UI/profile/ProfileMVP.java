/*
 * Contract between the trivia profile screen and its presenter. The presenter receives its
 * context, view, database, user model and network service through setters. It drives the screen
 * only through ProfileView calls, such as showing the name, picture, dialogs and the referral
 * state.
 */
package com.ralrirex.cricket.Xuptrivia.UI.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ralrirex.cricket.Xuptrivia.datamodels.ErrorBody;
import com.ralrirex.cricket.Xuptrivia.datamodels.PostReferalObj;
import com.ralrirex.cricket.Xuptrivia.db.AppDataBase;
import com.ralrirex.cricket.Xuptrivia.db.UserModelInterface;
import com.ralrirex.cricket.Xuptrivia.network.ProfileNetwork.ProfileService;

/**
 * The trivia profile screen and its presenter.
 */
public interface ProfileMVP {

    interface ProfileView {

        void openEditDialog(String value, UpdateNameCallBack updateNameCallBack);

        void setUserName(String userName);

        void setImage(String url);

        void setImage(Bitmap bitmap);

        String getPromoCode();

        void setPromoCode(String promoCode);

        void showError(ErrorBody errorBody);

        void showFailureDialog();

        void showProgressDialog();

        void hideProgressDialog();

        void showSuccessDialog(String message);

        /**
         * Takes the invitee code the presenter found on the stored player.
         */
        void disablReferel(String referal);
    }

    interface ProfilePresenter {

        void setContext(Context context);

        void setView(ProfileView view);

        void setAppdataBase(AppDataBase appDataBase);

        void setUserModelInterface(UserModelInterface userModelInterface);

        void setProfileService(ProfileService profileService);

        /**
         * The screen forwards its activity results here so the presenter can handle the picked
         * picture.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void editName();

        void onSubmitClick(PostReferalObj postReferalObj);

        void logout();
    }
}
