/*
 * Shared base for the trivia screens, built on the app's own base screen. It switches resources to
 * the language stored in SharedPrefs and gives subclasses the trivia dependency component held by
 * the application. It also offers simple OK dialogs for errors, success and no connection, the
 * base loader as a progress dialog, and a one-field dialog for editing a name.
 */
package com.ralrirex.cricket.Xuptrivia.UI.base;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Xuptrivia.UI.profile.UpdateNameCallBack;
import com.ralrirex.cricket.Xuptrivia.UI.profile.profileview.ProfileActivity;
import com.ralrirex.cricket.Xuptrivia.datamodels.ErrorBody;
import com.ralrirex.cricket.Xuptrivia.di.component.AppComponent;
import com.ralrirex.cricket.Xuptrivia.util.SharedPrefs;

import java.util.Locale;

/**
 * Base of the trivia screens: the app's base screen in the trivia's chosen language, with the
 * trivia's component and its message, progress and edit-name dialogs.
 */
public abstract class BaseActivity extends com.ralrirex.cricket.Base.BaseActivity {

    @Override
    public void initView() {
        super.initView();
        // Only the profile screen is injected here; the home, live show and splash screens call
        // getComponent directly instead.
        if (this instanceof ProfileActivity) {
            getComponent().inject((ProfileActivity) this);
        }
    }

    public AppComponent getComponent() {
        return ((CricketApp) getApplication()).getXupComponent();
    }

    @Override
    public void changeLanguage() {
        // A copy is edited so the live configuration object is not changed in place before
        // updateConfiguration. The language defaults to "en" when none is stored.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(new Locale(SharedPrefs.getString(this, SharedPrefs.APP_LANGUAGE, "en")));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showError(ErrorBody errorBody) {
        // The dialog shows the message field of the server's error body.
        showMessage(errorBody.getMessage());
    }

    public void showError() {
        showMessage(getString(R.string.something));
    }

    public void showSuccessMessage(String message) {
        showMessage(message);
    }

    public void showNointernet() {
        showMessage(getString(R.string.no_internet));
    }

    public void showDialog() {
        showLoader();
    }

    public void hideDialog() {
        hideLoader();
    }

    public void initDialog(String value, final UpdateNameCallBack updateNameCallBack) {
        final EditText editText = new EditText(this);
        // The field starts with the current value. Save hands its text, possibly empty, to the
        // callback; Cancel just closes the dialog.
        editText.setText(value);
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_name)
                .setView(editText)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateNameCallBack.onNameUpdated(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
