package com.calnovo.app.library.presentation.presenter

import com.ten.stereophilemag.R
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
import com.calnovo.app.library.presentation.model.filterDownloaded
import com.calnovo.app.library.presentation.model.filterNotArchived
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibraryScreenState
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import homenavigation.HomeNavigator
import resources.ResourcesRepository
import library.navigation.LibraryNavigator
import tracking.LibraryTracker
import user.UserManagerRepository
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import java.util.Queue

@Suppress("TooManyFunctions")
class LibraryPresenter(
    private val view: LibraryView,
    private val userManagerRepository: UserManagerRepository,
    private val libraryTracker: LibraryTracker,
    private val libraryNavigator: LibraryNavigator,
    private val homeNavigator: HomeNavigator,
    private val resourcesRepository: ResourcesRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    private var publicationId: Int? = null

    private var searchQuery: String? = null
    private var itemsToDownloadList: Queue<IssueItem>? = null

    /**
     * Library issues data set provider
     *
     * @return the issue list to be displayed
     */
    override fun getDataSet(): List<LibraryDataItem>? {
        val allIssues = getAllIssues()
        // Archived items are left out of this tab; getDownloadedDataSet uses filterDownloaded
        // instead and repeats the same three sorting branches.
        val dataSet: List<LibraryItem> = allIssues.filter(filterNotArchived)
        return when (getCurrentSorting()) {
            // Each item is wrapped as a copy, so the view gets new item objects rather than the
            // instances returned by getAllIssues.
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
                // itemClass is always IssueItem::class here, so every item, bookmarks included, is
                // ordered with EntitledAtDescComparator; the other branches are never taken while
                // this holds.
                val sortedItems = when (itemClass) {
                    IssueItem::class -> dataSet.sortedWith(EntitledAtDescComparator())
                    BookmarkItem::class -> dataSet.sortedWith(CreatedAtComparator())
                    else -> dataSet.sortedWith(DefaultEntitledAtComparator())
                }
                // Items that are neither IssueItem nor BookmarkItem are dropped by mapNotNull, so
                // the result can be shorter than dataSet.
                sortedItems.mapNotNull { item ->
                    when (item) {
                        is IssueItem -> IssueLibraryItem(item.copy())
                        is BookmarkItem -> BookmarkLibraryItem(item.copy())
                        else -> null
                    }
                }
            }

            LibrarySorting.AlphabeticalSortType -> {
                // Grouping keys on publicationId, so issues and bookmarks of one publication share
                // a group.
                val groupedIssues = dataSet.groupBy { item -> item.publicationId }
                val groupedList = groupedIssues.mapNotNull { entry ->
                    // The groups are built as issue groups
                    val itemClass: KClass<*> = IssueItem::class
                    // itemClass is fixed to IssueItem::class, so every group is an IssueGroup and
                    // each entry's list is cast to List<IssueItem> whatever it holds.
                    when (itemClass) {
                        IssueItem::class -> IssueGroup((entry.value as List<IssueItem>).map { it.copy() })
                        BookmarkItem::class -> BookmarkGroup((entry.value as List<BookmarkItem>).map { it.copy() })
                        else -> null
                    }
                }
                // The safe cast gives null instead of throwing if the sorted list is not a
                // List<LibraryDataItem>, which is why the return type is nullable.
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
                // itemClass is always IssueItem::class, so downloaded items are also ordered with
                // EntitledAtDescComparator.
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
                    // As in getDataSet, every group here is built as an IssueGroup.
                    when (itemClass) {
                        IssueItem::class -> IssueGroup((entry.value as List<IssueItem>).map { it.copy() })
                        BookmarkItem::class -> BookmarkGroup((entry.value as List<BookmarkItem>).map { it.copy() })
                        else -> null
                    }
                }
                groupedList.sortedWith(PublicationNameComparator()) as? List<LibraryDataItem>
            }
        }
    }

    /**
     * Loads the user's library
     */
    @Suppress("UseRequire")
    override fun loadMyLibrary(publicationId: Int?, syncIssues: Boolean) {
        // Only a logged-in user stores the publication filter and syncs; otherwise the Empty error
        // state is shown.
        if (userManagerRepository.isUserLogged()) {
            this.publicationId = publicationId
            // The toolbar menu is shown only for the whole library, not when one publication is
            // selected.
            view.setToolbarMenuVisibility(publicationId == null)
            checkLibrarySync(syncIssues)
        } else {
            render(LibraryUiState.Error(LibraryScreenState.Empty))
        }
    }

    /**
     * A null pager position falls back to the first tab.
     */
    override fun getLibraryTabId(): LibraryTabId = view.getLibraryTabIdByPosition(view.viewPagerPosition ?: 0)

    override fun getSearchQuery(): String? {
        return searchQuery
    }

    override fun getSortingSelected(): LibrarySorting {
        return getCurrentSorting()
    }

    override fun onFilterActionSelected() {
        view.showFiltersDialog(getSortingSelected())
    }

    override fun goBackToShop() {
        homeNavigator.navigateToTab(HomeNavigator.Tab.Shop())
    }

    override fun goBackToMyLibrary() {
        libraryNavigator.goBack()
    }

    override fun getDeletionMessage(
        libraryTabId: LibraryTabId,
        size: Int,
        deletedIssuePublicationName: String?,
        deletedIssueTitle: String?
    ): String {
        // Bookmark deletions use a plural resource with size as both quantity and argument; issue
        // deletions choose between two plain strings.
        return if (libraryTabId == LibraryTabId.Bookmarks) {
            resourcesRepository.getQuantityString(R.plurals.my_library_bookmarks_deletion_success, size, size)
        } else {
            // A single deleted issue is named by publication and title; either may be null and is
            // passed on as it is.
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

    override fun hideDownloadedIndicator(publicationId: Int, issueId: Int) {
        // publicationId is not used; the status is reset by issueId alone.
        updateIssueViewDownloadStatus(issueId, DownloadStatus.Idle)
    }

    override fun onIssueCompleted(
        publicationId: Int,
        issueId: Int
    ) {
        // A Ref holds the result so the task, error and completion lambdas all see the issue set
        // on the main dispatcher.
        val completedIssue = Ref.ObjectRef<IssueItem>()

        runTask(
            {
                withContext(coroutineDispatchers.mainDispatcher) {
                    // The view update runs on the main dispatcher; a null result means no issue
                    // matched issueId.
                    completedIssue.element = updateIssueViewDownloadStatus(issueId, DownloadStatus.Completed)
                }
                // Keeps the Completed indicator on screen for 3000 ms before the list is rendered
                // again.
                delay(3000)
            },
            errorHandler = {
                if (completedIssue.element == null) {
                    // Falls back to the Idle status only when the Completed update never produced
                    // an issue.
                    hideDownloadedIndicator(publicationId, issueId)
                }
            },
            completionHandler = {
                if (completedIssue.element != null) {
                    // Rebuilds the list only after a successful status change, so a failed update
                    // is not followed by a re-render.
                    render(LibraryUiState.Content(getDataSet()))
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun getItemsToDownloadList(): Queue<IssueItem>? {
        return itemsToDownloadList
    }

    // DownloaderListener callback
    override fun onError(publicationId: Int, issueId: Int, e: Exception) {
        runTask(
            {
                // The hide-error coroutine is started before the download is stopped, and tracking
                // runs only after the stop on the main dispatcher has returned.
                launchHideErrorCoroutine(publicationId, issueId)
                withContext(coroutineDispatchers.mainDispatcher) {
                    // Stopping the download touches the view, so it is switched to the main
                    // dispatcher.
                    stopDownloadInBackground(issueId)
                }
                libraryTracker.trackActionDownloadStopped(publicationId, issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
