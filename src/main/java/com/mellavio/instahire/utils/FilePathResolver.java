/*
 * Turns a content Uri for an image into a file-system path by reading the MediaStore DATA column,
 * and returns null when no path is found.
 */
package com.mellavio.instahire.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import kotlin.text.StringsKt;

public final class FilePathResolver {

    /**
     * The constructor is package-private, so code outside this package uses the shared instance in
     * FilePathUtils.
     */
    FilePathResolver() {}

    public final String getPath(Context context, Uri uri) {
        String path = null;

        String[] projection;
        // On KitKat and later, the Uri is read as a document Uri and its media id is looked up in
        // the external images table. Earlier versions query the Uri itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Any exception in this branch is caught and null is returned, for instance one thrown
            // by getDocumentId for a Uri that is not a document Uri.
            try {
                String wholeID = DocumentsContract.getDocumentId(uri);

                // The media id is the part of the document id after the ':'
                String id = StringsKt.split(wholeID, new String[] {":"}, false, 0).size() > 1 ? StringsKt.split(wholeID, new String[] {":"}, false, 0).get(1) : null;

                // Example: a document id of "image:42" splits into "image" and "42", and the query
                // selects the row whose _ID is 42. An id without ':' gives a null argument.
                projection = new String[] {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = context.getContentResolver();

                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                String selection = MediaStore.Images.Media._ID + "=?";

                Cursor cursor = contentResolver.query(contentUri, projection, selection, new String[] {id}, null);

                // Only the first row is read; an empty or null cursor leaves path null.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    path = cursor.getString(columnIndex);
                }
                if (cursor != null) cursor.close();
            } catch (Exception ignored) {}
        } else {
            String[] proj = new String[] {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    path = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return path;
    }
}
