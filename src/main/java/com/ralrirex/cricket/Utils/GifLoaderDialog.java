package com.ralrirex.cricket.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The loading indicator shown over a screen while a call runs.
 */
public class GifLoaderDialog {

    private final Dialog dialog;

    public GifLoaderDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
    }

    public void showProgressLoader() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void hideProgressLoader() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
