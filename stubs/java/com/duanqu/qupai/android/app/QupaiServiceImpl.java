// Stand-in for QupaiServiceImpl of the video recorder SDK (the recorder, a device feature, is not rebuilt).
// showRecordPage records nothing: it writes a blank placeholder video file and a blank thumbnail image at the
// paths set in the EditorCreateInfo (under the app's cache directory when none is set) and delivers RESULT_OK with
// an intent that EditorResult reads to the activity's onActivityResult, posted to the main thread.
package com.duanqu.qupai.android.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.duanqu.qupai.editor.EditorResult;
import com.duanqu.qupai.recorder.EditorCreateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Recorder service stand-in. */
public class QupaiServiceImpl {

    private final EditorCreateInfo createInfo;

    private QupaiServiceImpl(EditorCreateInfo createInfo) {
        this.createInfo = createInfo;
    }

    /**
     * Unlike the recorder SDK, which opens its recording screen, this records nothing: it writes
     * an empty video file and a black PNG thumbnail (480 by 480 unless a positive size was set),
     * then calls the activity's onActivityResult with RESULT_OK on the main thread.
     */
    public void showRecordPage(final Activity activity, final int requestCode) {
        String videoPath = createInfo.getOutputVideoPath();
        if (videoPath == null) {
            videoPath = new File(activity.getCacheDir(), "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        }
        String thumbnailPath = createInfo.getOutputThumbnailPath();
        if (thumbnailPath == null) {
            thumbnailPath = videoPath + ".png";
        }
        try {
            File video = new File(videoPath);
            video.getParentFile().mkdirs();
            new FileOutputStream(video).close();
            int w = createInfo.getThumbnailWidth() > 0 ? createInfo.getThumbnailWidth() : 480;
            int h = createInfo.getThumbnailHeight() > 0 ? createInfo.getThumbnailHeight() : 480;
            Bitmap blank = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.BLACK);
            File thumbnail = new File(thumbnailPath);
            thumbnail.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(thumbnail)) {
                blank.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            blank.recycle();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        final Intent data = new Intent();
        data.putExtra(EditorResult.EXTRA_PATH, videoPath);
        data.putExtra(EditorResult.EXTRA_THUMBNAIL, new String[]{thumbnailPath});
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, requestCode, Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** Collects the recorder settings. */
    public static class Builder {

        private EditorCreateInfo createInfo = new EditorCreateInfo();

        public Builder setEditorCreateInfo(EditorCreateInfo info) {
            this.createInfo = info;
            return this;
        }

        public QupaiServiceImpl build() {
            return new QupaiServiceImpl(createInfo);
        }
    }
}
