/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel: 10 dp at
 * density 1.5 gives 15.
 */
package com.lansanex.yx.util;

import android.content.res.Resources;

/**
 * Size conversion for places without a context, using the system display's density.
 */
public class Utils {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
