/*
 * Gives paths for video files. newOutgoingFilePath names a fresh clip in the external movies
 * directory, and getVideoPathdir names the cache subdirectory for downloads.
 */
package com.lansanex.yx.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its video files: recorded clips in the app's movies directory and
 * downloaded clips in a directory of the app's cache.
 */
public class FileUtils {

    /**
     * A path for a new recording that no file holds yet, e.g. .../Movies/VID_1466400000000.mp4.
     */
    public static String newOutgoingFilePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        long stamp = System.currentTimeMillis();
        File file = new File(dir, "VID_" + stamp + ".mp4");
        // If a file already holds this millisecond's name, the stamp goes up by one until a free
        // name turns up: VID_100.mp4 taken gives VID_101.mp4.
        while (file.exists()) {
            stamp++;
            file = new File(dir, "VID_" + stamp + ".mp4");
        }
        return file.getAbsolutePath();
    }

    /**
     * The directory downloaded videos are written to.
     */
    public static String getVideoPathdir(Context context) {
        // Only builds the path; the directory is not created here, so whoever writes into it must
        // make it first.
        return new File(context.getCacheDir(), "video").getAbsolutePath();
    }
}
