/*
 * Groups one input event's time, its per-pointer data and the MotionEvent it came from.
 */
package pointer.input

import android.view.MotionEvent

public class PointerInputEvent(
    private val uptimeMillis: Long,
    val pointers: List<PointerEventData>,
    val motionEvent: MotionEvent
)
