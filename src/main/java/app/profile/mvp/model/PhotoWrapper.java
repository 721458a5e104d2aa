/*
 * Holds a photo Bitmap with its name and path, all set at construction; getters exist only for the
 * photo and the name, not the path.
 */
package app.profile.mvp.model;

import android.graphics.Bitmap;

public class PhotoWrapper {

    private Bitmap photo;
    private String path;
    private String name;

    public PhotoWrapper(String name, String path, Bitmap photo) {
        this.name = name;
        this.path = path;
        this.photo = photo;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }
}
