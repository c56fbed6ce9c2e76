package com.calnovo.sdk.domain.model

import java.io.File

/**
 * A PDF page thumbnail: the local file when downloaded, otherwise its remote url.
 */
data class ThumbnailItem(
    val index: Int,
    val imageFile: File,
    val thumbnailUrl: String,
)
