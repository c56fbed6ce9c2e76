/*
 * Loads an image into this view through Glide, from a URL string or a Uri, optionally with a
 * listener and bitmap transformations. Glide.with(this) ties each request to the lifecycle of the
 * view's host.
 */
package com.calnovo.core.presentation.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener

fun ImageView.loadImage(url: String, vararg transformations: Transformation<Bitmap>) {
    Glide.with(this).load(url).withTransformations(*transformations).into(this)
}

fun ImageView.loadImage(uri: Uri, vararg transformations: Transformation<Bitmap>) {
    Glide.with(this).load(uri).withTransformations(*transformations).into(this)
}

fun ImageView.loadImage(url: String, listener: RequestListener<Drawable>, vararg transformations: Transformation<Bitmap>) {
    Glide.with(this).load(url).listener(listener).withTransformations(*transformations).into(this)
}

/**
 * With no transformations the builder is returned untouched, so Glide applies only its defaults.
 * Several transformations go to transform together, in the order given.
 */
private fun RequestBuilder<Drawable>.withTransformations(
    vararg transformations: Transformation<Bitmap>
): RequestBuilder<Drawable> =
    if (transformations.isEmpty()) this else transform(*transformations)
