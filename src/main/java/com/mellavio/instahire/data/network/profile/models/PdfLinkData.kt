/*
 * Carries the single pdf_link string from a JSON response, read by Gson.
 */
package com.mellavio.instahire.data.network.profile.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PdfLinkData(
    @SerializedName("pdf_link")
    val pdfLink: String,
)
