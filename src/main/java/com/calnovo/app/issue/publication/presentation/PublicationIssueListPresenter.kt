/*
 * Reuses the shared issue-list presenter with the publication interactor as its data source, and
 * adds only a classification that it copies into that interactor.
 */
package com.calnovo.app.issue.publication.presentation

import android.app.Application
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListView
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import network2.ConnectivityServiceConnection
import com.calnovo.app.home.navigation.HomeNavigator
import javax.inject.Inject

class PublicationIssueListPresenter @Inject constructor(
    issueListContract: IssueListView,
    private val publicationIssueListInteractor: PublicationIssueListInteractor,
    application: Application,
    issueNavigator: IssueNavigator,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: ConnectivityServiceConnection,
    coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract = issueListContract,
    baseIssueListInteractor = publicationIssueListInteractor,
    issueNavigator = issueNavigator,
    homeNavigator = homeNavigator,
    application = application,
    connectivityServiceConnection = connectivityServiceConnection,
    coroutineDispatchers = coroutineDispatchers
) {

    /**
     * The setter writes the interactor's classification before its own field. getIssues sends the
     * interactor's value to the service, so a value set here applies to the next page request. For
     * example, setting it to 1 makes later fetches request special issues.
     */
    var classification: Int = 0
        set(value) {
            publicationIssueListInteractor.classification = value
            field = value
        }

}
