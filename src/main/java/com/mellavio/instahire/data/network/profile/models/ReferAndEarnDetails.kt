/*
 * Title, message and image address for a refer-and-earn message, parsed by Gson, with image_url
 * mapped to url.
 */
package com.mellavio.instahire.data.network.profile.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to an empty string, so Kotlin also gives this class a no-argument
 * constructor.
 */
@Keep
data class ReferAndEarnDetails(
    val title: String="",
    val message: String="",
    @SerializedName("image_url")
    val url: String=""
) : Serializable
