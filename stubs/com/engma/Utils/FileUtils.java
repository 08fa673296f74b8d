/*
 * Stand-in for com.engma.Utils.FileUtils (the engma utility library is not served by any registry):
 * only the members the app calls.
 */
package com.engma.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /** Writes the bytes of an encoded picture to dir/name and returns that file. */
    public static File createFileFromBitmap(File dir, String name, byte[] bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
