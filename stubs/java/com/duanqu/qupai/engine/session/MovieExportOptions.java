// Stand-in for MovieExportOptions of the video recorder SDK (the recorder is not rebuilt): the encoding settings a
// recording would be exported with.
package com.duanqu.qupai.engine.session;

/** Encoding settings of a recording. */
public class MovieExportOptions {

    String videoProfile;
    int videoBitrate;
    String videoPreset;
    int videoRateCRF;
    int outputVideoLevel;
    String outputVideoTune;
    String muxerKey;
    String muxerValue;

    /** Collects the encoding settings. */
    public static class Builder {

        private final MovieExportOptions options = new MovieExportOptions();

        public Builder setVideoProfile(String profile) {
            options.videoProfile = profile;
            return this;
        }

        public Builder setVideoBitrate(int bitrate) {
            options.videoBitrate = bitrate;
            return this;
        }

        public Builder setVideoPreset(String preset) {
            options.videoPreset = preset;
            return this;
        }

        public Builder setVideoRateCRF(int crf) {
            options.videoRateCRF = crf;
            return this;
        }

        public Builder setOutputVideoLevel(int level) {
            options.outputVideoLevel = level;
            return this;
        }

        public Builder setOutputVideoTune(String tune) {
            options.outputVideoTune = tune;
            return this;
        }

        public Builder configureMuxer(String key, String value) {
            options.muxerKey = key;
            options.muxerValue = value;
            return this;
        }

        /**
         * The settings are only stored: nothing here encodes with them, unlike the recorder SDK.
         */
        public MovieExportOptions build() {
            return options;
        }
    }
}
