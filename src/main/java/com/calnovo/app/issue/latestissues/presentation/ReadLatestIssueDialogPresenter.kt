/*
 * Runs the reader-opening flow for the dialog. navigateToReadLatestIssue shows loading, then asks
 * the SDK interactor to open the reader for the issue's publication and issue ids through runTask
 * on the injected dispatchers. It maps the result onto view calls. Success hides loading and the
 * dialog, a mobile-data restriction shows the forbidden-download dialog, and other failures are
 * split into network and unexpected errors. Back-home navigation goes straight to the home tab.
 */
package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import app.issue.model.IssueDetail
import javax.inject.Inject

class ReadLatestIssueDialogPresenter @Inject constructor(
    private val view: ReadLatestIssueView,
    private val homeNavigator: HomeNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), ReadLatestIssuePresenter {

    override fun navigateToBackHome() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen())
    }

    override fun navigateToReadLatestIssue(issueDetail: IssueDetail) {
        view.showLoading()
        runTask(
            task = { calnovoSdkInteractor.openReader(issueDetail.publicationId, issueDetail.issueId) },
            onSuccess = {
                view.hideLoading()
                view.hide()
            },
            onError = {
                view.hideLoading()
                if (it.isMobileDataDownloadNotAllowed()) {
                    view.showForbiddenDownloadError(issueDetail.publicationId, issueDetail.issueId)
                } else {
                    handleReaderException(it)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun handleReaderException(it: Throwable) {
        if (it.isNetworkError()) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }
}
