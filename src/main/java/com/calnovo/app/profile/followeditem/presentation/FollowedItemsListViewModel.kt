/*
 * Drives a screen that lists the user's followed issues from a cached paging flow, with a
 * multi-select mode for removing them. A tap opens the issue's detail, except in selection mode,
 * where it toggles the issue's id in a Compose-observed selection list. A long click enters that
 * mode with the pressed issue already selected. removeFavorites matches the selected ids against
 * the loaded items and deletes their follow entries. It then leaves selection mode, refreshes the
 * list and shows a snackbar. Whether removal is offered comes from a saved-state flag that
 * getCallingIntent writes.
 */
package com.calnovo.app.profile.followeditem.presentation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.calnovo.app.base.presentation.extension.runTask
import app.feed.SourcedItem
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import app.issue.model.Issue
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor
import app.session.prefs.UserPreferences
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch

class FollowedItemsListViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val application: Application,
    followedItemsInteractor: FollowedItemsListInteractor,
    private val followItemInteractor: FollowItemInteractor,
    userManagerRepository: UserPreferences,
    private val issueNavigator: IssueNavigator,
    private val homeNavigator: HomeNavigator,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Set to true after a successful removal and back to false after a failed one; otherwise it
     * stays false.
     */
    var resultOk = false
        private set

    private val userId = userManagerRepository.getUserId()
    /**
     * Read once at construction; a missing extra gives false.
     */
    val deleteIssuesEnabled = savedState.isEditable()

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that re-subscribe reuse
     * them instead of reloading.
     */
    val followedIssuesPager = followedItemsInteractor.getPager(userId, 20).flow.cachedIn(viewModelScope)

    /**
     * Holds issueIds rather than Issue objects, so a selection survives a refresh that yields new
     * item instances.
     */
    private val selectedIssues = mutableStateListOf<Int>()

    var selectionMode by mutableStateOf(false)
        private set

    val snackbarHost = SnackbarHostState()

    private val sourceScreen: String
        get() = application.getString(com.ten.stereophilemag.R.string.an_screen_profile_favorites)

    val selectedCount
        get() = selectedIssues.size

    private fun toggleSelection(issue: Issue) {
        val issueId = issue.issueId
        if (selectedIssues.contains(issueId)) {
            selectedIssues.remove(issueId)
        } else {
            selectedIssues.add(issueId)
        }
    }

    fun isSelected(issue: Issue) = selectedIssues.contains(issue.issueId)

    fun onEmptyButtonClick() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.SearchTab(""))
    }

    fun onIssueClick(
        issue: Issue,
        view: View
    ) {
        if (!selectionMode) {
            issueNavigator.navigateToIssueDetail(issue, view, sourceScreen)
        } else {
            toggleSelection(issue)
        }
    }

    fun onIssueLongClick(issue: Issue) {
        // A long click while already selecting does nothing; it neither toggles the issue nor
        // leaves the mode.
        if (!selectionMode) {
            toggleSelectionMode()
            toggleSelection(issue)
        }
    }

    fun onRefreshClick(pagingItems: LazyPagingItems<Issue>) {
        pagingItems.refresh()
    }

    fun onRetryClick(pagingItems: LazyPagingItems<Issue>) {
        pagingItems.retry()
    }

    fun removeFavorites(pagingItems: LazyPagingItems<Issue>) {
        // Only items already loaded into the snapshot are matched, so a selected id whose item is
        // not loaded is not deleted.
        val selectedFollowItems = pagingItems
            .itemSnapshotList
            .items
            .filter { isSelected(it) }
        // Each matched item keeps its place in the list; one with no followItemId contributes an
        // empty string.
        val followItemIds = selectedFollowItems.map { it.followItemId ?: "" }
        // This counts selected ids, not matched items, so a single selected id whose item is not
        // loaded gives a null title and the generic message.
        val singleTitle = if (selectedIssues.size == 1) {
            pagingItems.itemSnapshotList.items.find { isSelected(it) }?.publicationName
        } else null

        // On success, toggleSelectionMode is expected to be called while selection mode is on, so
        // that it ends the mode and clears the selection. The snackbar is launched because
        // showSnackbar suspends. Both outcomes refresh the list.
        runTask(
            {
                val sourcedItem = SourcedItem.PublicationItem(sourceScreen = sourceScreen)
                followItemInteractor.deleteFollowItem(followItemIds, sourcedItem)
            },
            onSuccess = {
                toggleSelectionMode()
                pagingItems.refresh()
                resultOk = true
                viewModelScope.launch {
                    // A single removal names the publication, otherwise a generic message is shown
                    val msg = if (!singleTitle.isNullOrBlank()) {
                        application.getString(com.calnovo.sdk.R.string.followpublication_favorites_removed, singleTitle)
                    } else {
                        application.getString(com.calnovo.sdk.R.string.followpublication_favorites_removed_multi)
                    }
                    snackbarHost.showSnackbar(msg)
                }
            },
            onError = {
                resultOk = false
                pagingItems.refresh()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    fun toggleSelectAll(pagingItems: LazyPagingItems<Issue>) {
        val itemCount = pagingItems.itemCount
        // For example, with 20 items and 5 selected, the 15 unselected loaded items are added;
        // with all 20 selected, everything is cleared. Only loaded items can be added.
        if (itemCount > selectedCount) {
            pagingItems.itemSnapshotList.items.forEach { issue ->
                if (!isSelected(issue)) {
                    selectedIssues.add(issue.issueId)
                }
            }
        } else {
            selectedIssues.clear()
        }
    }

    fun toggleSelectionMode() {
        selectionMode = !selectionMode
        // Leaving the mode always empties the selection, so a later selection starts fresh.
        if (!selectionMode) {
            selectedIssues.clear()
        }
    }

    companion object {
        const val EXTRA_IS_EDITABLE = "IS_EDITABLE"

        /**
         * Writes the flag under the key that isEditable reads back from the SavedStateHandle.
         */
        fun getCallingIntent(context: Context, editable: Boolean = false): Intent {
            return Intent(context, FollowedItemsListActivity::class.java).apply {
                putExtra(EXTRA_IS_EDITABLE, editable)
            }
        }

        private fun SavedStateHandle.isEditable(): Boolean = get(EXTRA_IS_EDITABLE) ?: false
        private fun SavedStateHandle.setEditable(editable: Boolean) = set(EXTRA_IS_EDITABLE, editable)
    }
}
