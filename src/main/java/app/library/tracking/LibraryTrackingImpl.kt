/*
 * Turns each library-screen event into one trackAction or trackClick call on the analytics
 * repository. Each call carries an event resource id and a SparseArray of string values keyed by
 * parameter resource ids. issueParams builds the publication and issue set, optionally with an
 * access type, and tabParams builds the current-tab set; a few events add to these or send no
 * parameters at all. The class keeps no state beyond the repository.
 */
package app.library.tracking

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.ten.stereophilemag.R
import javax.inject.Inject

/**
 * Sends the library screen's events to the analytics repository, with the publication, issue,
 * access type and tab as parameters where the event has them.
 */
class LibraryTrackingImpl @Inject constructor(
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : LibraryTrackingListener {

    /**
     * The default null for isCheckout leaves out the access-type entry. true maps to the checkout
     * value and false to the entitlement value, both resolved through the repository's getString.
     * For example, ids 12 and 345 with false give three entries: "12", "345" and the entitlement
     * text.
     */
    private fun issueParams(publicationId: Int, issueId: Int, isCheckout: Boolean? = null) =
        SparseArray<String>().apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            isCheckout?.let {
                put(
                    R.string.an_param_access_type,
                    calnovoAnalyticsRepository.getString(
                        if (it) R.string.an_value_access_type_checkout else R.string.an_value_access_type_entitlement
                    )
                )
            }
        }

    /**
     * The tab is sent as the text getString resolves for it, not as the enum constant.
     */
    private fun tabParams(tab: LibraryTabId) = SparseArray<String>().apply {
        put(R.string.an_param_library_tab, calnovoAnalyticsRepository.getString(tabName(tab)))
    }

    /**
     * Being a when expression with no else, it must cover every LibraryTabId, so adding a tab
     * fails compilation until it gets a branch here.
     */
    private fun tabName(tab: LibraryTabId): Int = when (tab) {
        LibraryTabId.TabIdOne -> R.string.an_value_library_tab_issues
        LibraryTabId.TabIdTwo -> R.string.an_value_library_tab_bookmarks
        LibraryTabId.TabIdThree -> R.string.an_value_library_tab_downloads
        LibraryTabId.TabIdFour -> R.string.an_value_library_tab_archived
    }

    override fun trackActionDeleteIssue(publicationId: Int, issueId: Int, isDeleted: Boolean, isCheckout: Boolean) {
        // Nothing is sent when isDeleted is false.
        if (isDeleted) {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_delete_issue, issueParams(publicationId, issueId, isCheckout))
        }
    }

    /**
     * The three download events pass no isCheckout, so they carry only publication and issue ids.
     */
    override fun trackActionDownloadFinished(publicationId: Int, issueId: Int) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_download_finished, issueParams(publicationId, issueId))

    override fun trackActionDownloadStarted(publicationId: Int, issueId: Int) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_download_started, issueParams(publicationId, issueId))

    override fun trackActionDownloadStopped(publicationId: Int, issueId: Int) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_download_stopped, issueParams(publicationId, issueId))

    override fun trackActionOnPageChanged(currentTab: LibraryTabId) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_tab_changed, tabParams(currentTab))

    override fun trackActionSelectAll(currentTab: LibraryTabId) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_select_all, tabParams(currentTab))

    override fun trackActionStartEditActionMode(currentTab: LibraryTabId, isBulkModeFromDownloads: Boolean) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_edit_mode, tabParams(currentTab))

    override fun trackBulkArchive(currentTab: LibraryTabId) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_bulk_archive, tabParams(currentTab))

    override fun trackBulkDelete(currentTab: LibraryTabId) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_bulk_delete, tabParams(currentTab))

    override fun trackBulkDownload(currentTab: LibraryTabId) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_bulk_download, tabParams(currentTab))

    override fun trackBulkUnarchive(currentTab: LibraryTabId) =
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_bulk_unarchive, tabParams(currentTab))

    /**
     * Always reports the checkout access type, whatever the issue's actual access.
     */
    override fun trackClickRenewSubscription(publicationId: Int, issueId: Int) =
        calnovoAnalyticsRepository.trackClick(R.string.an_click_library_renew_subscription, issueParams(publicationId, issueId, true))

    override fun trackOpenBookmark(
        publicationId: Int,
        issueId: Int,
        isCheckout: Boolean,
        isPdf: Boolean,
        pageIndex: Int?,
        storyId: Int?
    ) = calnovoAnalyticsRepository.trackAction(
        R.string.an_action_library_open_bookmark,
        issueParams(publicationId, issueId, isCheckout).apply {
            // For a PDF only the page number can be added, and only when pageIndex is non-null;
            // otherwise only the article id, when storyId is non-null. So a PDF with a null
            // pageIndex adds neither, even when storyId is set.
            if (isPdf) pageIndex?.let { put(R.string.zsdk_an_param_page_number, it.toString()) }
            else storyId?.let { put(R.string.an_param_article_id, it.toString()) }
        }
    )

    override fun trackOpenIssueClick(publicationId: Int, issueId: Int, isCheckout: Boolean) =
        calnovoAnalyticsRepository.trackClick(R.string.an_click_library_open_issue, issueParams(publicationId, issueId, isCheckout))

    /**
     * Sent with no parameters.
     */
    override fun trackSearchAction() = calnovoAnalyticsRepository.trackClick(R.string.an_click_library_search)

    /**
     * Sends sorting.name directly, without the getString lookup used for tab values.
     */
    override fun trackSorting(sorting: LibrarySorting) =
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_library_sort,
            SparseArray<String>().apply { put(R.string.an_param_library_sort, sorting.name) }
        )
}
