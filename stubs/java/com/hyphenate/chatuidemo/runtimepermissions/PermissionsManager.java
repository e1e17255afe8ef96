// Stand-in for PermissionsManager of the chat kit's demo: asks for nothing and reports the manifest's permissions
// as granted, so the project's code runs on.
package com.hyphenate.chatuidemo.runtimepermissions;

import android.app.Activity;

/** Reports permissions as granted. */
public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls onGranted at once without asking; the demo's manager asks the user first.
     */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        action.onGranted();
    }
}
