/*
 * Pairs the contents drawer with its actions. Both actions take an IssueInformation. The view
 * shows results through showStories, whose list may be null, or through showEmptySearch, and
 * trackSearch reports a query with its result count. The view also implements ReaderThemeContract
 * and takes a nullable item click listener in setup.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

/**
 * The table of contents drawer of the text reader, with its story search.
 */
interface TocContract {
    interface View : ReaderThemeContract {
        fun hide()
        fun setup(issueInformation: IssueInformation, readerTheme: ReaderTheme, listener: TocLayout.OnClickTocItemListener?)
        fun show()
        fun showEmptySearch()
        fun showStories(stories: List<TocStoryView>?)
        fun trackSearch(issueInformation: IssueInformation, query: String, amount: Int)
    }

    interface ViewActions {
        fun filterStories(issueInformation: IssueInformation, query: String)
        fun getStories(issueInformation: IssueInformation)
    }
}
