/*
 * ratio first reads a picture's dimensions, then decodes it at a power-of-two reduction, then
 * scales that result to fit. The intermediate bitmap is recycled when a scaled copy replaces it.
 */
package com.lansanex.yx.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads pictures from files at a reduced size.
 */
public class ImageUtils {

    /**
     * The picture at path, scaled down with its proportions kept so that it fits within
     * width x height (a smaller picture keeps its size). Null when the file holds no picture.
     */
    public static Bitmap ratio(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: no pixels are allocated. Only outWidth and outHeight are filled, and
        // they are left at -1 when the file is not a picture, which keeps the loop below at
        // sampleSize 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decode at the largest power-of-two reduction that still covers the wanted size, then
        // scale the rest of the way.
        int sampleSize = 1;
        // Example: a 4000 x 3000 picture for 800 x 800. Size 2 passes (2000 x 1500), and size 4
        // fails on height (750 < 800), so the picture is decoded at 2000 x 1500.
        while (options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The smaller ratio makes both sides fit. Continuing the example, min(0.4, 0.533) = 0.4
        // gives 800 x 600. A ratio of 1 or more returns the bitmap unscaled.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        // max(1, ...) stops a very thin picture from rounding one side down to zero.
        int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        // createScaledBitmap can return the same bitmap, and recycling it then would destroy the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
