package com.lansanex.yx.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent sizes to pixels for the given context's display.
 */
public class DpOrSp2PxUtil {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
