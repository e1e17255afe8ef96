/*
 * Shows a short toast with the hint resource and returns true when the input is empty.
 */
package com.lansanex.yx.util;

import android.content.Context;
import android.widget.Toast;

public class ValidateUtils {

    public static boolean isEmptyInput(Context context, String str, int hint) {
        boolean isEmpty = false;
        if (StringUtils.isEmpty(str)) {
            Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
            isEmpty = true;
        }
        return isEmpty;
    }
}
