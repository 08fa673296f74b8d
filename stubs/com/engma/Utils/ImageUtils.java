/*
 * Stand-in for com.engma.Utils.ImageUtils (the engma utility library is not served by any registry):
 * only the members the app calls.
 */
package com.engma.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageUtils {

    /** Decodes a picture file scaled down by powers of two until neither side exceeds size. */
    public static Bitmap decodeFile(File file, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (options.outWidth / sample > size || options.outHeight / sample > size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
