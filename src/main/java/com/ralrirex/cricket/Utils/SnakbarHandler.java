/*
 * Builds error snackbars. Both public methods go through make, which tints the snackbar's view
 * with the error colour. The short form shows itself for the long duration; the other is returned
 * unshown and stays until dismissed.
 */
package com.ralrirex.cricket.Utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralrirex.cricket.R;

public class SnakbarHandler {

    public static void ErrorSnakbar(View view, Context context, String message) {
        make(view, context, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * An error snackbar that stays until dismissed; the caller sets its action and shows it.
     */
    public static Snackbar ErrorSnakbarWithAction(View view, Context context, String message) {
        return make(view, context, message, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Shared builder. Only the background colour is set, so the text and any action keep the
     * default styling.
     */
    private static Snackbar make(View view, Context context, String message, int duration) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.errorSnackbar));
        return snackbar;
    }
}
