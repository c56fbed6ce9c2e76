/*
 * Declares what a page renderer must offer: one configure call for geometry, scale, timing and
 * mode, plus methods for page attachment, transforms, seeking and lifecycle.
 */
package app.render

import app.render.layout.Insets
import app.render.layout.Size
import app.render.math.Matrix
import app.render.model.Fit
import app.render.model.Page
import app.render.model.PageMode

interface Renderer {
    /**
     * Takes every setting in one call with no defaults, so callers must pass all eighteen values.
     */
    fun configure(
        pageWidth: Float,
        pageHeight: Float,
        viewWidth: Float,
        viewHeight: Float,
        density: Float,
        offsetX: Float,
        offsetY: Float,
        scaleX: Float,
        scaleY: Float,
        scale: Float,
        duration: Long,
        mode: PageMode,
        animate: Boolean,
        fit: Fit,
        visible: Long,
        hidden: Long,
        margin: Insets,
        insets: Size
    )

    fun destroy()
    fun attach(page: Page)
    fun isReady(position: Long): Boolean
    fun removePage(position: Long)
    fun pause()
    fun setTransform(transform: Matrix, animate: Boolean)
    fun invalidate()
    /**
     * Both callbacks are set together, so replacing one means passing the other again.
     */
    fun setCallbacks(onPageChanged: (Page) -> Unit, onDone: () -> Unit)
    fun computeOffset(position: Long, forward: Boolean): Long
    fun seekTo(position: Long)
}
