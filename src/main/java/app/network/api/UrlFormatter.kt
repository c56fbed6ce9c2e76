/*
 * Declares a single function that maps one url string to another.
 */
package app.network.api

interface UrlFormatter {
    fun format(url: String): String
}
