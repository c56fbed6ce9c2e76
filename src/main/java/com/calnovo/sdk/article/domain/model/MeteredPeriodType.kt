/*
 * Maps each period unit to its lowercase API string through value.
 */
package com.calnovo.sdk.article.domain.model

/**
 * The unit of a metered paywall period; value is how the API names it in period_unit.
 */
enum class MeteredPeriodType(val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year"),
}
