package com.mellavio.instahire.ui.jobs.view

import java.io.File

/**
 * Writes the user photo to a file, turned as its EXIF orientation says.
 */
internal suspend fun AddPhotoFragment.bitmapFileCoroutine(
    orientation: Int
): File {
    val bitmap = getUserPhotoBitmap()
    return mPresenter.createImageFile(bitmap, orientation)
}
