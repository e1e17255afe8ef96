/*
 * Shows a message as a short Toast; as with any Toast, call it on a thread that has a Looper.
 */
package com.lansanex.yx.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
