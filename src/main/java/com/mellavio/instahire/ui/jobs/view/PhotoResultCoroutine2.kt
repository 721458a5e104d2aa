package com.mellavio.instahire.ui.jobs.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Builds the file on the default dispatcher, waits for it, then hands it to the fragment.
suspend fun AddPhotoFragment.photoResultCoroutine2(requestCode: Int) {
    coroutineScope {
        // Awaiting at once only moves the file work off the caller; accessSetImageFile still runs
        // in the caller's context.
        val file = async(Dispatchers.Default) { altBitmapFileCoroutine(requestCode) }.await()
        AddPhotoFragment.accessSetImageFile(this@photoResultCoroutine2, file)
    }
}
