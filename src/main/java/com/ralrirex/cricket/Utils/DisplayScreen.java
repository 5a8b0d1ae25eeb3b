/*
 * Screen width in pixels, taken from the context's current display metrics.
 */
package com.ralrirex.cricket.Utils;

import android.content.Context;

public class DisplayScreen {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
