package com.calnovo.core.presentation.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.max

class ImageViewCroppedTop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ShapeableImageView(context, attrs, defStyle) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    // Scales the drawable up to cover the frame, centres it horizontally and keeps its top edge.
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Before its image has loaded (or with none) the view is laid out with no drawable.
        val drawable = drawable ?: return super.setFrame(l, t, r, b)
        val frameWidth = (r - l).toFloat()
        val intrinsicWidth = drawable.intrinsicWidth.toFloat()
        val intrinsicHeight = drawable.intrinsicHeight.toFloat()

        val matrix: Matrix = imageMatrix
        val scaleX: Float
        val scaleY: Float
        // Scales up only when the frame is wider or taller than the drawable. For a 200x300 frame
        // and a 100x100 drawable, the scale is max(2, 3) = 3.
        if (frameWidth > intrinsicWidth || (b - t).toFloat() > intrinsicHeight) {
            scaleY = max(frameWidth / intrinsicWidth, (b - t).toFloat() / intrinsicHeight)
            scaleX = scaleY
        } else {
            // An image that already covers the frame is not scaled. A 400 px wide image in a 200
            // px frame is still centred, at -100.
            scaleX = 1f
            scaleY = scaleX
        }
        // Continuing the example, the scaled width is 300. The image is shifted (200 - 300) / 2 =
        // -50 so its middle stays centred, with no vertical shift.
        val usedScaleWidth = intrinsicWidth * scaleX
        matrix.setScale(scaleX, scaleY, 0f, 0f)
        matrix.postTranslate((frameWidth - usedScaleWidth) / 2, 0f)
        imageMatrix = matrix

        return super.setFrame(l, t, r, b)
    }
}
