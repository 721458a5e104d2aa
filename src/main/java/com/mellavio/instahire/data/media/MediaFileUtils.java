/*
 * Static helpers that copy a network response body into the app's external downloads folder and
 * save a profile photo as a scaled, upright JPEG. The photo path scales first, then rotates by the
 * EXIF orientation, then writes a fixed file name, replacing any earlier photo. Neither method
 * throws: a failed download returns null, and a failed photo write still returns the file object.
 */
package com.mellavio.instahire.data.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import com.mellavio.instahire.application.AppState;

import org.greenrobot.eventbus.EventBus;

abstract class MediaFileUtils {

    /**
     * Returns a rotated copy and recycles the source, so the caller must not use the bitmap it
     * passed in.
     */
    private static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap newBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return newBitmap;
    }

    /**
     * Only the three rotation constants are handled; every other orientation value returns the
     * bitmap unchanged.
     */
    private static Bitmap orientBitmap(Bitmap bitmap, int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(bitmap, 270);
            default:
                return bitmap;
        }
    }

    /**
     * Save the downloaded file
     *
     * @param body response body
     * @param name   file name
     */
    public static File saveDownload(ResponseBody body, String name, Context context) {
        File file;
        // Writes to the app-specific downloads directory on external storage, overwriting any file
        // with the same name.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
        file = new File(path + "", name);
        try (InputStream inputStream = body.byteStream();
             OutputStream outputStream = new FileOutputStream(file)) {

            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            byte[] fileReader = new byte[4096];
            int read;

            while ((read = inputStream.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();
            Log.d(EventBus.TAG, file.getParent());
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(EventBus.TAG, "Failed to save the file!");
            return null;
        }
        return file;
    }

    public static File saveProfilePhoto(Bitmap rawBitmap, int orientation) {

        // Scales to 512 pixels wide and keeps the aspect ratio: a 1024 by 768 source gets a height
        // of 768 × 0.5 = 384. Rotation recycles this scaled copy, not rawBitmap.
        Bitmap bitmap = orientBitmap(Bitmap.createScaledBitmap(rawBitmap, 512,
                (int) (rawBitmap.getHeight() * (512.0 / rawBitmap.getWidth())), true), orientation);
        String path;
        // Falls back to the external storage root when no application context is set.
        if (AppState.appContext == null) {
            path = Environment.getExternalStorageDirectory().toString();
        } else {
            path = AppState.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
        }
        File myDir = new File(path + "/.instahire");
        myDir.mkdirs();
        File file = new File(myDir, "instahire_profile_photo.jpg ");
        Log.i(EventBus.TAG, file + "");
        // Any earlier photo is removed before the new JPEG, at quality 90, is written in its
        // place.
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
