/*
 * Holds the image_url string that a photo upload response returns, read from JSON by Gson.
 */
package com.mellavio.instahire.data.network.profile.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadPhotoResponse(
    @SerializedName("image_url")
    val imageUrl: String
)
