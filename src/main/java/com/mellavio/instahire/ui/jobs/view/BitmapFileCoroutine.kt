package com.mellavio.instahire.ui.jobs.view

import java.io.File

/**
 * Decodes the user photo and writes it to a file at the given sample size.
 */
internal suspend fun AddPhotoFragment.bitmapFileCoroutine(
    inSampleSize: Int
): File {
    val bitmap = getUserPhotoBitmap()
    return mPresenter.createImageFile(bitmap, inSampleSize)
}
