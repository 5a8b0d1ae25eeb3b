package com.ralrirex.cricket.Utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

/**
 * A dialog with a title, a message and two buttons; the caller gives the buttons their actions
 * and dismisses the dialog.
 */
public class CustomAlertView {

    private final Activity activity;
    public AlertDialog dialog;
    public Button positiveIB;
    public Button nagativeIB;

    public CustomAlertView(Activity activity) {
        this.activity = activity;
    }

    public void initDialog(String title, String msg) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null)
                .setCancelable(false)
                .show();
        positiveIB = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        nagativeIB = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    }
}
