/*
 * Maps a paging list's refresh and append states and its item count to one ListState. The checks
 * run in order, so a refresh that is loading or failed wins over items already shown.
 */
package com.calnovo.app.profile.followeditem.presentation

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

fun <T: Any> LazyPagingItems<T>.toState(): ListState = when {
    (loadState.refresh is LoadState.Loading) -> {
        ListState.Loading
    }

    (loadState.refresh is LoadState.Error) -> {
        ListState.Error((loadState.refresh as LoadState.Error).error)
    }

    itemCount > 0 -> {
        val loadAppendError = (loadState.append as? LoadState.Error)?.error
        ListState.Content(loadAppendError)
    }

    (loadState.refresh is LoadState.NotLoading) && loadState.append.endOfPaginationReached -> {
        ListState.Empty
    }

    else -> {
        ListState.Loading
    }
}
