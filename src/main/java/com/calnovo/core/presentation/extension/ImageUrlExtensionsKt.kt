/*
 * Turns backend image paths into https URLs and hands them to Glide. The many names that give the
 * same result all call toImageUrl, so changing it changes them all.
 */
package com.calnovo.core.presentation.extension

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Image paths come from the backend without a scheme; they are served over https. */
fun String?.toImageUrl(): String = when {
    isNullOrEmpty() -> ""
    // A path that already has a scheme is kept as it is, so an http path stays http.
    startsWith("http://") || startsWith("https://") -> this
    // A protocol-relative path gains only "https:" and keeps its two slashes.
    startsWith("//") -> "https:$this"
    else -> "https://$this"
}

fun String?.toCoverUrl(): String = toImageUrl()

fun String?.toThumbnailUrl(): String = toImageUrl()

fun String?.formatUrl(): String = toImageUrl()

fun String?.formatImageUrl(): String = toImageUrl()

fun String?.getImageUrl(): String = toImageUrl()

fun String?.toImageUrlOrDefault(): String = toImageUrl()

/**
 * A null or empty path becomes the empty Uri here, whereas parseUri returns null for it.
 */
fun String?.toImageUri(): Uri = Uri.parse(toImageUrl())

fun String.toUri(): Uri = Uri.parse(this)

fun File.toUri(): Uri = Uri.fromFile(this)

fun String?.parseUri(): Uri? = if (isNullOrEmpty()) null else Uri.parse(this)

/** A local image file as a Glide model. */
fun File.toImageSource(): Any = this

/** A remote image path as a Glide model. */
fun String?.toUrlSource(): Any = toImageUrl()

fun ImageView.loadInto(source: Any) {
    Glide.with(this).load(source).into(this)
}

fun ImageView.loadPlaceholder(url: String) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.setImageUri(uri: Uri) {
    Glide.with(this).load(uri).into(this)
}
