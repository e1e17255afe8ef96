// Stand-in for EditorResult of the video recorder SDK (the recorder is not rebuilt): reads the recording's video
// path and thumbnail paths from a recorder result intent.
package com.duanqu.qupai.editor;

import android.content.Intent;

/** A recorder result. */
public class EditorResult {

    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_THUMBNAIL = "thumbnail";

    private final Intent intent;

    public EditorResult(Intent intent) {
        this.intent = intent;
    }

    public String getPath() {
        return intent.getStringExtra(EXTRA_PATH);
    }

    public String[] getThumbnail() {
        return intent.getStringArrayExtra(EXTRA_THUMBNAIL);
    }
}
