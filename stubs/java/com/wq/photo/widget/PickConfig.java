// Replaces PickConfig of the photo picker library: a builder that opens the picker activity MediaChoseActivity for
// request PICK_REQUEST_CODE. Camera and crop are not offered: isneedcamera, isneedcrop, isSqureCrop and
// setUropOptions are accepted and have no effect.
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.wq.photo.MediaChoseActivity;
import com.yalantis.ucrop.UCrop;

/** Picker settings; build() opens the picker. */
public class PickConfig {

    public static final int PICK_REQUEST_CODE = 10607;
    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTIP_PICK = 2;

    public static final String EXTRA_PICK_MODE = "pick_mode";
    public static final String EXTRA_MAX_SIZE = "max_size";
    public static final String EXTRA_SPAN_COUNT = "span_count";
    public static final String EXTRA_ACTIONBAR_COLOR = "actionbar_color";
    public static final String EXTRA_STATUSBAR_COLOR = "statusbar_color";

    private PickConfig() {
    }

    /** Collects the settings and starts the picker. */
    public static class Builder {

        private final Activity activity;
        private final Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, MediaChoseActivity.class);
        }

        public Builder isneedcrop(boolean needCrop) {
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder isSqureCrop(boolean squareCrop) {
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            return this;
        }

        public Builder actionBarcolor(int color) {
            intent.putExtra(EXTRA_ACTIONBAR_COLOR, color);
            return this;
        }

        public Builder statusBarcolor(int color) {
            intent.putExtra(EXTRA_STATUSBAR_COLOR, color);
            return this;
        }

        public Builder spanCount(int spanCount) {
            intent.putExtra(EXTRA_SPAN_COUNT, spanCount);
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            intent.putExtra(EXTRA_MAX_SIZE, maxPickSize);
            return this;
        }

        public Builder pickMode(int pickMode) {
            intent.putExtra(EXTRA_PICK_MODE, pickMode);
            return this;
        }

        public PickConfig build() {
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
            return new PickConfig();
        }
    }
}
