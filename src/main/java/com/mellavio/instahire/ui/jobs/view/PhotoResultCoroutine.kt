/*
 * Builds the photo file on the Default dispatcher, waits for it, then passes it to
 * AddPhotoFragment.accessSetImageFile back in the caller's context.
 */
package com.mellavio.instahire.ui.jobs.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun AddPhotoFragment.photoResultCoroutine(orientation: Int) {
        coroutineScope {
            val imageFile = async(Dispatchers.Default) {
                bitmapFileCoroutine(orientation)
            }.await()
            AddPhotoFragment.accessSetImageFile(this@photoResultCoroutine, imageFile)
        }
    }
