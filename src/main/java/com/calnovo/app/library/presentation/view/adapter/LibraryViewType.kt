/*
 * Lists the four row layouts, each with an integer value equal to its position.
 */
package com.calnovo.app.library.presentation.view.adapter

enum class LibraryViewType(val value: Int) {
    VIEW_TYPE_SINGLE_ISSUE(0),
    VIEW_TYPE_PUBLICATION_ISSUES(1),
    VIEW_TYPE_SINGLE_BOOKMARK(2),
    VIEW_TYPE_PUBLICATION_BOOKMARKS(3);

    companion object {
        /**
         * Any unknown value falls back to publication bookmarks, so get(7) returns
         * VIEW_TYPE_PUBLICATION_BOOKMARKS.
         */
        fun get(value: Int): LibraryViewType = when (value) {
            VIEW_TYPE_SINGLE_ISSUE.value -> VIEW_TYPE_SINGLE_ISSUE
            VIEW_TYPE_PUBLICATION_ISSUES.value -> VIEW_TYPE_PUBLICATION_ISSUES
            VIEW_TYPE_SINGLE_BOOKMARK.value -> VIEW_TYPE_SINGLE_BOOKMARK
            else -> VIEW_TYPE_PUBLICATION_BOOKMARKS
        }
    }
}
