/*
 * Glide passes the decoded bitmap to transform and caches the result under a key built from ID;
 * equals and hashCode follow the same ID.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that draws the image in shades of grey (covers of expired checkouts and
 * their bookmarks in the library).
 */
class GrayScaleTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // A null config falls back to ARGB_8888, so the pool request always has a format.
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        // The output is the same size as the source; outWidth and outHeight are ignored, so no
        // scaling happens here.
        val bitmap = pool.get(width, height, config)
        val paint = Paint().apply {
            // Saturation 0 turns every colour into its grey equivalent and leaves alpha unchanged.
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        Canvas(bitmap).drawBitmap(toTransform, 0f, 0f, paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    /**
     * All instances are equal, so Glide treats any two as the same transformation when caching.
     */
    override fun equals(other: Any?): Boolean = other is GrayScaleTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.calnovo.app.base.presentation.viewgroup.GrayScaleTransformation"
    }
}
