/*
 * Callback through which the search fragment reports that it has loaded.
 */
package search

interface SearchFragmentListener {

    fun onSearchFragmentLoaded()
}
