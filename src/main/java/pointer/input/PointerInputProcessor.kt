/*
 * Turns each PointerInputEvent into PointerInputChanges by pairing every pointer's new data with
 * what was recorded for the same id on an earlier event. Records are kept only while a pointer
 * stays pressed, so each one lives from press to release; reset drops them all. Insertion-ordered
 * maps keep pointers in the order the event lists them.
 */
package pointer.input

internal class PointerInputProcessor {

    private class PointerRecord(
        val uptimeMillis: Long,
        val position: Long,
        val pressed: Boolean,
        val type: Int
    )

    /**
     * Last known state per pressed pointer. Positions here come from recordedPosition and are
     * passed through the calculator when read back.
     */
    private val pointers = LinkedHashMap<PointerId, PointerRecord>()

    fun reset() {
        pointers.clear()
    }

    fun process(
        pointerInputEvent: PointerInputEvent,
        positionCalculator: PositionCalculator
    ): PointerInputChanges {
        val result = LinkedHashMap<PointerId, PointerInputChange>(pointerInputEvent.pointers.size)

        val it = pointerInputEvent.pointers
        for (i in 0 until it.size) {
            val pointerInputEventData = it[i]

            val previousTime: Long
            val previousPosition: Long
            val previousPressed: Boolean

            val pointerRecord = pointers[pointerInputEventData.id]

            // A pointer with no record is new or was not pressed last time, so its previous values
            // equal its current ones and previousPressed is false. Example: a first press at 10 ms
            // gives previousUptimeMillis 10 and previousPressed false; a move at 20 ms then finds
            // the record and gives 10 and true.
            if (pointerRecord == null) {
                previousTime = pointerInputEventData.uptimeMillis
                previousPosition = pointerInputEventData.position
                previousPressed = false
            } else {
                previousTime = pointerRecord.uptimeMillis
                previousPressed = pointerRecord.pressed
                previousPosition = positionCalculator.calculatePosition(
                    pointerRecord.position
                )
            }

            // Each change starts unconsumed. If an id repeats within one event, the later entry
            // replaces the earlier one here.
            result[pointerInputEventData.id] =
                PointerInputChange(
                    id = pointerInputEventData.id.value,
                    uptimeMillis = pointerInputEventData.uptimeMillis,
                    position = pointerInputEventData.position,
                    pressed = pointerInputEventData.pressed,
                    previousUptimeMillis = previousTime,
                    previousPosition = previousPosition,
                    previousPressed = previousPressed,
                    isInitiallyConsumed = false,
                    type = pointerInputEventData.type,
                    historical = pointerInputEventData.historical,
                    scrollDelta = pointerInputEventData.scrollDelta
                )

            // A release still produces a change above (previousPressed true, pressed false) and
            // then deletes the record, so the next press starts fresh.
            if (pointerInputEventData.pressed) {
                pointers[pointerInputEventData.id] =
                    PointerRecord(
                        pointerInputEventData.uptimeMillis,
                        pointerInputEventData.recordedPosition,
                        pointerInputEventData.pressed,
                        pointerInputEventData.type
                    )
            } else {
                pointers.remove(pointerInputEventData.id)
            }
        }

        return PointerInputChanges(
            result,
            pointerInputEvent
        )
    }
}
