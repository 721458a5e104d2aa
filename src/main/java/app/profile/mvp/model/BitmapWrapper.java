/*
 * Holds one Bitmap, set at construction and returned by its only getter.
 */
package app.profile.mvp.model;

import android.graphics.Bitmap;

public class BitmapWrapper {

  private Bitmap bitmap;

  public BitmapWrapper(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

}
