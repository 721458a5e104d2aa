package com.mellavio.instahire.data.media;

import android.graphics.Bitmap;

import java.io.File;

import okhttp3.ResponseBody;

public  interface MediaFileStore {
    File saveResponseBody(ResponseBody body, String name);

    /**
     * angle is passed on as an ExifInterface orientation constant, not degrees.
     */
    File saveProfilePhoto(Bitmap bitmap, int angle);

    void clearAppData();
}
