/*
 * getSmallPicFile shrinks a picture through ImageUtils.ratio and writes it as JPEG to a cache file
 * named from the MD5 of the original path. deleteTempFile rebuilds the same name to remove it.
 * Because the name depends only on the path, the same picture always maps to the same copy, and a
 * second call overwrites the first.
 */
package com.lansanex.yx.util;

import android.graphics.Bitmap;

import com.lansanex.yx.VvApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the reduced copy of a picture that is uploaded in its place: at most 800 x 800, JPEG, in
 * the app's cache, named after the original path so it can be removed once the upload is over.
 */
public class PictureUtil {

    private static final String TAG = "PictureUtil";
    /**
     * Pixel limit applied to both width and height.
     */
    private static final int MAX_SIZE = 800;
    /**
     * JPEG quality on the 0 to 100 scale that compress takes.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * Writes the reduced copy of the picture at path and returns it. When the copy can't be
     * written the original file is returned, so the picture is uploaded as it is.
     */
    public static File getSmallPicFile(String path) {
        // Uses the same name deleteTempFile computes later, so both must keep going through
        // getTempFile.
        File temp = getTempFile(path);
        Bitmap bitmap = ImageUtils.ratio(path, MAX_SIZE, MAX_SIZE);
        FileOutputStream out = null;
        try {
            // Opening the stream replaces any earlier copy made for the same path.
            out = new FileOutputStream(temp);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return temp;
        } catch (IOException e) {
            LogUtils.i(TAG, "压缩图片失败: " + e.getMessage());
            return new File(path);
        } finally {
            // Recycled in finally, after compress has written it, on both the success path and the
            // failure path.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Removes the reduced copy made for the picture at origPath. The original is never touched;
     * a path that never had a copy (such as the picker's "ADD" cell) leaves nothing to remove.
     */
    public static void deleteTempFile(String origPath) {
        // The result of delete is ignored; a missing copy just makes it return false.
        getTempFile(origPath).delete();
    }

    private static File getTempFile(String origPath) {
        // Hashing the path gives a fixed-length name with no path separators: any path becomes
        // small_, then 32 hex digits, then .jpg.
        return new File(VvApp.getContext().getCacheDir(), "small_" + MD5Utils.getMD5String(origPath) + ".jpg");
    }
}
