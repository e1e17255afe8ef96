// Stand-in for VideoSessionCreateInfo of the video recorder SDK (the recorder is not rebuilt): the settings of a
// recording session.
package com.duanqu.qupai.engine.session;

/** Settings of a recording session. */
public class VideoSessionCreateInfo {

    int outputDurationLimit;
    int outputDurationMin;
    MovieExportOptions movieExportOptions;
    int beautyProgress;
    boolean beautySkinOn;
    int cameraFacing;
    int videoWidth;
    int videoHeight;
    int captureHeight;
    boolean beautySkinViewOn;
    boolean flashLightOn;
    boolean timelineTimeIndicator;

    /** Collects the session settings. */
    public static class Builder {

        private final VideoSessionCreateInfo info = new VideoSessionCreateInfo();

        public Builder setOutputDurationLimit(int seconds) {
            info.outputDurationLimit = seconds;
            return this;
        }

        public Builder setOutputDurationMin(int seconds) {
            info.outputDurationMin = seconds;
            return this;
        }

        public Builder setMovieExportOptions(MovieExportOptions options) {
            info.movieExportOptions = options;
            return this;
        }

        public Builder setBeautyProgress(int progress) {
            info.beautyProgress = progress;
            return this;
        }

        public Builder setBeautySkinOn(boolean on) {
            info.beautySkinOn = on;
            return this;
        }

        public Builder setCameraFacing(int facing) {
            info.cameraFacing = facing;
            return this;
        }

        public Builder setVideoSize(int width, int height) {
            info.videoWidth = width;
            info.videoHeight = height;
            return this;
        }

        public Builder setCaptureHeight(int height) {
            info.captureHeight = height;
            return this;
        }

        public Builder setBeautySkinViewOn(boolean on) {
            info.beautySkinViewOn = on;
            return this;
        }

        public Builder setFlashLightOn(boolean on) {
            info.flashLightOn = on;
            return this;
        }

        public Builder setTimelineTimeIndicator(boolean on) {
            info.timelineTimeIndicator = on;
            return this;
        }

        /**
         * The settings are only stored: no camera or recording uses them here, unlike the recorder
         * SDK.
         */
        public VideoSessionCreateInfo build() {
            return info;
        }
    }
}
