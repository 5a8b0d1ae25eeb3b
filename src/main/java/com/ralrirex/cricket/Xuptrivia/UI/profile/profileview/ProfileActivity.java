/*
 * Runs the profile screen: it shows the user's name, avatar and referral code, and lets the user
 * rename, pick a new photo, submit a referral code, log out or switch between English and Arabic.
 * `initView` hands the injected presenter its context, this view and its data sources. Clicks
 * forward to the presenter, and the presenter reports back through the `ProfileView` methods here.
 * Most of those callbacks wrap their view changes in `runOnUiThread`, so callers on other threads
 * can use them. Actions that reach the network check the connection first and show a no-internet
 * message instead when it is down.
 */
package com.ralrirex.cricket.Xuptrivia.UI.profile.profileview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Xuptrivia.UI.base.BaseActivity;
import com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity;
import com.ralrirex.cricket.Xuptrivia.UI.profile.ProfileMVP;
import com.ralrirex.cricket.Xuptrivia.UI.profile.UpdateNameCallBack;
import com.ralrirex.cricket.Xuptrivia.datamodels.ErrorBody;
import com.ralrirex.cricket.Xuptrivia.datamodels.PostReferalObj;
import com.ralrirex.cricket.Xuptrivia.db.AppDataBase;
import com.ralrirex.cricket.Xuptrivia.db.UserModelInterface;
import com.ralrirex.cricket.Xuptrivia.di.Annotation.ApplicationContext;
import com.ralrirex.cricket.Xuptrivia.network.CheckNetworkConnection;
import com.ralrirex.cricket.Xuptrivia.network.ProfileNetwork.ProfileService;
import com.ralrirex.cricket.Xuptrivia.util.SharedPrefs;

import javax.inject.Inject;

import siclo.com.ezphotopicker.api.EZPhotoPick;
import siclo.com.ezphotopicker.api.models.EZPhotoPickConfig;
import siclo.com.ezphotopicker.api.models.PhotoSource;

public class ProfileActivity extends BaseActivity implements ProfileMVP.ProfileView, View.OnClickListener {

    @ApplicationContext
    @Inject
    Context context;
    @BindView(R.id.imageLayout)
    RelativeLayout imageLayout;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.buttonSumbit)
    TextView buttonSumbit;
    @BindView(R.id.referalCodeUsed)
    TextView referalCodeUsed;
    @BindView(R.id.referalCode)
    TextView referalCode;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.scrollContainer)
    LinearLayout scrollContainer;
    @BindView(R.id.buttonLogout)
    ImageView buttonLogout;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.editName)
    ImageView editName;
    RequestManager requestManager;
    @Inject
    ProfileMVP.ProfilePresenter profilePresenter;
    @Inject
    AppDataBase appDataBase;
    @Inject
    ProfileService profileService;
    @Inject
    UserModelInterface userModelInterface;
    @BindView(R.id.buttonLanguage)
    ImageView buttonLanguage;
    BottomSheetDialog languageSheetDialog;
    private TextView english,arabic;

    @Override
    public void initView() {
        super.initView();
        // Both image arguments use the same `avator` drawable, so the avatar shows while a URL
        // loads and also when the load fails.
        requestManager = ((CricketApp) getApplication()).provideGlide(R.drawable.avator, R.drawable.avator);
        // The presenter gets its view and data sources only here, so these setters run before any
        // click handler below forwards to it.
        profilePresenter.setContext(ProfileActivity.this);
        profilePresenter.setView(this);
        profilePresenter.setAppdataBase(appDataBase);
        profilePresenter.setUserModelInterface(userModelInterface);
        profilePresenter.setProfileService(profileService);
        // Builds the language sheet once and sets the `english` and `arabic` fields, which
        // `onChangeLanguageClick` reads later.
        init_modal_bottomsheet();
    }

    @Override
    public void openEditDialog(String value, UpdateNameCallBack updateNameCallBack) {
        // The presenter supplies the current value and the callback, and the base dialog does the
        // rest.
        initDialog(value, updateNameCallBack);
    }

    @Override
    @UiThread
    public void setUserName(final String userrName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                userName.setText(userrName);
            }
        });
    }

    @Override
    public void setImage(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestManager.load(url).into(profileImage);
            }
        });

    }

    @Override
    public void setImage(Bitmap bitmap) {
        // Unlike the URL variant, this sets the bitmap directly, so callers must already be on the
        // main thread.
        profileImage.setImageBitmap(bitmap);
    }

    @Override
    public String getPromoCode() {
        return null;
    }

    @Override
    public void setPromoCode(String promoCode) {
        referalCode.setText(promoCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    /**
     * Tapping the empty background dismisses the soft keyboard.
     */
    @OnClick(R.id.rootView)
    public void hideBoard() {
        hideKeyboard();
    }

    @OnClick(R.id.scrollContainer)
    public void hide() {
        hideKeyboard();
    }

    @OnClick(R.id.backButton)
    public void onBackPress() {
        // Closes this screen and opens a new `HomeActivity` rather than returning to whatever
        // screen came before.
        hideKeyboard();
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @OnClick(R.id.buttonLogout)
    public void onlogoutPress() {
        // Two `@OnClick` handlers share the logout button, and the binding calls this one before
        // `onLogoutClick`.
        hideKeyboard();
    }


    @OnClick(R.id.profile_image)
    public void OPenPicket() {
        // Opens the gallery for one photo, exported at size 500, and only while a connection is
        // available.
        if (CheckNetworkConnection.isConnectionAvailable(this)) {
            EZPhotoPickConfig config = new EZPhotoPickConfig();
            config.photoSource = PhotoSource.GALLERY;
            config.exportingSize = 500;
            config.isAllowMultipleSelect = false;
            EZPhotoPick.startPhotoPickActivity(this, config);
        } else {
            showNointernet();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the presenter, which includes the photo picker's result.
        profilePresenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showError(ErrorBody errorBody) {
        super.showError(errorBody);
    }

    @Override
    public void showFailureDialog() {
        // Uses the base class's no-argument error display.
        super.showError();
    }

    @Override
    public void showProgressDialog() {
        showDialog();
    }

    @Override
    public void hideProgressDialog() {
        hideDialog();

    }

    @Override
    public void showSuccessDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSuccessMessage(message);
            }
        });
    }

    @Override
    public void disablReferel(final String referal) {
        // After a code is accepted, this fills in the code, locks the field and hides submit, so
        // no second code can be sent from this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                referalCodeUsed.setText(getString(R.string.referalCodeused));
                referalCode.setText(referal);
                referalCode.setEnabled(false);
                buttonSumbit.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.editName)
    public void userNameEditClick() {
        if (CheckNetworkConnection.isConnectionAvailable(this)) {
            profilePresenter.editName();
        } else {
            showNointernet();
        }

    }

    @OnClick(R.id.buttonSumbit)
    public void onSubmitClick() {
        hideKeyboard();
        if (CheckNetworkConnection.isConnectionAvailable(this)) {
            // An invalid code stops here with an error shown on the field, and no request object
            // is built.
            if (isReferlValid(referalCode.getText().toString())) {
                PostReferalObj postReferalObj = new PostReferalObj();
                postReferalObj.promoCode = referalCode.getText().toString();
                profilePresenter.onSubmitClick(postReferalObj);
            }
        } else {
            showNointernet();
        }
    }

    /**
     * Returns `true` only for non-empty text without spaces and marks the field on failure. For
     * example, `""` gives `REQUIRED`, `"AB 12"` gives `NO SPACE ALLOWED`, and `"AB12"` passes.
     * `TextUtils.isEmpty` also treats null as empty.
     */
    public boolean isReferlValid(String referal) {
        boolean isValid = true;
        if (TextUtils.isEmpty(referal)) {
            isValid = false;
            referalCode.setError("REQUIRED");
        } else if (referal.contains(" ")) {
            isValid = false;
            referalCode.setError("NO SPACE ALLOWED");
        }
        return isValid;
    }

    @OnClick(R.id.buttonLogout)
    public void onLogoutClick() {
        profilePresenter.logout();
    }

    public void init_modal_bottomsheet() {

        // Inflated with no parent, because the bottom sheet dialog becomes its container.
        View modalbottomsheet = getLayoutInflater().inflate(R.layout.language_selection_sheet, null);

        // Create a new BottomSheetDialog.
        languageSheetDialog = new BottomSheetDialog(this);

        // Set the content view to the modal we just created.
        languageSheetDialog.setContentView(modalbottomsheet);

        // Want to be able to dimiss the bottomSheet when clicking outside of it.
        languageSheetDialog.setCanceledOnTouchOutside(true);

        // Want to be able to cancel the bottomSheet by pressing back.
        languageSheetDialog.setCancelable(true);
        // The cancel and language rows all route to this activity's `onClick`.
        TextView cancel = modalbottomsheet.findViewById(R.id.cancel);
        english = modalbottomsheet.findViewById(R.id.english);
        arabic = modalbottomsheet.findViewById(R.id.arabic);

        cancel.setOnClickListener(this);
        english.setOnClickListener(this);
        arabic.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // For a language row, the code saves `"en"` or `"ar"` under `APP_LANGUAGE`, then finishes
        // and restarts `ProfileActivity`, so a fresh instance starts after the stored value
        // changes.
        switch (view.getId()) {
            case R.id.cancel:
                languageSheetDialog.dismiss();
                break;
            case R.id.english:
                languageSheetDialog.dismiss();
                SharedPrefs.save(ProfileActivity.this, SharedPrefs.APP_LANGUAGE, "en");
                ProfileActivity.this.finish();
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.arabic:
                languageSheetDialog.dismiss();
                 SharedPrefs.save(ProfileActivity.this, SharedPrefs.APP_LANGUAGE, "ar");
                ProfileActivity.this.finish();
                startActivity(new Intent(this, ProfileActivity.class));
                break;


        }
    }

    @OnClick(R.id.buttonLanguage)
    public void onChangeLanguageClick() {
        // Defaults to `"en"` when nothing is saved. Any other stored value, such as `"ar"`,
        // highlights the Arabic row instead.
        String lang=SharedPrefs.getString(ProfileActivity.this, SharedPrefs.APP_LANGUAGE, "en");

        if(lang.equalsIgnoreCase("en")){
            english.setTextColor(getResources().getColor(R.color.colorBlack));
            arabic.setTextColor(getResources().getColor(R.color.progress_light_gray));
        }else {
            english.setTextColor(getResources().getColor(R.color.progress_light_gray));
            arabic.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        languageSheetDialog.show();
    }
    @Override
    public void onBackPressed() {
        // The system back press also opens `HomeActivity` after this screen finishes.
        super.onBackPressed();
        this.finish();
        startActivity(new Intent(this, HomeActivity.class));

    }
}
