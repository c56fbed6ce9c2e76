/*
 * Closed set of result kinds that the search screen can offer.
 */
package com.calnovo.app.search.main.domain

sealed class SearchOption {
    object Articles : SearchOption()
    object Publications : SearchOption()
}
