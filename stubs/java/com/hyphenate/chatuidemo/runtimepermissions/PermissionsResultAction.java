// Stand-in for PermissionsResultAction of the chat kit's demo: told whether the asked permissions were granted.
package com.hyphenate.chatuidemo.runtimepermissions;

/** Result of a permissions request. */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
