/*
 * Callbacks the TOC presenter drives on the screen; besides the inherited loading and error views,
 * it adds a separate progress indicator used while a story opens.
 */
package com.calnovo.app.issue.toc.presentation

import app.issue.toc.model.IssueTocInformationList
import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

interface TocListView : LoadingView, ErrorView {

    fun showTocList(tocInformation: IssueTocInformationList)

    fun showProgressLoading()

    fun hideProgressLoading()

    fun showForbiddenDownloadError(publicationId: Int, issueId: Int)
}
