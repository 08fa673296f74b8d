/*
 * Stand-in for com.engma.Utils.Loader.FileCache (the engma utility library is not served by any
 * registry): a folder of cached files under the app's cache dir, with only the members the app calls.
 */
package com.engma.Utils.Loader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {

    private final File cacheDir;

    public FileCache(Context context, String name) {
        cacheDir = new File(context.getCacheDir(), name);
        cacheDir.mkdirs();
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public void putCache(String key, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, key))) {
            out.write(bytes);
        }
    }
}
