/*
 * Screen states for a paged list; Content carries an optional append failure alongside the loaded
 * items.
 */
package com.calnovo.app.profile.followeditem.presentation

sealed class ListState {
    object Loading : ListState()
    data class Error(val error: Throwable) : ListState()
    object Empty : ListState()
    data class Content(val appendError: Throwable?) : ListState()
}
