/*
 * Creates the dialog on the first show and reuses it afterwards. dismissDialog hides it but keeps
 * it, so the next show brings back the same dialog with its new message.
 */
package com.lansanex.yx.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading dialog of one screen: a single ProgressDialog shown with a message and dismissed
 * when the work is done.
 */
public class LoadingManager {

    private Activity activity;
    private ProgressDialog progressDialog;

    public LoadingManager(Activity activity) {
        this.activity = activity;
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            // Touches outside don't close it, though the back key still can, since cancelable is
            // left unchanged.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // Repeated shows while the dialog is visible only update its text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
