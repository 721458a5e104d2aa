// Stand-in for the image cropper library's CropImageView (android-image-cropper is not served
// here): only its result type, which the app reads.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * A plain holder here; the library's CropImageView is a View.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image, saved as a JPEG file. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
