/*
 * Implements MediaFileStore by passing downloads and profile photos to MediaFileUtils.
 * clearAppData deletes every entry in the parent of the cache directory except lib, using a
 * depth-first recursive delete.
 */
package com.mellavio.instahire.data.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

import okhttp3.ResponseBody;

public class DefaultMediaFileStore implements MediaFileStore {

    private String path;
    private Context context;

    public DefaultMediaFileStore(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    private void clearAppCache() {

        File cacheDir = context.getCacheDir();
        File appDir = new File(cacheDir.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    // The log line is written only for entries that were deleted completely.
                    if (deleteRecursively(new File(appDir, s)))
                        Log.i("TAG", "File /data/data/APP_PACKAGE/" + s + " DELETED");
                }
            }
        }
    }

    /**
     * Deletes children before their directory, because a non-empty directory cannot be deleted.
     * The first failure stops the walk and returns false, which leaves the remaining entries in
     * place. A null file returns false.
     */
    private static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list())
                if (!deleteRecursively(new File(file, child)))
                    return false;
        }
        return file != null && file.delete();
    }


    @Override
    public File saveResponseBody(ResponseBody body, String name) {
        return MediaFileUtils.saveDownload(body, name, context);
    }

    @Override
    public File saveProfilePhoto(Bitmap bitmap, int orientation) {
        return MediaFileUtils.saveProfilePhoto(bitmap, orientation);
    }

    @Override
    public void clearAppData() {
        clearAppCache();
    }

}
