package com.mellavio.instahire.data.media;

import android.graphics.Bitmap;

import java.io.File;

import okhttp3.ResponseBody;

public  interface MediaFileStore {
    File saveResponseBody(ResponseBody body, String name);

    /**
     * orientation is an ExifInterface orientation constant, not degrees.
     */
    File saveProfilePhoto(Bitmap bitmap, int orientation);

    void clearAppData();
}
