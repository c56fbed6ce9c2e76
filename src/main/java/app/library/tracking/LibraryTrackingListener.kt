/*
 * The contract library screens call to report analytics events, one method per event. Each method
 * takes either a publication and issue id pair or the current tab. LibraryTrackingImpl implements
 * it by forwarding each event to the analytics repository.
 */
package app.library.tracking

import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId

/**
 * Analytics events of the library screen.
 */
interface LibraryTrackingListener {
    /**
     * isDeleted gates the event: the implementation sends nothing when it is false.
     */
    fun trackActionDeleteIssue(publicationId: Int, issueId: Int, isDeleted: Boolean, isCheckout: Boolean)
    fun trackActionDownloadFinished(publicationId: Int, issueId: Int)
    fun trackActionDownloadStarted(publicationId: Int, issueId: Int)
    fun trackActionDownloadStopped(publicationId: Int, issueId: Int)
    fun trackActionOnPageChanged(currentTab: LibraryTabId)
    fun trackActionSelectAll(currentTab: LibraryTabId)
    fun trackActionStartEditActionMode(currentTab: LibraryTabId, isBulkModeFromDownloads: Boolean)
    fun trackBulkArchive(currentTab: LibraryTabId)
    fun trackBulkDelete(currentTab: LibraryTabId)
    fun trackBulkDownload(currentTab: LibraryTabId)
    fun trackBulkUnarchive(currentTab: LibraryTabId)
    fun trackClickRenewSubscription(publicationId: Int, issueId: Int)
    /**
     * pageIndex applies when isPdf is true and storyId otherwise. Either may be null, and the
     * implementation then leaves that parameter out.
     */
    fun trackOpenBookmark(
        publicationId: Int,
        issueId: Int,
        isCheckout: Boolean,
        isPdf: Boolean,
        pageIndex: Int?,
        storyId: Int?
    )
    /**
     * isCheckout selects the access-type value sent with the click.
     */
    fun trackOpenIssueClick(publicationId: Int, issueId: Int, isCheckout: Boolean)
    fun trackSearchAction()
    fun trackSorting(sorting: LibrarySorting)
}
