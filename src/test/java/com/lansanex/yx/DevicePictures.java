/*
 * Puts image files in the device's public Pictures directory and drives the photo picker screen.
 * It taps the picker's grid and then its button. png makes files a test can later find in the
 * picker. pick locates views by a depth-first search from the decor view, so it needs no view ids.
 */
package com.lansanex.yx;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures on the device: written into its Pictures directory, and picked there with the photo picker. */
public final class DevicePictures {

    /** A 1 x 1 PNG. */
    public static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private DevicePictures() {
    }

    /** Writes a small PNG of that name into the Pictures directory and returns it. */
    public static File png(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is not checked; a failed write surfaces as the AssertionError below.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps the pictures at these places of the picker's grid, then its 完成 button when it has one. */
    public static void pick(MediaChoseActivity picker, int... positions) {
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class);
        for (int position : positions) {
            // Clicks the adapter position with no view and id 0, the arguments the grid's item
            // listener receives.
            grid.performItemClick(null, position, 0);
        }
        // The first Button found in the window counts as the done button.
        Button done = find(root, Button.class);
        if (done != null) {
            done.performClick();
        }
    }

    /**
     * Pre-order search: tests the view itself first, then each child in order, and returns the
     * first match or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
