/*
 * Each value maps to one plurals resource in PeriodFormatter.format.
 */
package billing

/**
 * Unit of a store billing or trial period.
 */
enum class TermUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
