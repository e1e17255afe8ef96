// Stand-in for EditorCreateInfo of the video recorder SDK (the recorder is not rebuilt): where a recording and its
// thumbnail go, and the session settings.
package com.duanqu.qupai.recorder;

import android.content.Intent;

import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;

/** Output paths and session of a recording. */
public class EditorCreateInfo {

    private VideoSessionCreateInfo sessionCreateInfo;
    private Intent nextIntent;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private String outputVideoPath;
    private String outputThumbnailPath;

    /**
     * Only stored: no recording session uses it here, unlike the recorder SDK.
     */
    public void setSessionCreateInfo(VideoSessionCreateInfo info) {
        this.sessionCreateInfo = info;
    }

    public void setNextIntent(Intent intent) {
        this.nextIntent = intent;
    }

    public void setOutputThumbnailSize(int width, int height) {
        this.thumbnailWidth = width;
        this.thumbnailHeight = height;
    }

    public void setOutputVideoPath(String path) {
        this.outputVideoPath = path;
    }

    public void setOutputThumbnailPath(String path) {
        this.outputThumbnailPath = path;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }

    public String getOutputThumbnailPath() {
        return outputThumbnailPath;
    }
}
