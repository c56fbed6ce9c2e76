/*
 * Describes the placeholder an adapter shows while loading.
 */
package shimmer

/**
 * An adapter that can show ghost placeholders while its data loads: the placeholder item layout,
 * how many to show and, when set, the grid span count.
 */
interface ShimmerAdapter {
    val shimmerLayoutId: Int
    val shimmerItemAmount: Int
    /**
     * A null value means no grid span count is set.
     */
    val shimmerSpanCount: Int?
}
