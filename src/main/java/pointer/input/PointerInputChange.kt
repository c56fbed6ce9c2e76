/*
 * Describes one pointer between two input events: its current and previous time, position and
 * pressed flag, with positions and scrollDelta held as packed Long values printed through
 * Offset.format. Consumption lives in a ConsumptionState with separate downward and upward flags;
 * consume sets both, and isConsumed reports true if either is set. copy builds a new change that
 * reuses the same state object, so consuming any copy also marks the original and every other
 * copy. Historical samples are optional and read back as an empty list when absent.
 */
package pointer.input

import geometry.Offset

public class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    private val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    val type: Int = PointerType.touch(),
    val scrollDelta: Long = Offset.zero()
) {

    /**
     * Same as the primary constructor, but also stores historical samples.
     */
    constructor(
        id: Long,
        uptimeMillis: Long,
        position: Long,
        pressed: Boolean,
        previousUptimeMillis: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: Int,
        historical: List<HistoricalChange>,
        scrollDelta: Long
    ) : this(
        id,
        uptimeMillis,
        position,
        pressed,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        isInitiallyConsumed,
        type,
        scrollDelta
    ) {
        // This runs after the primary constructor has set historicalChanges to null, so this
        // assignment is the value that is kept.
        historicalChanges = historical
    }

    private var historicalChanges: List<HistoricalChange>? = null

    val historical: List<HistoricalChange>
        get() = historicalChanges ?: emptyList()

    /**
     * Both flags start from isInitiallyConsumed, so a change built with true already reports
     * isConsumed.
     */
    private var consumedState = ConsumptionState(
        isInitiallyConsumed,
        isInitiallyConsumed
    )

    fun consume() {
        consumedState.setDownward(true)
        consumedState.setUpward(true)
    }

    val isConsumed get() = consumedState.isUpward || consumedState.isDownward

    // The copy shares the consumption state of this change.
    fun copy(
        id: Long = this.id,
        uptimeMillis: Long = this.uptimeMillis,
        position: Long = this.position,
        pressed: Boolean = this.pressed,
        previousUptimeMillis: Long = this.previousUptimeMillis,
        previousPosition: Long = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: Int = this.type,
        historical: List<HistoricalChange>,
        scrollDelta: Long = this.scrollDelta
    ): PointerInputChange {
        // The false passed here has no effect, because the fresh state is replaced by the shared
        // one just below.
        val change = PointerInputChange(
            id,
            uptimeMillis,
            position,
            pressed,
            previousUptimeMillis,
            previousPosition,
            previousPressed,
            false,
            type,
            historical,
            scrollDelta
        )
        change.consumedState = consumedState
        return change
    }

    /**
     * isConsumed is printed as the combined flag, not as the two directions separately.
     */
    override fun toString(): String {
        return "PointerInputChange(" +
                "id=${PointerId.format(id)}, " +
                "uptimeMillis=$uptimeMillis, " +
                "position=${Offset.format(position)}, " +
                "pressed=$pressed, " +
                "previousUptimeMillis=$previousUptimeMillis, " +
                "previousPosition=${Offset.format(previousPosition)}, " +
                "previousPressed=$previousPressed, " +
                "isConsumed=$isConsumed, " +
                "type=${PointerType.toDisplayString(type)}, " +
                "historical=$historical,scrollDelta=${Offset.format(scrollDelta)})"
    }
}
