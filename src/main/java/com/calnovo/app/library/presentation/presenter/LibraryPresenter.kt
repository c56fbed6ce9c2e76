/*
 * Drives the library screen by keeping the whole library (issues and bookmarks) in allItems and
 * building each tab's sorted, copied data set from it on demand through the search and publication
 * filter. Loading runs through fetchLibraryItems, which cancels the previous load scope and
 * launches the suspend loader on the IO dispatcher. When the library is not synced yet, it first
 * binds the sync service and fetches once sync succeeds. Download callbacks from the SDK, user
 * actions and bulk selection all change status or selection flags on the items they find, then
 * call onItemsChanged. That call recomputes the empty views and renders a new state, or navigates
 * back when a publication-scoped view runs empty. loadMyLibrary has to run before any fetch,
 * because publicationId decides both the filtering and the sorting.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.library.data.LibrarySyncConnector
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.domain.mapper.mapArchive
import com.calnovo.app.library.presentation.model.BookmarkDataItem
import com.calnovo.app.library.presentation.model.BookmarkGroup
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkLibraryItem
import com.calnovo.app.library.presentation.model.CreatedAtComparator
import com.calnovo.app.library.presentation.model.DefaultEntitledAtComparator
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.EntitledAtDescComparator
import com.calnovo.app.library.presentation.model.IssueGroup
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.IssueLibraryItem
import com.calnovo.app.library.presentation.model.LibraryDataItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.model.PublicationNameComparator
import com.calnovo.app.library.presentation.model.PublishDateComparator
import com.calnovo.app.library.presentation.model.filterArchived
import com.calnovo.app.library.presentation.model.filterBy
import com.calnovo.app.library.presentation.model.filterDownloaded
import com.calnovo.app.library.presentation.model.filterNotArchived
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibraryScreenState
import com.calnovo.app.library.presentation.view.fragment.LibrarySyncStatus
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import app.issue.model.Issue
import app.session.prefs.UserPreferences
import app.library.tracking.LibraryTrackingListener
import library.navigation.LibraryNavigator
import com.calnovo.app.home.navigation.HomeNavigator
import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.utils.IssueIdentifier
import reader.model.IssueViewIdentifier
import android.annotation.SuppressLint
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import timber.log.Timber

import java.util.LinkedList
import java.util.Queue

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
// The suspend loader in FetchLibraryItems.kt; a member of the same name would hide it
import com.calnovo.app.library.presentation.presenter.fetchLibraryItems as loadLibraryItems

/**
 * Every collaborator is constructor-injected. Through TaskPresenter it gets runTask, which runs a
 * suspend task with success and error callbacks on the given dispatchers. Implementing
 * DownloaderListener lets the SDK call back into it once registerDownloadListener has run.
 */
class LibraryPresenter @Inject constructor(
    internal val view: LibraryView,
    private val userManagerRepository: UserPreferences,
    internal val issuesInteractor: LibraryIssuesInteractor,
    internal val bookmarksInteractor: LibraryBookmarksInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    internal val libraryTracker: LibraryTrackingListener,
    private val libraryNavigator: LibraryNavigator,
    private val issueNavigator: IssueNavigator,
    private val homeNavigator: HomeNavigator,
    private val archiveInteractor: ArchiveInteractor,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val resourcesRepository: ResourcesRepository,
    internal val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    /**
     * Null means the full library. A value limits getAllItems to one publication, forces
     * publish-date sorting in getCurrentSorting, and makes onItemsChanged navigate back when the
     * current tab's data set becomes empty.
     */
    private var publicationId: Int? = null
    /**
     * Changed only by toggleBulkMode. While true, onLibraryItemClicked toggles selection instead
     * of opening the item.
     */
    private var isInBulkMode: Boolean = false
    /**
     * Holds the last state passed to render. isPublicationDataEmpty reads it so that a screen
     * still in Loading is not treated as empty, which would otherwise send a publication-scoped
     * view back too early.
     */
    private var currentState: LibraryUiState = LibraryUiState.Loading(showLoading = false)
    /**
     * An empty string means no search filter. Whether it is empty is passed to every empty-view
     * call, so the view can tell "no results" apart from "no items".
     */
    private var searchQuery: String = ""

    /**
     * Replaced on every fetchLibraryItems call after the previous scope is cancelled, so only the
     * newest load keeps running.
     */
    private var fetchIssuesScope: CoroutineScope? = null

    // The getter is renamed on the JVM: getAllItems() below, the filtered view, takes the plain name.
    @get:JvmName("getUnfilteredItems")
    internal var allItems: List<LibraryItem> = emptyList()
    /**
     * Queue of issues waiting to download, filled by downloadIssueItem and openIssueItem. It is
     * drained by onLoadingIssueCancelled (one item) and updateIssueAsCancelled (all items).
     * setItemsToDownloadList can swap in a different queue.
     */
    internal var itemsToDownloadList: Queue<IssueItem> = LinkedList()

    /**
     * Opens a bookmark as a background task. The progress indicator shown by onLibraryItemClicked
     * is hidden on success. A mobile-data refusal shows the forbidden-download error for the
     * bookmark's publication and issue. Any other error hides progress and shows the generic
     * error.
     */
    private fun addOpenBookmarkSubscription(bookmarkItem: BookmarkItem) {
        runTask(
            {
                openBookmark(bookmarkItem)
            },
            onSuccess = { view.hideProgress() },
            onError = { error ->
                if (error is MobileDataDownloadNotAllowed) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        bookmarkItem.publicationId,
                        bookmarkItem.issueId
                    )
                } else {
                    view.hideProgress()
                    view.showUnexpectedError(error)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Only the TabIdFour and TabIdThree tabs can report archived selections. The result is true
     * when at least one selected issue in the filtered view passes filterArchived. It feeds the
     * archive controls set up in refreshViewAfterSelect.
     */
    private fun areArchivedItemsSelected(): Boolean {
        return (getLibraryTabId() == LibraryTabId.TabIdFour ||
                getLibraryTabId() == LibraryTabId.TabIdThree) &&
                getAllIssues()
                    .filter { it.isSelected }
                    .filter(filterArchived)
                    .isNotEmpty()
    }

    /**
     * True when any bookmark in the filtered view is selected. It enables bulk actions on the
     * bookmarks tab (TabIdTwo).
     */
    private fun areBookmarksSelected(): Boolean {
        return getAllBookmarks().any { it.isSelected }
    }

    /**
     * True when any selected issue passes filterDownloaded. refreshViewAfterSelect uses it as the
     * bulk-action flag on every tab other than TabIdTwo.
     */
    private fun areDownloadedItemsSelected(): Boolean {
        return getAllIssues()
            .filter { it.isSelected }
            .filter(filterDownloaded)
            .isNotEmpty()
    }

    /**
     * Only selected issues with status NotDownloaded are counted. Example: 5 issues selected, 2 of
     * them NotDownloaded, gives a count of 2, so the result is true. 0 such issues, or 21, gives
     * false.
     */
    private fun areItemsToDownloadSelected(): Boolean {
        val selectedItems = getAllIssues()
            .filter { it.isSelected && (it.downloadStatus == DownloadStatus.NotDownloaded) }
        // Download is offered for 1 to 20 selected issues that are not downloaded yet.
        return (selectedItems.size in 1..20)
    }

    /**
     * Only the TabIdOne and TabIdThree tabs can report unarchived selections. The result is true
     * when at least one selected issue passes filterNotArchived.
     */
    private fun areUnarchivedItemsSelected(): Boolean {
        return (getLibraryTabId() == LibraryTabId.TabIdOne ||
                getLibraryTabId() == LibraryTabId.TabIdThree) &&
                getAllIssues()
                    .filter { it.isSelected }
                    .filter(filterNotArchived)
                    .isNotEmpty()
    }

    /**
     * Collects the selected issues whose status is Completed and asks the SDK whether any of them
     * has bookmarks. The answer picks between the plain delete dialog and the dialog that offers
     * to delete bookmarks too. Both dialogs receive only the Completed issues. The parent is
     * informed whether the check succeeds or fails, but the bulk-delete tracking event fires only
     * on success.
     */
    private fun bulkDeleteIssues() {
        val selectedIssues = getAllIssues().filter { it.isSelected }
        val selectedIssuesWithDownloadedStatus: MutableList<IssueItem> = mutableListOf()
        selectedIssues.forEach { item ->
            if (item.downloadStatus == DownloadStatus.Completed) {
                selectedIssuesWithDownloadedStatus.add(item)
            }
        }
        runTask(
            { hasAnyBookmark(selectedIssuesWithDownloadedStatus) },
            onSuccess = { hasBookmarks ->
                if (hasBookmarks) {
                    view.showBulkDeleteWithBookmarksDialog(selectedIssuesWithDownloadedStatus)
                } else {
                    view.showBulkDeleteDialog(selectedIssuesWithDownloadedStatus)
                }
                libraryTracker.trackBulkDelete(getLibraryTabId())
                view.informParent()
            },
            onError = { error ->
                view.showUnexpectedError(error)
                view.informParent()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The interactor returns the issues that have just been hidden. One issue is announced by
     * name, several by count, and none produces no message. A failure shows the sync error.
     * handleFetchIssuesException calls this after a load ends by cancellation.
     */
    internal fun checkHiddenIssues() {
        runTask(
            { issuesInteractor.updateHiddenIssues() },
            onSuccess = { hiddenIssues ->
                if (hiddenIssues.size == 1) {
                    view.notifyIssueHidden(hiddenIssues.first().name)
                } else if (hiddenIssues.size > 1) {
                    view.notifyIssuesHidden(hiddenIssues.size)
                }
            },
            onError = { view.showSyncError() },
            coroutineDispatchers = coroutineDispatchers
        )
    }


    /**
     * Rebuilds all four data sets, each sorted and copied, so the empty view of every tab is
     * correct, not only the visible one. This runs on every onItemsChanged that does not navigate
     * back.
     */
    private fun checkLibraryEmptyViews() {
        checkShowEmptyLibrary()
        checkShowEmptyDownloaded()
        checkShowEmptyStateArchived()
        checkShowEmptyBookmarks()
    }

    /**
     * A synced library is fetched straight away, using the flag as the refresh argument. Otherwise
     * every tab shows its empty view, and the sync service is bound; its success listener starts
     * the fetch later.
     */
    private fun checkLibrarySync(fetch: Boolean) {
        if (syncLibraryServiceRepository.isLibrarySynced()) {
            fetchLibraryItems(fetch)
        } else {
            restoreDefaultInitialState()
            createServiceIntent()
        }
    }


    /**
     * Same pattern as checkHiddenIssues, for revoked issues. One issue is reported by name,
     * several by count, none silently, and a failure shows the sync error.
     */
    internal fun checkRevokedIssues() {
        runTask(
            { issuesInteractor.updateRevokedIssues() },
            onSuccess = { revokedIssues ->
                if (revokedIssues.size == 1) view.notifyIssueRevoked(revokedIssues.first().name)
                else if (revokedIssues.size > 1) view.notifyIssuesRevoked(revokedIssues.size)
            },
            onError = { view.showSyncError() },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * A null or empty bookmarks data set shows the empty bookmarks view, and the search flag lets
     * the view word it as a search without results.
     */
    private fun checkShowEmptyBookmarks() {
        getBookmarksDataSet().let {
            if (it.isNullOrEmpty()) view.showEmptyBookmarks(getSearchQuery().isNotEmpty())
            else view.hideEmptyBookmarks()
        }
    }

    /**
     * Same check for the downloaded tab. getDownloadedDataSet can return null in alphabetical
     * mode, and null counts as empty here.
     */
    private fun checkShowEmptyDownloaded() {
        getDownloadedDataSet().let {
            if (it.isNullOrEmpty()) view.showEmptyDownloads(getSearchQuery().isNotEmpty())
            else view.hideEmptyDownloads()
        }
    }

    /**
     * Same check for the main tab. A null data set, which getDataSet can return from its
     * alphabetical cast, counts as empty.
     */
    private fun checkShowEmptyLibrary() {
        getDataSet().let {
            if (it.isNullOrEmpty()) view.showEmptyLibrary(getSearchQuery().isNotEmpty())
            else view.hideEmptyLibrary()
        }
    }

    /**
     * Same check for the archived tab, driven by getArchivedDataSet.
     */
    private fun checkShowEmptyStateArchived() {
        getArchivedDataSet().let {
            if (it.isNullOrEmpty()) view.showEmptyArchived(getSearchQuery().isNotEmpty())
            else view.hideEmptyArchived()
        }
    }

    /**
     * Clears allItems and renders SYNCING before binding, so no stale items show during sync. The
     * connected listener is set before bindLibrarySyncService is called. The error, success and
     * started listeners are attached only once the service reports it is connected. Success
     * renders SYNCED and then fetches the library. A new sync start clears the items again.
     */
    private fun createServiceIntent() {
        allItems = emptyList()
        render(LibraryUiState.Sync(LibrarySyncStatus.SYNCING))

        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(
            object : LibrarySyncConnector.SyncServiceConnectedListener {
                override fun onSyncServiceConnected() {
                    syncLibraryServiceRepository.setOnSyncErrorListener {
                        render(LibraryUiState.Sync(LibrarySyncStatus.ERROR))
                    }

                    syncLibraryServiceRepository.setOnSyncSuccessListener {
                        render(LibraryUiState.Sync(LibrarySyncStatus.SYNCED))
                        fetchLibraryItems()
                    }

                    syncLibraryServiceRepository.setOnSyncStartedListener {
                        allItems = emptyList()
                        render(LibraryUiState.Sync(LibrarySyncStatus.SYNCING))
                    }
                }
            }
        )

        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    /**
     * Only issues with a local copy or a download in progress are sent for deletion. If none
     * qualify, the message is built from an empty id set: on an issue tab, size 0 is not 1, so the
     * multiple-deletion string is used with 0. Otherwise the SDK deletes them, and each returned
     * issue is tracked and its id collected. The first deleted id is passed to onItemsChanged so a
     * publication-scoped view can hand it back when it navigates away. Errors are only printed.
     */
    private fun deleteIssuesCheckingBookmarks(deleteIssues: List<IssueItem>, deleteBookmarks: Boolean) {
        // A set is used, so an issue id counts once in the deletion message even if it appears
        // twice in the input.
        HashSet<Int>().also { successfullyDeletedIds ->
            filterOnlyDownloadedIssues(deleteIssues).let { onlyDownloadedIssues ->
                if (onlyDownloadedIssues.isEmpty()) {
                    showDeletedIssueMessage(successfullyDeletedIds, onlyDownloadedIssues)
                } else {
                    // Each issue's issueId and publicationId are carried into an IssueIdentifier
                    // and then into an IssueViewIdentifier. The map builds each type with its own
                    // constructor argument order.
                    val issueIdentifiers = onlyDownloadedIssues.map {
                        IssueIdentifier(it.issueId, it.publicationId)
                    }.map {
                        IssueViewIdentifier(it.publicationId, it.issueId)
                    }

                    // The same identifier list is passed as both arguments, once for the SDK
                    // deletion and once for matching state items afterwards.
                    runTask(
                        { deleteIssuesWith(issueIdentifiers, deleteBookmarks, issueIdentifiers) },
                        onSuccess = { deletedIssuesList ->
                            deletedIssuesList.forEach {
                                successfullyDeletedIds.add(it.issueId)
                                trackActionDeleteIssue(it, deleteBookmarks)
                            }

                            view.onDeletionDone()
                            view.informParent()
                            showDeletedIssueMessage(successfullyDeletedIds, onlyDownloadedIssues)
                            onItemsChanged(deletedIssuesList.firstOrNull()?.issueId)
                        },
                        onError = { it.printStackTrace() },
                        coroutineDispatchers = coroutineDispatchers
                    )
                }
            }
        }
    }

    @Suppress("MaxLineLength")
    private suspend fun deleteIssuesWith(downloadedIssues: List<IssueViewIdentifier>, withBookmarks: Boolean, downloadedIssuesIds: List<IssueViewIdentifier>): List<IssueItem> {
        calnovoSdkInteractor.deleteIssues(downloadedIssues.map { it.issueId }, withBookmarks)

        val deletedIssuesIds = downloadedIssuesIds.map { it.issueId }
        return getAllIssues()
            .filter { deletedIssuesIds.contains(it.issueId) }
            .map {
                it.apply {
                    downloadStatus = DownloadStatus.NotDownloaded
                }
            }
    }

    /**
     * Downloaded, InProgress, Completed and Failed pass. NotDownloaded, Idle and any other status
     * are dropped, since they have nothing to delete.
     */
    private fun filterOnlyDownloadedIssues(deleteIssues: List<IssueItem>): List<IssueItem> {
        return deleteIssues.filter {
            listOf(DownloadStatus.Downloaded, DownloadStatus.InProgress, DownloadStatus.Completed, DownloadStatus.Failed).contains(it.downloadStatus)
        }
    }

    /**
     * Bookmarks from the filtered view, so the search query and publicationId already apply.
     */
    private fun getAllBookmarks(): List<BookmarkItem> {
        return getAllItems().filterIsInstance<BookmarkItem>()
    }

    /**
     * Issues from the filtered view. Every data set, selection check and status update goes
     * through this or getAllItems.
     */
    internal fun getAllIssues(): List<IssueItem> {
        return getAllItems().filterIsInstance<IssueItem>()
    }

    /**
     * Filters on every call with the current query and publicationId, so a change to either takes
     * effect on the next read without reloading.
     */
    internal fun getAllItems(): List<LibraryItem> {
        return allItems.filterBy(getSearchQuery(), publicationId)
    }

    /**
     * A publication-scoped view always sorts by publish date, whatever the stored preference. The
     * full library uses the sort type saved through onSortFilterSelected.
     */
    private fun getCurrentSorting(): LibrarySorting {
        return publicationId?.run { LibrarySorting.ByPublishDate } ?: issuesInteractor.getSortTypeFilter()
    }

    /**
     * Both the JVM CancellationException, which coroutine cancellation also throws, and the
     * Calnovo cancellation type are treated as the end of a load. They trigger the revoked and
     * hidden checks and a refresh. Any other throwable renders an error state and prints its stack
     * trace.
     */
    internal fun handleFetchIssuesException(throwable: Throwable) {
        if (throwable is CancellationException ||
            throwable is CalnovoErrorType.CancellationException
        ) {
            checkRevokedIssues()
            checkHiddenIssues()
            onItemsChanged()
        } else {
            onIssuesRequestError(throwable)
            throwable.printStackTrace()
        }
    }

    /**
     * Returns at the first issue the SDK reports as having bookmarks. An empty list returns false
     * without calling the SDK.
     */
    private suspend fun hasAnyBookmark(deleteIssues: List<IssueItem>): Boolean {
        deleteIssues.forEach {
            if (calnovoSdkInteractor.hasBookmarks(it.publicationId, it.issueId)) {
                return true
            }
        }
        return false
    }

    // While loading, the data sets are not considered empty yet
    private fun isPublicationDataEmpty(): Boolean {
        // TabIdTwo maps to bookmarks, TabIdFour to archived, TabIdThree to downloaded, and any
        // other tab to the main data set. Null data sets count as empty.
        return currentState !is LibraryUiState.Loading && when (getLibraryTabId()) {
            LibraryTabId.TabIdTwo -> getBookmarksDataSet().isNullOrEmpty()
            LibraryTabId.TabIdFour -> getArchivedDataSet().isNullOrEmpty()
            LibraryTabId.TabIdThree -> getDownloadedDataSet().isNullOrEmpty()
            else -> getDataSet().isNullOrEmpty()
        }
    }

    /**
     * Called after a failed download or a failed open, so a Failed status returns to
     * NotDownloaded. publicationId is only passed on to setNotDownloaded.
     */
    internal fun launchHideErrorCoroutine(publicationId: Int, issueId: Int) {
        // The status reset runs in the success callback once the error has been shown for a while.
        runTask(
            task = { hideErrorAfterDelay() },
            onSuccess = { setNotDownloaded(publicationId, issueId) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    @SuppressLint("SwitchIntDef")
    private fun onIssuesRequestError(throwable: Throwable) {
        // Only a network error keeps the screen in a loading state under the error; every other
        // failure, including non-Calnovo throwables, falls back to idle.
        if (throwable is CalnovoException) when (throwable) {
            is CalnovoErrorType.NetworkError -> render(LibraryUiState.Error(LibraryScreenState.Loading))
            else -> render(LibraryUiState.Error(LibraryScreenState.Idle))
        }
        else render(LibraryUiState.Error(LibraryScreenState.Idle))
    }

    /**
     * The shared refresh after any state change. Example: on the downloaded tab of a single
     * publication, deleting its last downloaded issue leaves the tab empty. goBack is then called
     * with -1 and a map holding that issue id under EXTRA_ACTION_DELETE_ISSUE. With no id, the map
     * is null. In every other case the empty views are rechecked, and LoadingHidden carries the
     * given flag.
     */
    internal fun onItemsChanged(integer: Int? = null, isLoadingHidden: Boolean = false) {
        if (publicationId != null && isPublicationDataEmpty()) {
            libraryNavigator.goBack(
                -1,
                integer?.let { hashMapOf("EXTRA_ACTION_DELETE_ISSUE" to it) }
            )
        } else {
            checkLibraryEmptyViews()
            render(
                LibraryUiState.LoadingHidden(
                    hideLoading = isLoadingHidden
                )
            )
        }
    }

    /**
     * Renders Idle without rebuilding the empty views. updateIssueViewDownloadStatus uses it for
     * intermediate progress values between 0 and 100.
     */
    private fun onItemsProgressChanged() {
        render(LibraryUiState.Idle)
    }

    @SuppressLint("SwitchIntDef")
    private fun onOpenIssueRequestError(issueItem: IssueItem, throwable: Throwable) {
        when {
            throwable.isMobileDataDownloadNotAllowed() -> view.showForbiddenDownloadByUserPreferencesError(issueItem)
            throwable.isNetworkError() -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadNetworkError(throwable, issueItem)
            }
            else -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadUnexpectedError(throwable, issueItem)
            }
        }
    }

    /**
     * A PDF bookmark opens by page index and any other bookmark by story id, with the checkout
     * flag passed on. If the needed index or id is null, nothing opens and the task still
     * completes without error, so callers just hide progress.
     */
    private suspend fun openBookmark(bookmarkItem: BookmarkItem, isCheckout: Boolean = false) {
        bookmarkItem.run {
            if (isPdf) {
                pdfIndex?.let {
                    calnovoSdkInteractor.openPdfByPage(publicationId, issueId, it, isCheckout)
                }
            } else {
                storyId?.let {
                    calnovoSdkInteractor.openStoryById(publicationId, issueId, it, isCheckout)
                }
            }
        }
    }

    /**
     * The state is stored before the view gets it, so isPublicationDataEmpty always checks against
     * the most recent state.
     */
    private fun render(currentState: LibraryUiState) {
        this.currentState = currentState
        view.render(currentState)
    }

    /**
     * Shows the empty view on all four tabs at once. It is used while the library is not synced
     * and no items exist yet.
     */
    private fun restoreDefaultInitialState() {
        val isFiltering = getSearchQuery().isNotEmpty()
        view.showEmptyLibrary(isFiltering)
        view.showEmptyBookmarks(isFiltering)
        view.showEmptyDownloads(isFiltering)
        view.showEmptyArchived(isFiltering)
    }

    /**
     * Issues match by issueId. Bookmark entries match only when the argument is also a
     * BookmarkItem and issue id, story id and PDF index are all equal. The match is cast to
     * IssueItem and set to Failed. onItemsChanged runs whether or not anything matched.
     */
    private fun setDownloadErrorStatus(issueItem: IssueItem) {
        getAllItems().find {
            when (it) {
                is IssueItem -> it.issueId == issueItem.issueId
                is BookmarkItem -> {
                    if (issueItem is BookmarkItem) {
                        it.issueId == issueItem.issueId && it.storyId == issueItem.storyId && it.pdfIndex == issueItem.pdfIndex
                    } else false
                }
                else -> false
            }
        }?.let {
            (it as IssueItem).downloadStatus = DownloadStatus.Failed
        }
        onItemsChanged()
    }

    /**
     * Skips issues already Completed. Otherwise the matching state item is set to Downloaded, the
     * same status downloadIssueItem sets before its download task starts. openIssueItem then reads
     * that status to queue the issue.
     */
    private fun setDownloadProgressStatus(issueItem: IssueItem) {
        if (issueItem.downloadStatus != DownloadStatus.Completed) {
            getAllItems().find {
                when (it) {
                    is IssueItem -> it.issueId == issueItem.issueId
                    is BookmarkItem -> {
                        if (issueItem is BookmarkItem) {
                            it.issueId == issueItem.issueId && it.storyId == issueItem.storyId && it.pdfIndex == issueItem.pdfIndex
                        } else false
                    }
                    else -> false
                }
            }?.let { (it as IssueItem).downloadStatus = DownloadStatus.Downloaded }
            onItemsChanged()
        }
    }

    /**
     * Records the renew event through trackShowRenewPopup, which sends the same tracker call as
     * trackClickRenewSubscription, and then shows the expired-checkout message.
     */
    private fun showCheckoutExpiredMessage(issueItem: IssueItem) {
        trackShowRenewPopup(issueItem.publicationId, issueItem.issueId)
        view.showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
    }

    /**
     * The publication name and title come from the first id the HashSet iterates, which follows
     * hash order, not deletion order. They are used only when exactly one issue was deleted.
     * Example: ids {12} with issue 12 in the list gives the single-deletion string naming that
     * issue. Three ids give the count-only string.
     */
    private fun showDeletedIssueMessage(issueIds: HashSet<Int>, issueItems: List<IssueItem>) {
        val firstDeletedIssueId = issueIds.firstOrNull()
        val firstDeletedIssueItem = issueItems.find { it.issueId == firstDeletedIssueId }
        val deletionMessage =
            getDeletionMessage(
                libraryTabId = getLibraryTabId(),
                size = issueIds.size,
                deletedIssuePublicationName = firstDeletedIssueItem?.publicationName,
                deletedIssueTitle = firstDeletedIssueItem?.name
            )
        view.showMessage(deletionMessage)
    }

    /**
     * Opens the bookmark with isCheckout set to true while progress shows. An expired checkout
     * shows the offline-for-checkout error, and every other failure shows the generic error.
     */
    private fun startCheckoutFlow(bookmarkItem: BookmarkItem) {
        view.showProgress()
        runTask(
            task = { openBookmark(bookmarkItem, true) },
            onSuccess = { view.hideProgress() },
            onError = { throwable ->
                view.hideProgress()
                when (throwable) {
                    is CalnovoErrorType.CheckoutExpiredException -> view.showUserOfflineForReadingACheckoutError()
                    else -> view.showUnexpectedError(throwable)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The deleteBookmarks flag from deleteIssuesCheckingBookmarks arrives here as isDeleted. The
     * checkout flag comes from the issue itself.
     */
    private fun trackActionDeleteIssue(issueItem: IssueItem, isDeleted: Boolean) {
        libraryTracker.trackActionDeleteIssue(
            publicationId = issueItem.publicationId,
            issueId = issueItem.issueId,
            isDeleted = isDeleted,
            isCheckout = issueItem.isCheckout
        )
    }

    /**
     * Sends the click-renew event for the given publication and issue. renewSubscription calls it
     * before navigating.
     */
    private fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    /**
     * Sends every locator of the bookmark: checkout and PDF flags, page index and story id. Index
     * and story id may be null, depending on the bookmark kind.
     */
    private fun trackOpenBookmark(bookmarkItem: BookmarkItem) {
        libraryTracker.trackOpenBookmark(
            publicationId = bookmarkItem.publicationId,
            issueId = bookmarkItem.issueId,
            isCheckout = bookmarkItem.isCheckout,
            isPdf = bookmarkItem.isPdf,
            pageIndex = bookmarkItem.pdfIndex,
            storyId = bookmarkItem.storyId
        )
    }

    /**
     * Called from openIssueItem with the state item, so the checkout flag reflects the stored
     * issue.
     */
    private fun trackOpenIssueClickEvent(issueItem: IssueItem) {
        libraryTracker.trackOpenIssueClick(issueItem.publicationId, issueItem.issueId, issueItem.isCheckout)
    }

    private fun trackShowRenewPopup(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    /**
     * A null percent counts as 0. Progress of 0 or of 100 and more triggers the full
     * onItemsChanged refresh. Values in between only render Idle. Example: 45.5 takes the light
     * path, while Completed with no percent gives 0 and a full refresh. Returns the updated issue,
     * or null when the id is not in the filtered view; onIssueCompleted relies on that null.
     */
    internal fun updateIssueViewDownloadStatus(
        issueId: Int,
        downloadStatus: DownloadStatus,
        percent: Float? = null
    ): IssueItem? {
        val foundedIssueItem =
            getAllItems().filterIsInstance<IssueItem>().find { it.issueId == issueId }
        foundedIssueItem?.run {
            this.downloadStatus = downloadStatus
            this.progress = percent ?: 0F
            if (this.progress >= 100F || this.progress <= 0F) {
                onItemsChanged()
            } else {
                onItemsProgressChanged()
            }
        }
        return foundedIssueItem
    }

    /**
     * Works on all selected issues in the filtered view, whatever the tab. Tracking fires as soon
     * as the request is sent, before the archive task finishes.
     */
    override fun bulkArchivingIssues(archived: Boolean) {
        val issues = getAllIssues()
        val selectedItems = issues.filter { it.isSelected }
        changeArchivedStateIssueItems(selectedItems, archived)
        if (archived) {
            libraryTracker.trackBulkArchive(getLibraryTabId())
        } else {
            libraryTracker.trackBulkUnarchive(getLibraryTabId())
        }
    }

    /**
     * The bookmarks tab asks for confirmation first, and deleteBookmarks runs afterwards. Other
     * tabs go through the bookmark check in bulkDeleteIssues.
     */
    override fun bulkDeleteItems() {
        if (getLibraryTabId() == LibraryTabId.TabIdTwo) view.showDeletionBookmarksDialog()
        else bulkDeleteIssues()
    }

    /**
     * Each selected NotDownloaded issue goes through downloadIssueItem, which may only show the
     * expired-checkout message. The count shown is the number of issues attempted, not the number
     * that actually started.
     */
    override fun bulkDownloadIssues() {
        val issuesSelected = getAllIssues().filter { it.isSelected }
        val issuesNotDownloaded = issuesSelected.filter { it.downloadStatus == DownloadStatus.NotDownloaded }
        issuesNotDownloaded.forEach { issueItem ->
            downloadIssueItem(issueItem)
        }
        val libraryTabId = getLibraryTabId()
        libraryTracker.trackBulkDownload(libraryTabId)
        view.showBulkDownloadStart(issuesNotDownloaded.size)
        view.informParent()
        onItemsChanged()
    }

    /**
     * Sends copies with the new archived flag, mapped by mapArchive. The state items stay
     * unchanged until the success path hands them to onArchiveStateChanged. Progress is hidden
     * here only on error.
     */
    override fun changeArchivedStateIssueItems(issueItems: List<IssueItem>, archived: Boolean) {
        view.showProgress()
        runTask(
            task = {
                val itemsWithArchiveState = issueItems.map { mapArchive(it.copy(isArchived = archived)) }
                archiveInteractor.updateArchiveState(itemsWithArchiveState)
            },
            onSuccess = {
                onArchiveStateChanged(issueItems, archived)
            },
            onError = {
                view.showUnexpectedError(it)
                view.hideProgress()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Asks the SDK whether the issue has bookmarks, to pick the dialog variant. If the check
     * fails, the plain delete dialog is shown.
     */
    override fun checkForIssueBookmarksWhenDeleteClicked(issue: IssueItem) {
        runTask(
            task = { calnovoSdkInteractor.hasBookmarks(issue.publicationId, issue.issueId) },
            onSuccess = { hasBookmarks ->
                if (hasBookmarks) {
                    view.showDeleteIssueWithBookmarksDialog(issue)
                } else {
                    view.showDeleteIssueDialog(issue)
                }
            },
            onError = {
                view.showDeleteIssueDialog(issue)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * After the SDK removes the bookmarks, each one is matched in the filtered view by issue id,
     * story id and PDF index. The matched state instances are removed from allItems. Bulk tracking
     * fires only for more than one bookmark. The message counts the requested bookmarks, not how
     * many were found in state.
     */
    override fun deleteBookmarks(selectedBookmarks: List<BookmarkItem>) {
        view.showProgress()
        runTask(
            task = {
                bookmarksInteractor.deleteAllBookmarks(selectedBookmarks)
            },
            onSuccess = {
                view.onDeletionDone()
                view.hideProgress()

                if (selectedBookmarks.size > 1) libraryTracker.trackBulkDelete(LibraryTabId.TabIdTwo)
                val deletedBookmarksForUi = arrayListOf<BookmarkItem>()
                for (bookmark in selectedBookmarks) {
                    val bookmarkFromState = getAllItems().firstOrNull {
                        it is BookmarkItem &&
                                it.issueId == bookmark.issueId &&
                                it.storyId == bookmark.storyId &&
                                it.pdfIndex == bookmark.pdfIndex
                    }

                    bookmarkFromState?.let {
                        deletedBookmarksForUi.add(it as BookmarkItem)
                    }
                }
                allItems = allItems.minus(deletedBookmarksForUi)
                onItemsChanged()
                view.showMessage(getDeletionMessage(LibraryTabId.TabIdTwo, selectedBookmarks.size))
                view.informParent()
            },
            onError = {
                view.showUnexpectedError(it)
                view.hideProgress()
                view.informParent()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Wraps the single issue in a list. checkBookmarks ends up as the deleteBookmarks flag sent to
     * the SDK.
     */
    override fun deleteIssue(issueItem: IssueItem, checkBookmarks: Boolean) {
        deleteIssues(listOf(issueItem), checkBookmarks)
    }

    /**
     * Delegates to deleteIssuesCheckingBookmarks, which keeps only issues with a local copy.
     */
    override fun deleteIssues(issueItems: List<IssueItem>, checkBookmarks: Boolean) {
        deleteIssuesCheckingBookmarks(issueItems, checkBookmarks)
    }

    /**
     * The expired-checkout check reads the argument, while the message and the status change use
     * the state item. The state item is set to Downloaded and the argument is queued before the
     * SDK download starts. Its success and error callbacks are built by the helper classes behind
     * onDownloadIssueSuccess and onDownloadIssueError.
     */
    override fun downloadIssueItem(issueItem: IssueItem) {
        // Work on the matching item held in the state, not on the one passed in
        getAllItems().firstOrNull { it is IssueItem && it.issueId == issueItem.issueId }
            ?.let { (it as? IssueItem) }
            ?.let { issue ->
                if (issueItem.isAnExpiredCheckout) {
                    showCheckoutExpiredMessage(issue)
                } else {
                    issue.downloadStatus = DownloadStatus.Downloaded
                    itemsToDownloadList.add(issueItem)
                    onItemsChanged()

                    runTask(
                        task = {
                            calnovoSdkInteractor.downloadIssue(issue.issueId, issue.isCheckout)
                        },
                        onSuccess = onDownloadIssueSuccess(issue),
                        onError = onDownloadIssueError(issue),
                        coroutineDispatchers = coroutineDispatchers
                    )
                }
            }
    }

    /**
     * Renders Loading with the refresh flag and cancels the running load scope before creating a
     * new one on the IO dispatcher. The aliased loader from FetchLibraryItems.kt then runs there.
     */
    override fun fetchLibraryItems(refresh: Boolean) {
        render(LibraryUiState.Loading(refresh))
        fetchIssuesScope?.cancel()
        fetchIssuesScope = CoroutineScope(coroutineDispatchers.ioDispatcher)
        fetchIssuesScope?.launch {
            loadLibraryItems(refresh)
        }
    }

    /**
     * Archived issues sorted by the current sorting, each copied into a wrapper so the view never
     * holds state instances. The class checked in the when expressions is fixed to IssueItem, so
     * purchase-date sorting uses EntitledAtDescComparator and alphabetical sorting builds one
     * IssueGroup per publicationId, with groups ordered by PublicationNameComparator.
     */
    override fun getArchivedDataSet(): List<LibraryDataItem> {
            val archivedIssues = getAllIssues().filter(filterArchived)
            return when (getCurrentSorting()) {
                LibrarySorting.ByPublishDate -> archivedIssues
                    .sortedWith(comparator = PublishDateComparator())
                    .mapNotNull {
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                LibrarySorting.ByPurchaseDate -> archivedIssues
                    .sortedWith(
                        comparator = when (IssueItem::class) {
                            IssueItem::class -> EntitledAtDescComparator()
                            BookmarkItem::class -> CreatedAtComparator()
                            else -> DefaultEntitledAtComparator()
                        }
                    )
                    .mapNotNull {
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                LibrarySorting.AlphabeticalSortType -> archivedIssues
                    .groupBy {
                        it.publicationId
                    }
                    .map { item ->
                        when (IssueItem::class) {
                            IssueItem::class -> IssueGroup(issues = item.value.map { it.copy() })
                            BookmarkItem::class -> BookmarkGroup(
                                bookmarks = (item.value as List<BookmarkItem>).map { it.copy() }
                            )
                            else -> null
                        }
                    }
                    .filterNotNull()
                    .sortedWith(comparator = PublicationNameComparator())
            }
        }

    /**
     * Bookmarks from the filtered view, laid out like the archived set. The class checked is fixed
     * to BookmarkItem, so purchase-date sorting uses CreatedAtComparator and alphabetical sorting
     * builds one BookmarkGroup per publicationId, ordered by PublicationNameComparator.
     */
    override fun getBookmarksDataSet(): List<BookmarkDataItem> {
            val bookmarks = getAllBookmarks()
            return when (getCurrentSorting()) {
                LibrarySorting.ByPublishDate -> bookmarks
                    .sortedWith(
                        comparator = PublishDateComparator()
                    )
                    .mapNotNull {
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                LibrarySorting.ByPurchaseDate -> bookmarks
                    .sortedWith(
                        comparator = when (BookmarkItem::class) {
                            IssueItem::class -> EntitledAtDescComparator()
                            BookmarkItem::class -> CreatedAtComparator()
                            else -> DefaultEntitledAtComparator()
                        }
                    )
                    .mapNotNull {
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                LibrarySorting.AlphabeticalSortType -> bookmarks
                    .groupBy {
                        it.publicationId
                    }
                    .map { item ->
                        when (BookmarkItem::class) {
                            IssueItem::class -> IssueGroup(issues = (item.value as List<IssueItem>).map { it.copy() })
                            BookmarkItem::class -> BookmarkGroup(
                                bookmarks = item.value.map { it.copy() }
                            )
                            else -> null
                        }
                    }
                    .filterNotNull()
                    .sortedWith(
                        comparator = PublicationNameComparator()
                    )
            }
        }

    /**
     * Counts selection across the unfiltered allItems, so items hidden by the search still count.
     * Example: 3 selected gives the n-selected string with 3. With 0 selected, the hint depends on
     * the tab: the bookmark hint on TabIdTwo, the issue hint elsewhere.
     */
    override fun getBulkModeTitle(): String {
            val selectedItems = allItems.count { it.isSelected }
            return when (getLibraryTabId()) {
                LibraryTabId.TabIdTwo -> if (selectedItems > 0) {
                    resourcesRepository.getString(
                        R.string.my_lib_n_selected,
                        selectedItems
                    )
                } else {
                    resourcesRepository.getString(
                        R.string.bulk_select_hint_bookmarks
                    )
                }
                else -> if (selectedItems > 0) {
                    resourcesRepository.getString(
                        R.string.my_lib_n_selected,
                        selectedItems
                    )
                } else {
                    resourcesRepository.getString(
                        R.string.bulk_select_hint_issues
                    )
                }
            }
        }

    /**
     * Library issues data set provider
     *
     * @return the issue list to be displayed
     */
    override fun getDataSet(): List<LibraryDataItem>? {
        // Non-archived issues, sorted and copied the same way as the other tabs.
        val allIssues = getAllIssues()
        val dataSet: List<LibraryItem> = allIssues.filter(filterNotArchived)
        return when (getCurrentSorting()) {
            LibrarySorting.ByPublishDate -> dataSet.sortedWith(PublishDateComparator()).mapNotNull { item ->
                when (item) {
                    is IssueItem -> IssueLibraryItem(item.copy())
                    is BookmarkItem -> BookmarkLibraryItem(item.copy())
                    else -> null
                }
            }

            LibrarySorting.ByPurchaseDate -> {
                // The items are sorted as issues
                val itemClass: KClass<*> = IssueItem::class
                val sortedItems = when (itemClass) {
                    IssueItem::class -> dataSet.sortedWith(EntitledAtDescComparator())
                    BookmarkItem::class -> dataSet.sortedWith(CreatedAtComparator())
                    else -> dataSet.sortedWith(DefaultEntitledAtComparator())
                }
                sortedItems.mapNotNull { item ->
                    when (item) {
                        is IssueItem -> IssueLibraryItem(item.copy())
                        is BookmarkItem -> BookmarkLibraryItem(item.copy())
                        else -> null
                    }
                }
            }

            LibrarySorting.AlphabeticalSortType -> {
                val groupedIssues = dataSet.groupBy { item -> item.publicationId }
                val groupedList = groupedIssues.mapNotNull { entry ->
                    // The groups are built as issue groups
                    val itemClass: KClass<*> = IssueItem::class
                    when (itemClass) {
                        IssueItem::class -> IssueGroup((entry.value as List<IssueItem>).map { it.copy() })
                        BookmarkItem::class -> BookmarkGroup((entry.value as List<BookmarkItem>).map { it.copy() })
                        else -> null
                    }
                }
                // The grouped list is cast with as?, and a null result counts as empty in the
                // empty checks.
                groupedList.sortedWith(PublicationNameComparator()) as? List<LibraryDataItem>
            }
        }
    }

    /**
     * Issues to be displayed on downloaded items tab
     *
     * @return the downloaded issue list to be displayed
     */
    override fun getDownloadedDataSet(): List<LibraryDataItem>? {
        // Issues that pass filterDownloaded, handled exactly like getDataSet.
        val allIssues = getAllIssues()
        val dataSet: List<LibraryItem> = allIssues.filter(filterDownloaded)

        return when (getCurrentSorting()) {
            LibrarySorting.ByPublishDate -> dataSet.sortedWith(PublishDateComparator()).mapNotNull { item ->
                when (item) {
                    is IssueItem -> IssueLibraryItem(item.copy())
                    is BookmarkItem -> BookmarkLibraryItem(item.copy())
                    else -> null
                }
            }

            LibrarySorting.ByPurchaseDate -> {
                // The items are sorted as issues
                val itemClass: KClass<*> = IssueItem::class
                val sortedItems = when (itemClass) {
                    IssueItem::class -> dataSet.sortedWith(EntitledAtDescComparator())
                    BookmarkItem::class -> dataSet.sortedWith(CreatedAtComparator())
                    else -> dataSet.sortedWith(DefaultEntitledAtComparator())
                }
                sortedItems.mapNotNull { item ->
                    when (item) {
                        is IssueItem -> IssueLibraryItem(item.copy())
                        is BookmarkItem -> BookmarkLibraryItem(item.copy())
                        else -> null
                    }
                }
            }

            LibrarySorting.AlphabeticalSortType -> {
                val groupedIssues = dataSet.groupBy { item -> item.publicationId }
                val groupedList = groupedIssues.mapNotNull { entry ->
                    // The groups are built as issue groups
                    val itemClass: KClass<*> = IssueItem::class
                    when (itemClass) {
                        IssueItem::class -> IssueGroup((entry.value as List<IssueItem>).map { it.copy() })
                        BookmarkItem::class -> BookmarkGroup((entry.value as List<BookmarkItem>).map { it.copy() })
                        else -> null
                    }
                }
                // Same cast as in getDataSet. A null result shows the empty downloads view.
                groupedList.sortedWith(PublicationNameComparator()) as? List<LibraryDataItem>
            }
        }
    }

    /**
     * Loads the user's library
     */
    @Suppress("UseRequire")
    override fun loadMyLibrary(publicationId: Int?, syncIssues: Boolean) {
        // publicationId is stored before the sync check because filtering and sorting read it
        // during the fetch. The toolbar menu shows only for the full library. A logged-out user
        // gets the Empty error state and no fetch.
        if (userManagerRepository.isUserLogged()) {
            this.publicationId = publicationId
            view.setToolbarMenuVisibility(publicationId == null)
            checkLibrarySync(syncIssues)
        } else {
            render(LibraryUiState.Error(LibraryScreenState.Empty))
        }
    }

    /**
     * A missing pager position falls back to position 0.
     */
    override fun getLibraryTabId(): LibraryTabId = view.getLibraryTabIdByPosition(view.viewPagerPosition ?: 0)

    override fun getSearchQuery(): String {
        return searchQuery
    }

    override fun getSortingSelected(): LibrarySorting {
        return getCurrentSorting()
    }

    override fun onFilterActionSelected() {
        view.showFiltersDialog(getSortingSelected())
    }

    override fun goBackToShop() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen())
    }

    override fun goBackToMyLibrary() {
        libraryNavigator.goBack()
    }

    /**
     * On the bookmarks tab, the plural string is chosen by size. On other tabs, size 1 names the
     * publication and title, which may be null; any other size, including 0, uses the count
     * string. Example: size 4 on TabIdOne gives the multiple-deletion string with 4.
     */
    override fun getDeletionMessage(
        libraryTabId: LibraryTabId,
        size: Int,
        deletedIssuePublicationName: String?,
        deletedIssueTitle: String?
    ): String {
        return if (libraryTabId == LibraryTabId.TabIdTwo) {
            resourcesRepository.getQuantityString(R.plurals.my_library_bookmarks_deletion_success, size, size)
        } else {
            if (size == 1) {
                resourcesRepository.getString(
                    R.string.my_library_issue_single_deletion_success,
                    deletedIssuePublicationName,
                    deletedIssueTitle
                )
            } else {
                resourcesRepository.getString(R.string.my_library_issue_multiple_deletion_success, size)
            }
        }
    }

    /**
     * Sets the issue to Idle with no percent, so progress 0 triggers the full refresh.
     */
    override fun hideDownloadedIndicator(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(issueId, DownloadStatus.Idle)
    }

    /**
     * The ObjectRef carries the found issue from the task to its callbacks. The status update runs
     * on the main dispatcher. The 3000 ms delay keeps the completed indicator up before success
     * renders Idle. If the task fails and no issue was found, the indicator is reset through
     * hideDownloadedIndicator.
     */
    override fun onIssueCompleted(
        publicationId: Int,
        issueId: Int
    ) {
        val completedIssue = Ref.ObjectRef<IssueItem>()

        runTask(
            {
                withContext(coroutineDispatchers.mainDispatcher) {
                    completedIssue.element = updateIssueViewDownloadStatus(issueId, DownloadStatus.Completed)
                }
                delay(3000)
            },
            onError = {
                if (completedIssue.element == null) {
                    hideDownloadedIndicator(publicationId, issueId)
                }
            },
            onSuccess = {
                if (completedIssue.element != null) {
                    render(LibraryUiState.Idle)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Returns the live queue, not a copy, so callers that remove items change presenter state.
     */
    override fun getItemsToDownloadList(): Queue<IssueItem> {
        return itemsToDownloadList
    }

    // DownloaderListener callback
    override fun onError(publicationId: Int, issueId: Int, e: Exception) {
        // The reset to NotDownloaded is scheduled first as its own task. The error status is then
        // set on the main thread, and the download-stopped event is tracked last.
        runTask(
            {
                launchHideErrorCoroutine(publicationId, issueId)
                withContext(coroutineDispatchers.mainDispatcher) {
                    onErrorIssueStatus(issueId)
                }
                libraryTracker.trackActionDownloadStopped(publicationId, issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * InProgress with no percent means progress 0, so the start triggers a full refresh before
     * tracking.
     */
    override fun onIssueStarted(publicationId: Int, issueId: Int) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadStatus.InProgress)
                }
                libraryTracker.trackActionDownloadStarted(
                    publicationId, issueId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The issue returns to NotDownloaded with a full refresh, and the stop is tracked.
     */
    override fun onIssueStopped(publicationId: Int, issueId: Int) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadStatus.NotDownloaded)
                }
                libraryTracker.trackActionDownloadStopped(
                    publicationId,
                    issueId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * In bulk mode the state item matching the click is given the opposite of the clicked item's
     * flag, and the bulk controls are refreshed. Otherwise an issue opens unless its checkout has
     * expired. A bookmark shows the expired message, starts the checkout flow, or opens with
     * progress, and trackOpenBookmark runs in all three cases.
     */
    override fun onLibraryItemClicked(libraryItem: LibraryItem) {
        if (isInBulkMode) {
            // Find the clicked item in the data source instead of using
            // the given one.
            getAllItems()
                .firstOrNull { issue ->
                    when {
                        issue is IssueItem && libraryItem is IssueItem ->
                            issue.issueId == libraryItem.issueId
                        issue is BookmarkItem && libraryItem is BookmarkItem ->
                            issue.issueId == libraryItem.issueId &&
                                issue.storyId == libraryItem.storyId &&
                                issue.pdfIndex == libraryItem.pdfIndex
                        else -> false
                    }
                }
                ?.isSelected = !libraryItem.isSelected

            refreshViewAfterSelect()
        } else {
            if (libraryItem is IssueItem) {
                if (libraryItem.isAnExpiredCheckout) {
                    showCheckoutExpiredMessage(libraryItem)
                } else {
                    openIssueItem(libraryItem)
                }
            } else if (libraryItem is BookmarkItem) {
                if (libraryItem.isFromAnExpiredCheckout) {
                    view.showCheckoutExpiredMessage(
                        libraryItem.publicationId,
                        libraryItem.issueId
                    )
                } else if (libraryItem.isCheckout) {
                    startCheckoutFlow(libraryItem)
                } else {
                    view.showProgress()
                    addOpenBookmarkSubscription(libraryItem)
                }
                trackOpenBookmark(libraryItem)
            }
        }
    }

    override fun onLoadingCancelled() {
        onDestroy()
    }

    /**
     * Removes the issue from the queue and marks it NotDownloaded. deleteIssue then cancels the
     * SDK download, and both of its outcomes set NotDownloaded again.
     */
    override fun onLoadingIssueCancelled(issueItem: IssueItem) {
        getItemsToDownloadList().remove(issueItem)
        updateIssueViewDownloadStatus(issueItem.issueId, DownloadStatus.NotDownloaded)
        deleteIssue(issueItem.issueId)
        view.onDeletionDone()
        view.informParent()
    }

    /**
     * Records the tab that is visible after the page change.
     */
    override fun onPageChanged() {
        libraryTracker.trackActionOnPageChanged(getLibraryTabId())
    }

    /**
     * A paused download is shown as InProgress with progress 0, which triggers a full refresh.
     */
    override fun onPause(publicationId: Int, issueId: Int) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadStatus.InProgress)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Example: 37.0 updates only the progress and renders Idle. 100.0 or more triggers the full
     * refresh.
     */
    override fun onProgressChanged(
        publicationId: Int,
        issueId: Int,
        issuePercent: Float,
        file: String
    ) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadStatus.InProgress, issuePercent)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onPublicationItemClicked(
        publicationTitle: String,
        publicationId: Int
    ) {
        libraryNavigator.navigateToPublicationLibraryItems(
            publicationId = publicationId,
            publicationTitle = publicationTitle,
            tabId = getLibraryTabId()
        )
    }

    /**
     * The saved sort applies to the full library only, since publication-scoped views always sort
     * by publish date. The refresh still runs in both cases.
     */
    override fun onSortFilterSelected(newSort: LibrarySorting) {
        issuesInteractor.saveSortTypeFilter(newSort)
        libraryTracker.trackSorting(newSort)
        onItemsChanged()
    }

    /**
     * Only a mobile-data refusal is reported, with the article id. Other failures are not shown.
     */
    override fun openIssueArticleById(publicationId: Int, issueId: Int, articleId: Int) {
        runTask(
            task = {
                calnovoSdkInteractor.openStoryById(publicationId, issueId, articleId)
            },
            onError = {
                when {
                    it.isMobileDataDownloadNotAllowed() -> view.showForbiddenDownloadByUserPreferencesError(publicationId, issueId, articleId = articleId)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Looks up the state item and casts it to IssueItem, then tracks and marks it Downloaded
     * unless it is Completed. Example: a NotDownloaded issue becomes Downloaded and is queued,
     * while a Completed issue opens without being queued. The reader gets the checkout flag of the
     * argument. An expired checkout shows the offline error. Other errors go through
     * onOpenIssueRequestError. A mobile-data refusal is then set to InProgress at 0. Anything else
     * becomes Failed and is reset later.
     */
    override fun openIssueItem(issueItem: IssueItem) {
        getAllItems()
            .firstOrNull { item ->
                when {
                    item is IssueItem -> item.issueId == issueItem.issueId
                    item is BookmarkItem && issueItem is BookmarkItem ->
                        item.issueId == issueItem.issueId &&
                            item.storyId == issueItem.storyId &&
                            item.pdfIndex == issueItem.pdfIndex
                    else -> false
                }
            }
            ?.apply {
                val realIssueItem = this as IssueItem
                trackOpenIssueClickEvent(realIssueItem)
                setDownloadProgressStatus(realIssueItem)

                if (realIssueItem.downloadStatus == DownloadStatus.Downloaded)
                    getItemsToDownloadList().add(realIssueItem)

                runTask(
                    task = {
                        calnovoSdkInteractor.openReader(
                            realIssueItem.publicationId,
                            realIssueItem.issueId,
                            issueItem.isCheckout
                        )
                    },
                    onError = {
                        if (it is CheckoutExpiredException) {
                            view.showUserOfflineForReadingACheckoutError()
                        } else {
                            onOpenIssueRequestError(realIssueItem, it)

                            if (it is MobileDataDownloadNotAllowed) {
                                updateIssueViewDownloadStatus(
                                    realIssueItem.issueId,
                                    DownloadStatus.InProgress,
                                    0f
                                )
                            } else {
                                realIssueItem.downloadStatus = DownloadStatus.Failed
                                launchHideErrorCoroutine(
                                    realIssueItem.publicationId,
                                    realIssueItem.issueId
                                )
                            }
                            onItemsChanged()
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            }
    }

    /**
     * On the bookmarks tab, bulk actions need a selected bookmark. On other tabs they need a
     * selected downloaded issue. The archive, unarchive and download flags come from their own
     * checks.
     */
    override fun refreshViewAfterSelect() {
        view.updateBulkModeView(
            tabId = getLibraryTabId(),
            isBulkActionEnabled = if (getLibraryTabId() == LibraryTabId.TabIdTwo) areBookmarksSelected()
            else areDownloadedItemsSelected(),
            areUnarchivedItemsSelected = areUnarchivedItemsSelected(),
            areArchivedItemsSelected = areArchivedItemsSelected(),
            areItemsToDownloadSelected = areItemsToDownloadSelected()
        )

        onItemsChanged()
    }

    /**
     * Does nothing when the mode is already the requested one. Entering bulk mode tracks the tab
     * and whether it started from downloads. Leaving it unselects the issues in the filtered view.
     */
    override fun toggleBulkMode(
        changeToBulkMode: Boolean,
        trackAction: Boolean,
    ) {
        if (isInBulkMode != changeToBulkMode) {
            isInBulkMode = changeToBulkMode

            when (isInBulkMode) {
                true -> {
                    view.enableEditMode()
                    libraryTracker.trackActionStartEditActionMode(
                        currentTab = getLibraryTabId(),
                        isBulkModeFromDownloads = trackAction
                    )
                }
                else -> {
                    unselectItems(getAllIssues())
                    view.disableEditMode()
                }
            }
        }
    }

    /**
     * Any change refreshes the empty views at once, since every data set reads the query through
     * getAllItems.
     */
    override fun setSearchQuery(query: String) {
        searchQuery = query
        onItemsChanged()
    }

    override fun setSortingSelected(sortDate: LibrarySorting) {
        onSortFilterSelected(sortDate)
    }

    /**
     * Swipe-to-refresh is disabled while the search field is visible. Tracking fires only when the
     * field is shown.
     */
    override fun toggleSearchAction(isTextViewVisible: Boolean) {
        view.toggleSwipeToRefresh(!isTextViewVisible)

        if (isTextViewVisible) libraryTracker.trackSearchAction()
    }

    /**
     * Each tab selects its own set: non-archived, downloaded or archived issues, or bookmarks.
     * Tracking fires only on select-all.
     */
    override fun toggleSelectAll(selectAll: Boolean) {
        val items = when (getLibraryTabId()) {
            LibraryTabId.TabIdOne -> getAllIssues().filter { issue -> filterNotArchived(issue) }
            LibraryTabId.TabIdThree -> getAllIssues().filter { issue -> filterDownloaded(issue) }
            LibraryTabId.TabIdFour -> getAllIssues().filter { issue -> filterArchived(issue) }
            LibraryTabId.TabIdTwo -> getAllBookmarks()
        }

        when (selectAll) {
            true -> {
                selectItems(items)
                libraryTracker.trackActionSelectAll(currentTab = getLibraryTabId())
            }
            else -> unselectItems(items)
        }
    }

    /**
     * Sets the flag in place on the given items, then refreshes once.
     */
    override fun selectItems(items: List<LibraryItem>) {
        items.forEach { item -> item.isSelected = true }
        onItemsChanged()
    }

    /**
     * Clears the flag in place, then refreshes once.
     */
    override fun unselectItems(items: List<LibraryItem>) {
        items.forEach { item -> item.isSelected = false }
        onItemsChanged()
    }

    /**
     * Tracks the click and opens the issue detail, using an Issue built from only the two ids.
     */
    override fun renewSubscription(
        publicationId: Int,
        issueId: Int,
        sourceScreen: String,
    ) {
        trackClickRenewSubscription(publicationId, issueId)
        issueNavigator.navigateToIssueDetail(
            issue = Issue(issueId = issueId, publicationId = publicationId),
            sourceScreen = sourceScreen
        )
    }

    /**
     * The interactor call's result is not used. After it succeeds, the issue is looked up in the
     * filtered state, and nothing opens if the issue is not there.
     */
    override fun openIssueItemFromDeeplink(
        publicationId: Int,
        issueId: Int,
    ) {
        runTask(
            task = { issuesInteractor.getIssueItem(issueId, publicationId) },
            onSuccess = {
                getAllItems()
                    .filterIsInstance<IssueItem>()
                    .firstOrNull { it.issueId == issueId }
                    ?.let { openIssueItem(it) }
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Only a mobile-data refusal is reported, with the page index.
     */
    override fun openPdfIssuePage(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int,
    ) {
        runTask(
            task = { calnovoSdkInteractor.openPdfByPage(publicationId, issueId, pageIndex) },
            coroutineDispatchers = coroutineDispatchers,
            onError = { exception ->
                if (exception.isMobileDataDownloadNotAllowed()) {
                    view.showForbiddenDownloadByUserPreferencesError(publicationId, issueId, pageIndex)
                }
            }
        )
    }

    // Returns the issue and removes its local copy, then reloads the library.
    override fun uncheckout(issueItem: IssueItem) {
        // Renders Loading first. The SDK then ends the checkout and force-deletes the local copy,
        // in that order. Success refetches with refresh set, and failure renders the Idle error
        // and logs a warning.
        render(LibraryUiState.Loading(false))

        runTask(
            task = {
                calnovoSdkInteractor.checkout(
                    issueItem.publicationId,
                    issueItem.issueId,
                    false
                )
                calnovoSdkInteractor.deleteIssue(issueId = issueItem.issueId, forceDelete = true)
            },
            onSuccess = { fetchLibraryItems(refresh = true) },
            onError = {
                render(LibraryUiState.Error(errorType = LibraryScreenState.Idle))
                Timber.w("Unexpected error making unCheckout", it)
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Download callbacks reach this presenter only between this call and
     * unregisterDownloadListener.
     */
    override fun registerDownloadListener() {
        calnovoSdkInteractor.registerDownloaderListener(this)
    }

    override fun unregisterDownloadListener() {
        calnovoSdkInteractor.unregisterDownloaderListener(this)
    }

    /**
     * Replaces the queue that downloadIssueItem, openIssueItem and the cancel paths use.
     */
    fun setItemsToDownloadList(itemsToDownloadList: Queue<IssueItem>) {
        this.itemsToDownloadList = itemsToDownloadList
    }

    /**
     * Only an issue found in the filtered view changes. If none matches, no refresh runs.
     */
    override fun setNotDownloaded(
        publicationId: Int,
        issueId: Int,
    ) {
        getAllItems()
            .filterIsInstance<IssueItem>()
            .firstOrNull { it.issueId == issueId }
            ?.let {
                it.downloadStatus = DownloadStatus.NotDownloaded
                onItemsChanged()
            }
    }

    /**
     * Drains the queue one issue at a time. Each polled issue has its download cancelled and its
     * status reset through deleteIssue. A null poll is ignored.
     */
    override fun updateIssueAsCancelled() {
        while (getItemsToDownloadList().size > 0) {
            val issueItem = getItemsToDownloadList().poll()
            issueItem?.run {
                deleteIssue(issueItem.issueId)
            }
        }
    }

    /**
     * Cancels the SDK download. Success and failure both set the issue to NotDownloaded, so the
     * view is reset either way.
     */
    override fun deleteIssue(issueItemId: Int) {
        runTask(
            task = { calnovoSdkInteractor.cancelDownload(issueId = issueItemId) },
            onSuccess = { updateIssueViewDownloadStatus(issueItemId, DownloadStatus.NotDownloaded) },
            onError = { updateIssueViewDownloadStatus(issueItemId, DownloadStatus.NotDownloaded) },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Left empty on purpose: finished, story and PDF-page callbacks need no UI change here, and
     * issue completion is handled in onIssueCompleted.
     */
    override fun onFinished() {
    }

    override fun onStoryCompleted(
        publicationId: Int,
        issueId: Int,
        storyPosition: Int,
        storyIndex: Int,
    ) {
    }

    override fun onAllStoriesCompleted(
        publicationId: Int,
        issueId: Int,
    ) {
    }

    override fun onPdfPageCompleted(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int,
    ) {
    }

    override fun onAllPdfPagesCompleted(
        publicationId: Int,
        issueId: Int,
    ) {
    }

    /**
     * The helper gets a mutable copy of the issues and this presenter. It is invoked with true
     * after the archive task succeeds.
     */
    private fun onArchiveStateChanged(issueItems: List<IssueItem>, archived: Boolean) =
        LibraryPresenterChangeArchivedStateIssueItems(issueItems.toMutableList(), this, archived).invoke(true)

    /**
     * Builds the success callback for the download task, bound to the state issue.
     */
    private fun onDownloadIssueSuccess(issueItem: IssueItem) = LibraryPresenterDownloadIssueItemSuccess(issueItem, this)

    /**
     * Builds the error callback for the download task, bound to the state issue.
     */
    private fun onDownloadIssueError(issueItem: IssueItem) = LibraryPresenterDownloadIssueItemError(issueItem, this)

    /**
     * Error hook for the loader in FetchLibraryItems.kt. It delegates to the fetch error handler,
     * with the flow collector as receiver.
     */
    internal suspend fun FlowCollector<List<IssueItem>>.fetchLibraryItemsFailure(throwable: Throwable) =
        LibraryPresenterFetchIssuesErrorHandler(this@LibraryPresenter).invoke(this, throwable)

    /**
     * Hands fetched bookmarks and issues to the collector helper, which receives the issues as an
     * emission.
     */
    internal suspend fun fetchLibraryItemsCollected(bookmarks: List<BookmarkItem>, issues: List<IssueItem>) =
        LibraryPresenterFetchLibraryItemsCollector(this, bookmarks).emit(issues)

    /**
     * Reports a fetch failure through the failure helper within the given scope.
     */
    internal suspend fun CoroutineScope.reportFetchError(exception: Exception) =
        LibraryPresenterFetchIssuesFailure(this@LibraryPresenter, exception).invoke(this)
}
