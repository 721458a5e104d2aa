package com.mellavio.instahire.ui.jobs.view

import java.io.File

/**
 * Same body as bitmapFileCoroutine.
 */
internal suspend fun AddPhotoFragment.altBitmapFileCoroutine(
    inSampleSize: Int
): File {
    val bitmap = getUserPhotoBitmap()
    return mPresenter.createImageFile(bitmap, inSampleSize)
}
