/*
 * Gives one fixed tag so recommendation logs can be filtered together.
 */
package logging

/**
 * Log tag for the recommendation module.
 */
object RecommendationLogTag {
    fun getLogTag(): String = "Recommendations"
}
