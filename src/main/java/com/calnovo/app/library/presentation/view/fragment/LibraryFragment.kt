/*
 * Runs the library screen: a tabbed view pager with one LibraryItemFragment per tab id from the
 * arguments, driven by an injected presenter. User actions go to the presenter, and the presenter
 * calls back through LibraryView to render state and to show dialogs, snackbars and notifications.
 * Start-up happens in onActivityCreated: the pager adapter is built, and once it holds every tab
 * fragment, grouping, listeners and the first load run in that order. Bulk editing uses an
 * ActionMode whose menu-item flags live in a LibraryActionModeCallBack. Open dialogs are dismissed
 * in onPause and recorded in restore flags, which onSaveInstanceState writes out with the
 * selection, sort and pager position.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.DataSetObserver
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener
import com.calnovo.app.issue.main.presentation.view.IssueItemActionListener
import com.calnovo.app.library.presentation.model.BookmarkDataItem
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.LibraryEmptyState
import com.calnovo.app.library.presentation.view.LibraryItemListener
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.SelectAllView
import com.calnovo.app.library.presentation.view.SortOptionListener
import com.calnovo.app.library.presentation.view.adapter.LibraryPagerAdapter
import com.calnovo.app.library.presentation.view.custom.LibraryActionModeCallBack
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet
import com.calnovo.core.presentation.extension.addOnPageChangedListener
import com.calnovo.core.presentation.extension.gone
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.hideProgress
import com.calnovo.core.presentation.extension.isDisplayed
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.showProgress
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import network2.ConnectionAware
import databinding.LibraryBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.calnovo.app.base.dialog.DialogNavigator
import notifications.PushNotificationManager
import timber.log.Timber

class LibraryFragment :
    LibraryFragmentBase<LibraryBinding>(),
    LibraryView,
    DialogInterface.OnCancelListener, LibraryItemListener, LibrarySearchViewListener, SortOptionListener,
    SelectAllView.OnSelectAllChangedListener, LibraryActionModeCallBack.LibraryActionModeListener,
    ForbiddenDownloadDialogListener,
    ConnectionAware,
    IssueItemActionListener
{

    // Supplies the presenter property below. It must be injected before onCreate, which already
    // calls registerDownloadListener on it.
    @Inject lateinit var injectedPresenter: LibraryPresenterContract
    // Its events flow feeds the bookmark subscription and the expired-issues subscription, both
    // started in onCreate.
    @Inject lateinit var eventManager: EventManager
    @Inject lateinit var dialogNavigator: DialogNavigator
    @Inject lateinit var pushNotificationManager: PushNotificationManager

    private var searchView: SearchView? = null
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    private var editActionMode: ActionMode? = null
    private var pagerAdapter: LibraryPagerAdapter? = null
    // True when the arguments carry a publication id. In that case refreshIsGroupingByPublication
    // leaves the fragments' grouping untouched.
    private val isInPublicationDetail: Boolean by lazy {
        arguments?.containsKey("EXTRA_PUBLICATION_ID") == true
    }

    // The single issue most recently chosen for delete or checkout removal. It is shared by the
    // delete, remove-checkout and bookmark dialogs and is written to the saved state under a
    // different key for each.
    private var currentDeleteIssueItem: IssueItem? = null
    // Holds either the single-issue delete dialog or the bookmark deletion dialog, whichever was
    // shown last. Both paths reset restoreDeleteDialogState when it closes.
    private var deletionDialog: AlertDialog? = null
    private var bulkDeletionDialog: AlertDialog? = null
    private var removeCheckoutDialog: AlertDialog? = null
    // Holds either the single-issue delete-with-bookmarks dialog or the bulk delete-with-bookmarks
    // dialog, whichever was shown last.
    private var bookmarkDeletionDialog: AlertDialog? = null

    // Non-null while a forbidden-download dialog is shown. It blocks a second one from opening
    // until onDialogClosed or dismissForbiddenDialogError clears it.
    private var forbiddenDownloadDialog: ForbiddenDownloadDialogFragment? = null
    // onPause sets these restore flags when it dismisses a visible dialog. Dialog close listeners
    // and onDismissLibrarySort clear them, and onSaveInstanceState reads them to decide what to
    // persist.
    private var restoreDeleteDialogState = false
    private var restoreDeleteBookmarksDialog = false
    private var restoreRemoveCheckoutDialogState = false
    private var restoreFilterDialogState = false
    private var restoreBulkDeleteDialogState = false
    private var restoreBulkDeleteDialog = false

    // The ActionMode callback built in enableEditMode. The menu-item enabled flags are stored on
    // it and read back when the mode is invalidated.
    private var multipleSelectionModeListener: LibraryActionModeCallBack? = null

    // Issue ids carried across recreation under SELECTED_ITEMS. An empty list is saved when
    // nothing is selected.
    private var selectedIssuesIds: List<Int> = mutableListOf()
    private var sortingSelectedValue: Int = LibrarySorting.ByPublishDate.value

    // The one observer currently waiting for the pager adapter to finish. A new wait unregisters
    // the previous observer first, so only one is registered at a time.
    private var adapterDataSetObserver: DataSetObserver? = null

    // Tab ids in pager order, read from the EXTRA_LIBRARY_TABS argument. Tabs whose id is null are
    // dropped. If the argument is missing, the first access throws on the non-null assertion.
    private val fragmentKeys: List<LibraryTabId> by lazy {
        arguments?.getParcelableArrayList<LibraryTab>("EXTRA_LIBRARY_TABS")!!
            .mapNotNull { it.id }
    }

    // With a single tab id the tab strip is never shown. For example, one key gives false and
    // View.GONE in showTabsIfNeeded.
    private val areTabsEnabled: Boolean by lazy {
        this@LibraryFragment.fragmentKeys.size > 1
    }

    //region private functions
    private fun showTabsIfNeeded() {
        binding.libraryTabLayout.visibility = if (areTabsEnabled) View.VISIBLE else View.GONE
    }

    // Runs onCompleted right away if the adapter already reports completion. Otherwise it waits
    // for a data-set change after which the adapter count equals the number of tab ids. For
    // example, with four keys a change at count 3 is ignored and one at count 4 runs the block.
    // Nothing runs when pagerAdapter is null.
    private fun doOnAdapterCompletedRenderingFragments(onCompleted: () -> Unit) {
        pagerAdapter?.let { adapter ->
            if (adapter.isCompleted().not()) {
                adapterDataSetObserver?.let(adapter::unregisterDataSetObserver)
                adapterDataSetObserver = object : DataSetObserver() {
                    override fun onChanged() {
                        super.onChanged()

                        // Falling back to -1 when the adapter is gone can never match a list size,
                        // so no completion is reported without an adapter.
                        val hasAllFragments = ((pagerAdapter?.count ?: -1) == fragmentKeys.size)
                        if (hasAllFragments) {
                            onCompleted()
                        }
                    }
                }.also(adapter::registerDataSetObserver)
            } else {
                onCompleted()
            }
        }
    }

    // color is a color resource id, resolved through the context. The
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is needed for the window to paint statusBarColor.
    private fun changeStatusBarColor(color: Int) {
        activity?.apply {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            context?.run { window.statusBarColor = ContextCompat.getColor(this, color) }
        }
    }

    // Looks the fragment up through the adapter currently attached to the pager. It returns null
    // when the binding is unavailable or the adapter is not a LibraryPagerAdapter.
    private fun getFragment(tabId: LibraryTabId): LibraryItemFragment? =
        (unsafeBinding?.libraryViewPager?.adapter as? LibraryPagerAdapter)?.getFragment(tabId)

    // Returns the fragments in tab-id order and skips tabs whose fragment is not found, so the
    // list can be shorter than fragmentKeys.
    private fun getFragments(): List<LibraryItemFragment> = fragmentKeys.mapNotNull { tabId ->
        getFragment(tabId)
    }

    // Reached from render for the Empty error type. It hides the tabs and the pager and clears
    // every fragment's content.
    private fun clear() {
        binding.libraryTabLayout.gone()
        binding.libraryViewPager.gone()
        getFragments().forEach { it.clear() }
    }

    // The sheet is shown on the activity's supportFragmentManager in showFiltersDialog, so the
    // lookup by tag must use that same manager and not childFragmentManager.
    private fun getSortBottomSheet(): LibrarySortBottomSheet? =
        (activity?.supportFragmentManager
            ?.findFragmentByTag(LibrarySortBottomSheet.TAG) as? LibrarySortBottomSheet)

    // Does nothing outside edit mode. invalidate makes the ActionMode prepare its menu again with
    // the new title.
    private fun refreshBulkModeTitle() {
        editActionMode?.let {
            it.title = presenter.getBulkModeTitle()
            it.invalidate()
        }
    }

    // Each setter below writes one flag on the callback and then invalidates the mode so the menu
    // is prepared again with that flag. Outside edit mode the change is dropped.
    private fun setArchiveMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.isArchiveMenuItemEnabled = enabled
            it.invalidate()
        }
    }

    private fun setUnarchiveMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.isUnarchiveMenuItemEnabled = enabled
            it.invalidate()
        }
    }

    private fun setDeleteMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.isDeleteMenuItemEnabled = enabled
            it.invalidate()
        }
    }

    private fun setDownloadMenuItemEnabled(enabled: Boolean) {
        editActionMode?.let {
            multipleSelectionModeListener?.isDownloadMenuItemEnabled = enabled
            it.invalidate()
        }
    }

    // The getters report false when edit mode has never been entered.
    private fun getDownloadMenuItemEnabled(): Boolean =
        multipleSelectionModeListener?.isDownloadMenuItemEnabled ?: false

    private fun getDeleteMenuItemEnabled(): Boolean =
        multipleSelectionModeListener?.isDeleteMenuItemEnabled ?: false

    private fun getUnarchiveMenuItemEnabled(): Boolean =
        multipleSelectionModeListener?.isUnarchiveMenuItemEnabled ?: false

    private fun getArchiveMenuItemEnabled(): Boolean =
        multipleSelectionModeListener?.isArchiveMenuItemEnabled ?: false
    //endregion

    //region overrides
    override fun attachBinding(
        list: MutableList<LibraryBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Adds exactly one binding to the list supplied by the base class.
        list.add(LibraryBinding.inflate(layoutInflater, container, attachToRoot))
    }

    // Exposes the injected presenter as the presenter that the base class and this class use.
    override val presenter: LibraryPresenterContract
        get() = injectedPresenter

    // Regaining connectivity restarts the fetch and leaves bulk mode, through fetchItems.
    override fun onConnectionAvailable() {
        fetchItems()
    }

    override fun onConnectionLost() {
    }
    //endregion

    //region override(fragment lifecycle)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // setUpViewPager must run first: the completion wait needs pagerAdapter to exist, or it
        // silently does nothing and the first load never starts.
        super.onActivityCreated(savedInstanceState)

        setUpViewPager()

        // Grouping, listeners and the initial load need every tab fragment to exist, so they wait
        // for the adapter. The load passes true to update owned items.
        doOnAdapterCompletedRenderingFragments {
            refreshIsGroupingByPublication()
            setFragmentsListeners()
            loadLibrary(true)
        }

        activity?.let {
            // The collapsing toolbar belongs to the host activity's layout. Page changes reach it
            // through setCollapsingToolbar.
            collapsingToolbar = it.findViewById(com.calnovo.sdk.R.id.collapsing_toolbar)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this fragment's menu to the toolbar. setToolbarMenuVisibility can switch this off
        // again later.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
        // Registration here is paired with unregisterDownloadListener in onDestroy.
        presenter.registerDownloadListener()

        // Both subscriptions are launched in lifecycleScope, so they end when the fragment is
        // destroyed.
        onSubscribeBookmarkEvent()
        onSubscribeExpiredIssuesCompleted()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The restore flags were set in onPause, which runs before this. A dialog open at that
        // point is persisted together with the item it concerns.
        if (restoreDeleteDialogState && currentDeleteIssueItem != null) {
            outState.putParcelable(CURRENT_ENTITLEMENT_TO_DELETE, currentDeleteIssueItem)
            outState.putBoolean(SHOW_DELETE_DIALOG, true)
        }

        if (restoreRemoveCheckoutDialogState && currentDeleteIssueItem != null) {
            outState.putParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT, currentDeleteIssueItem)
            outState.putBoolean(SHOW_REMOVE_CHECKOUT_DIALOG, true)
        }

        // Unlike the two checks above, this one does not require an item, so a null item can be
        // written for a bulk bookmark dialog.
        if (restoreDeleteBookmarksDialog) {
            outState.putParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS, currentDeleteIssueItem)
            outState.putBoolean(SHOW_DELETE_BOOKMARK_DIALOG, true)
        }

        outState.putBoolean(SHOW_BULK_DELETE_DIALOG, restoreBulkDeleteDialogState)

        outState.putBoolean(SHOW_FILTER_DIALOG, restoreFilterDialogState)
        // The sort is taken from the bottom sheet if it is still attached. Otherwise ByPublishDate
        // is saved.
        outState.putInt(SORTING_SELECTED, getSortBottomSheet()?.getSelectedSortType()?.value ?: LibrarySorting.ByPublishDate.value)
        outState.putString(QUERY_SEARCH, presenter.getSearchQuery())

        outState.putIntegerArrayList(SELECTED_ITEMS, ArrayList(selectedIssuesIds))

        // -1 is saved when the binding is unavailable.
        outState.putInt(EDIT_MODE_POSITION, viewPagerPosition ?: -1)

        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results reload. Code 1011 also updates owned items, every other listed
        // code reloads without doing so, and unlisted codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001, 64206, 1004, 1005, 1006, 1007, 1008, 1010, 1012 ->
                    loadLibrary(updateOwnedItems = false)

                1011 ->
                    loadLibrary(updateOwnedItems = true)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // The list is always written by onSaveInstanceState, so the cast has a value to work
            // on after recreation.
            selectedIssuesIds = it.getIntegerArrayList(SELECTED_ITEMS) as List<Int>
            binding.libraryViewPager.currentItem = it.getInt(EDIT_MODE_POSITION)

            // Inside each apply, this is the Boolean read from the bundle and it is stored as the
            // matching restore flag.
            it.getBoolean(SHOW_FILTER_DIALOG).apply {
                sortingSelectedValue = it.getInt(SORTING_SELECTED)
                restoreFilterDialogState = this
            }

            it.getBoolean(SHOW_DELETE_DIALOG).apply {
                // Each of the three blocks assigns currentDeleteIssueItem, so the value kept is
                // the one read last, from CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS. A key that was
                // never written reads as null.
                currentDeleteIssueItem = it.getParcelable(CURRENT_ENTITLEMENT_TO_DELETE)
                restoreDeleteDialogState = this
            }

            it.getBoolean(SHOW_REMOVE_CHECKOUT_DIALOG).apply {
                currentDeleteIssueItem = it.getParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT)
                restoreRemoveCheckoutDialogState = this
            }

            it.getBoolean(SHOW_DELETE_BOOKMARK_DIALOG).apply {
                currentDeleteIssueItem = it.getParcelable(CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS)
                restoreDeleteBookmarksDialog = this
            }

            restoreBulkDeleteDialog = it.getBoolean(SHOW_BULK_DELETE_DIALOG)
        }
        // The adapter restores its fragments before listeners are attached, so the restored
        // fragments report back to this fragment.
        pagerAdapter?.restore()

        setFragmentsListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_library, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Called each time the menu is prepared, including after invalidateOptionsMenu. This
        // recomputes search, filter and edit visibility from the presenter's current query and
        // sort.
        configureMenuItems(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.filter_action -> {
            presenter.onFilterActionSelected()
            true
        }
        R.id.search_action -> {
            // Returns false while the search view is displayed, so the selection is not consumed.
            // The presenter is told about the toggle in both cases.
            val isOpeningSearch = searchView?.isDisplayed() == true
            presenter.toggleSearchAction(isOpeningSearch)

            !isOpeningSearch
        }
        R.id.edit_action -> {
            // Only asks the presenter to enter bulk mode. enableEditMode runs later if the
            // presenter calls it.
            toggleBulkMode(true, false)
            true
        }
        else -> {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onPause() {
        // Bulk mode is left on every pause. Then each visible dialog is dismissed and flagged, so
        // onSaveInstanceState, which follows, can persist it.
        presenter.toggleBulkMode(isEnabled = false)
        if (isDeletionDialogVisible()) {
            deletionDialog?.dismiss()
            restoreDeleteDialogState = true
        }
        if (isBulkDeletionDialogVisible()) {
            bulkDeletionDialog?.dismiss()
            restoreBulkDeleteDialogState = true
        }
        if (isRemoveCheckoutDialogVisible()) {
            removeCheckoutDialog?.dismiss()
            restoreRemoveCheckoutDialogState = true
        }

        // The sort sheet is tracked by its visibility, not by a stored reference, and it is found
        // by tag.
        if (isSortDialogVisible()) {
            getSortBottomSheet()?.dismiss()
            restoreFilterDialogState = true
        }

        if (isBookmarkDeletionDialogVisible()) {
            bookmarkDeletionDialog?.dismiss()
            restoreDeleteBookmarksDialog = true
        }

        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        // Runs clearSnackBar from the base class once the fragment leaves its activity.
        clearSnackBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregisterDownloadListener()
    }
    //endregion

    //region override(view)
    override fun showProgress() {
        (activity as AppCompatActivity?)?.showProgress(false)
    }

    override fun hideProgress() {
        (activity as AppCompatActivity?)?.hideProgress()
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    override fun showMyLibrarySnackBar(message: String, actionText: String?, actionClickListener: View.OnClickListener?) {
        showSnackbar(message, actionText, actionClickListener)
    }

    override fun setToolbarMenuVisibility(visible: Boolean) {
        // Turns the whole options menu contributed by this fragment on or off.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(visible)
    }
    //endregion

    override fun onCancel(dialog: DialogInterface?) {
        // Invoked when a cancellable loading dialog that uses this fragment as its listener is
        // cancelled.
        presenter.onLoadingCancelled()
    }

    // Public entry point for search. The query is stored on the presenter and read back from
    // there, for example when the menu is rebuilt.
    fun executeSearch(query: String) {
        presenter.setSearchQuery(query)
    }

    override fun goBackToShop() {
        presenter.goBackToShop()
    }

    private fun showLoading(shouldShowLoading: Boolean) {
        getFragments().forEach { it.showLoading(shouldShowLoading) }
    }

    private fun hideLoading() {
        getFragments().forEach { it.hideLoading() }
    }

    private fun hideSyncInProgress() {
        binding.librarySyncView.gone()
    }

    override fun onSomethingChanged() {
        // Renders LoadingHidden with its default arguments, which refreshes each tab's data set
        // and shows the pager.
        render(LibraryUiState.LoadingHidden())
    }

    // Replaces the pager with the sync view and an indeterminate bar. render hides the sync view
    // again at the start of every Sync state.
    private fun showSyncInProgress() {
        binding.libraryViewPager.gone()
        binding.librarySyncView.show()
        binding.libraryProgress.isIndeterminate = true
    }

    private fun showLibrary() {
        // The tab strip appears only with more than one tab. The pager is shown in every case.
        showTabsIfNeeded()
        binding.libraryViewPager.show()
    }

    override fun showSyncError() {
        showSnackbar(
            getString(R.string.library_sync_error),
            getString(R.string.retry),
            View.OnClickListener {
                // Retrying reloads with the status bar shown and no publication id. This differs
                // from loadLibrary, which passes the argument publication id.
                presenter.loadMyLibrary(shouldDisplayStatusBar = true)
            },
        )
    }

    private fun isBookmarkDeletionDialogVisible(): Boolean {
        return bookmarkDeletionDialog?.isShowing ?: false
    }

    private fun isDeletionDialogVisible(): Boolean {
        return deletionDialog?.isShowing ?: false
    }

    private fun isBulkDeletionDialogVisible(): Boolean {
        return bulkDeletionDialog?.isShowing ?: false
    }

    private fun isRemoveCheckoutDialogVisible(): Boolean {
        return removeCheckoutDialog?.isShowing ?: false
    }

    private fun isSortDialogVisible(): Boolean {
        // Uses Fragment.isVisible, so a sheet that is attached but hidden counts as not visible.
        return getSortBottomSheet()?.isVisible ?: false
    }

    override fun openReader(
        position: Int,
        issueId: Int,
        pageNumber: Int?,
        articleId: Int?
    ) {
        // A page number takes priority over an article id. For example, pageNumber 5 with
        // articleId 12 opens page 5. With neither, the issue opens through the deeplink route.
        when {
            pageNumber != null -> this.presenter.openPdfIssuePage(
                position,
                issueId,
                pageNumber
            )

            articleId != null -> this.presenter.openIssueArticleById(
                position,
                issueId,
                articleId
            )

            else -> this.presenter.openIssueItemFromDeeplink(
                position,
                issueId
            )
        }
    }

    override fun showIssueDownloadComplete(publicationName: String, issueName: String) {
        showSnackbar(getString(R.string.my_library_issue_download_success, "$publicationName, $issueName"))
    }

    override fun showDownloadUnexpectedError(exception: Throwable, issueItem: IssueItem) {
        // getString needs an attached fragment, so the snackbar is skipped once the activity is
        // gone. Retry opens the same issue again.
        if (activity != null) {
            showSnackbar(
                getString(R.string.unexpected_error),
                getString(R.string.retry),
                View.OnClickListener {
                    presenter.openIssueItem(issueItem)
                },
            )
        }
    }

    override fun showDownloadNetworkError(exception: Throwable, issueItem: IssueItem) {
        if (activity != null) {
            showSnackbar(
                getString(R.string.network_error),
                getString(R.string.retry),
                View.OnClickListener {
                    presenter.openIssueItem(issueItem)
                },
            )
        }
    }

    override fun informParent() {
        // Marks the host activity's result as RESULT_OK so that its caller sees a change.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun fetchItems() {
        // Restarts the fetch and leaves bulk mode. Connection recovery and bookmark events both
        // land here.
        presenter.fetchLibraryItems(restart = true)
        presenter.toggleBulkMode(isEnabled = false)
    }

    override fun showCheckoutExpiredMessage(
        itemPosition: Int,
        issueId: Int
    ) {
        // The renew action passes the position and issue id through, together with a string
        // resource used as the source label.
        dialogNavigator.showDialog(
            R.string.expired_checkout_message,
            positiveButtonResId = R.string.renew,
            onPositiveButtonClick = { _, _ ->
                presenter.renewSubscription(
                    itemPosition,
                    issueId,
                    getString(R.string.an_value_open_issue_profile_source_screen_renew_sub)
                )
            },
        )
    }

    override fun toggleSwipeToRefresh(isEnabled: Boolean) {
        getFragments().forEach { it.toggleSwipeToRefresh(isEnabled) }
    }

    override fun toggleViewPagerSwipe(isEnabled: Boolean) {
        // Disabling swipe also hides the tab strip. Enabling shows it again only when there is
        // more than one tab.
        binding.libraryViewPager.setSwipeable(isEnabled)

        if (isEnabled) {
            showTabsIfNeeded()
        } else {
            binding.libraryTabLayout.hide()
        }
    }

    override fun showFetchZenithIdError() {
        Toast.makeText(activity, getString(R.string.error_retrieving_google_account), Toast.LENGTH_SHORT).show()
    }

    override fun dismissForbiddenDialogError() {
        // Only dismisses a dialog that is still added, and then forgets it. A detached one stays
        // referenced until onDialogClosed.
        forbiddenDownloadDialog?.takeIf { it.isAdded }?.also {
            forbiddenDownloadDialog?.dismiss()
            forbiddenDownloadDialog = null
        }
    }

    override fun showForbiddenDownloadByUserPreferencesError(issueItem: IssueItem) {
        // Passes only the publication and issue ids. The page and article arguments take the
        // default values declared by the overridden function.
        showForbiddenDownloadByUserPreferencesError(
            publicationId = issueItem.publicationId,
            issueId = issueItem.issueId,
        )
    }

    override fun onDialogClosed() {
        forbiddenDownloadDialog = null
    }

    override fun showForbiddenDownloadByUserPreferencesError(
        publicationId: Int,
        issueId: Int,
        pageNumber: Int?,
        articleId: Int?
    ) {
        // The dialog is shown only while this fragment is visible and not being removed. If a
        // dialog is already referenced, the elvis operator short-circuits and nothing new is
        // shown.
        if (isVisible && !isRemoving) {
            forbiddenDownloadDialog ?: ForbiddenDownloadDialogFragment.newInstance(
                publicationId = publicationId,
                issueId = issueId,
                pageIndex = pageNumber,
                articleId = articleId
            ).apply {
                forbiddenDownloadDialog = this
                show(childFragmentManager, ForbiddenDownloadDialogFragment.TAG)
            }
        }
    }

    override fun enableEditMode() {
        // The callback must exist before startActionMode because the mode reads its flags. It is
        // built for the presenter's current tab.
        multipleSelectionModeListener =
            LibraryActionModeCallBack(context, libraryTabId = presenter.getLibraryTabId(), libraryActionModeListener = this)

        changeStatusBarColor(com.calnovo.sdk.R.color.surface_border_color)
        // Stays null when the fragment has no view. In that case the title and menu-flag setters
        // do nothing.
        editActionMode = view?.startActionMode(multipleSelectionModeListener)
        refreshBulkModeTitle()
        showSelectAllView()
        // Swiping and the tab strip are blocked so that the selection stays on one tab while
        // editing.
        toggleViewPagerSwipe(false)
        getFragments().forEach { it.toggleEditMode(true) }
    }

    override fun disableEditMode() {
        // Finishing the mode and hiding the select-all view undoes enableEditMode in the same
        // order. The status bar color is switched to a different color resource.
        changeStatusBarColor(com.calnovo.sdk.R.color.quinaryTextColor)
        editActionMode?.finish()
        hideSelectAllView()
        toggleViewPagerSwipe(true)
        getFragments().forEach { it.toggleEditMode(false) }
    }

    // Null when the binding is unavailable. onSaveInstanceState then stores -1.
    override val viewPagerPosition: Int?
        get() = unsafeBinding?.libraryViewPager?.currentItem

    private fun setFragmentsListeners() {
        // Each fragment reports item events, bulk actions and issue-option actions back to this
        // fragment. This is called after start-up and again after state restoration.
        getFragments().forEach {
            it.setLibraryIssuesListener(this)
            it.setLibraryBulkActionsListener(this)
            it.setIssueOptionsListener(this)
        }
    }

    override fun showBulkDownloadStart(numberOfIssues: Int) {
        // Shows the number of issues queued in the snackbar, passing a duration of 2.
        showSnackbar(getString(R.string.bulk_items_downloading, numberOfIssues), duration = 2)
    }

    override fun getLibraryTabIdByPosition(position: Int): LibraryTabId {
        // A position with no tab id falls back to TabIdOne. For example, position 7 with four keys
        // returns TabIdOne.
        return fragmentKeys.getOrNull(position) ?: LibraryTabId.TabIdOne
    }

    override fun showBulkArchiveSuccess(archive: Boolean, issues: List<IssueItem>) {
        // One issue gets a named message and several get a counted one. An empty list shows
        // nothing.
        if (issues.size == 1) {
            val item = issues.first()
            showSnackbar(
                if (archive) getString(R.string.my_library_issue_archive_success, item.publicationName, item.name)
                else getString(R.string.my_library_issue_unarchive_success, item.publicationName, item.name),
            )
        } else if (issues.size > 1) {
            showSnackbar(
                if (archive) getString(R.string.my_library_bulk_items_archived, issues.size)
                else getString(R.string.my_library_bulk_items_unarchived, issues.size),
            )
        }
    }

    override fun showBulkDeleteDialog(itemsToDelete: List<IssueItem>) {
        val numberOfIssues = itemsToDelete.size
        // The count drives both the plural form and the number in the message. Confirming deletes
        // with true as the second argument, and both confirm and cancel leave bulk mode.
        bulkDeletionDialog = dialogNavigator.showMessageDialog(
            message = resources.getQuantityString(
                R.plurals.my_library_entitlements_deletion_confirmation,
                numberOfIssues,
                numberOfIssues,
            ),
            positiveButtonResId = R.string.confirm,
            onPositiveButtonClick = { _, _ ->
                presenter.deleteIssues(itemsToDelete, true)
                presenter.toggleBulkMode(isEnabled = false)
            },
            onNegativeButtonClick = { dialog, _ ->
                dialog.cancel()
                presenter.toggleBulkMode(isEnabled = false)
            },
        )
        // These listeners clear restoreBulkDeleteDialog. onPause and onSaveInstanceState use
        // restoreBulkDeleteDialogState.
        bulkDeletionDialog?.setOnDismissListener { restoreBulkDeleteDialog = false }
        bulkDeletionDialog?.setOnCancelListener { restoreBulkDeleteDialog = false }
    }

    override fun showBulkDeleteWithBookmarksDialog(itemsToDelete: List<IssueItem>) {
        // The keep_bookmarks button deletes with false and delete_bookmarks with true, so the
        // second argument decides whether bookmarks go with the issues. Every button, including
        // cancel, leaves bulk mode.
        bookmarkDeletionDialog = dialogNavigator.showDialog(
            R.string.delete_issues_bookmark,
            titleResId = R.string.delete_issues,
            positiveButtonResId = R.string.keep_bookmarks,
            negativeButtonResId = R.string.delete_bookmarks,
            neutralButtonResId = R.string.cancel,
            onPositiveButtonClick = { _, _ ->
                presenter.deleteIssues(itemsToDelete, false)
                presenter.toggleBulkMode(isEnabled = false)
            },
            onNegativeButtonClick = { _, _ ->
                presenter.deleteIssues(itemsToDelete, true)
                presenter.toggleBulkMode(isEnabled = false)
            },
            onNeutralButtonClick = { dialog, _ ->
                dialog.cancel()
                presenter.toggleBulkMode(isEnabled = false)
            },
        )
    }

    override fun showDeleteIssueDialog(issueItem: IssueItem) {
        showDeleteDialogFor(issueItem)
    }

    override fun showDeleteIssueWithBookmarksDialog(issueItem: IssueItem) {
        showDeleteDialogCheckingBookmarksFor(issueItem)
    }

    override fun onDialogCancelIssueSuccess() {
        presenter.updateIssueAsCancelled()
    }

    override fun showFiltersDialog(sorting: LibrarySorting) {
        activity?.run {
            // Only one sort sheet can be open: a sheet already found by tag blocks a new one. The
            // sheet reports back through onSortSelected and onDismissLibrarySort.
            if (getSortBottomSheet() == null) {
                LibrarySortBottomSheet.newInstance(sorting).apply {
                    setLibrarySortListener(this@LibraryFragment)
                }.show(
                    supportFragmentManager,
                    LibrarySortBottomSheet.TAG
                )
            }
        }
    }

    override fun onDismissLibrarySort() {
        restoreFilterDialogState = false
    }

    override fun showEmptyLibrary(isPostPurchase: Boolean) {
        // Only the TabIdOne fragment is used here, and only when it is added and visible. The
        // post-purchase variant hides the call-to-action button that the other variant shows.
        getFragment(LibraryTabId.TabIdOne)?.let { fragment ->
            if (fragment.isAdded && fragment.isVisible) {
                if (isPostPurchase) {
                    fragment.showEmptyView(
                        title = getString(R.string.no_entitlements_found_title),
                        message = getString(R.string.no_entitlements_found_message),
                        iconResId = R.drawable.ic_empty_entitlements,
                        shouldShowCtaButton = false,
                    )
                } else {
                    fragment.showEmptyView(
                        title = getString(R.string.no_entitlements),
                        iconResId = R.drawable.ic_empty_entitlements,
                        shouldShowCtaButton = true,
                    )
                }
            }
        }
    }

    override fun showEmptyDownloads(isPostPurchase: Boolean) {
        // Unlike showEmptyLibrary, this does not check whether the fragment is added or visible.
        // Both variants hide the call-to-action button.
        getFragment(LibraryTabId.TabIdThree)?.let { fragment ->
            if (isPostPurchase) {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements_found_title),
                    message = getString(R.string.no_entitlements_found_message),
                    iconResId = R.drawable.ic_empty_downloads,
                    shouldShowCtaButton = false,
                )
            } else {
                fragment.showEmptyView(
                    title = getString(R.string.no_issues_downloaded_title),
                    message = getString(R.string.no_issues_downloaded),
                    iconResId = R.drawable.ic_empty_downloads,
                    shouldShowCtaButton = false,
                )
            }
        }
    }

    override fun showEmptyBookmarks(isPostPurchase: Boolean) {
        getFragment(LibraryTabId.TabIdTwo)?.let { fragment ->
            if (isPostPurchase) {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements_found_title),
                    message = getString(R.string.no_entitlements_found_message),
                    iconResId = R.drawable.ic_empty_bookmarks,
                    shouldShowCtaButton = false,
                )
            } else {
                fragment.showEmptyView(
                    title = getString(R.string.no_articles_bookmarked_title),
                    message = getString(R.string.no_articles_bookmarked),
                    iconResId = R.drawable.ic_empty_bookmarks,
                    shouldShowCtaButton = false,
                )
            }
        }
    }

    override fun showEmptyArchived(isPostPurchase: Boolean) {
        getFragment(LibraryTabId.TabIdFour)?.let { fragment ->
            if (isPostPurchase) {
                fragment.showEmptyView(
                    title = getString(R.string.no_entitlements_found_title),
                    message = getString(R.string.no_entitlements_found_message),
                    iconResId = R.drawable.ic_empty_archived,
                    shouldShowCtaButton = false,
                )
            } else {
                fragment.showEmptyView(
                    title = getString(R.string.no_issues_archived_title),
                    message = getString(R.string.no_issues_archived),
                    iconResId = R.drawable.ic_empty_archived,
                    shouldShowCtaButton = false,
                )
            }
        }
    }

    override fun hideEmptyLibrary() {
        // Each hide call checks isAdded before it touches the fragment's views.
        getFragment(LibraryTabId.TabIdOne)?.run {
            if (isAdded) hideEmptyView()
        }
    }

    override fun hideEmptyDownloads() {
        getFragment(LibraryTabId.TabIdThree)?.run {
            if (isAdded) hideEmptyView()
        }
    }

    override fun hideEmptyBookmarks() {
        getFragment(LibraryTabId.TabIdTwo)?.run {
            if (isAdded) hideEmptyView()
        }
    }

    override fun hideEmptyArchived() {
        getFragment(LibraryTabId.TabIdFour)?.run {
            if (isAdded) hideEmptyView()
        }
    }

    override fun showSelectAllView() {
        // The listener is set each time the view is shown, so select-all changes reach
        // onSelectAllChanged.
        binding.librarySelectAll.setOnSelectAllListener(this)
        binding.librarySelectAll.show()
    }

    override fun hideSelectAllView() {
        // Deselects everything through the presenter before hiding, so no selection outlives the
        // select-all view.
        onSelectAllChanged(false)
        binding.librarySelectAll.hide()
    }

    fun onArchiveEntitlementViewClicked(issueItem: IssueItem, silently: Boolean) {
        // The single item is wrapped in a list so it takes the same presenter path as bulk
        // archiving.
        presenter.changeArchivedStateIssueItems(listOf(issueItem), silently)
    }

    fun onDeleteEntitlementViewClicked(issueItem: IssueItem) {
        // The item is kept so that an open delete dialog can be saved with it. The presenter then
        // checks the issue for bookmarks.
        currentDeleteIssueItem = issueItem

        presenter.checkForIssueBookmarksWhenDeleteClicked(issueItem)
    }

    fun onDeleteEntitlementViewClicked(id: Int) {
        // Deletes by id directly, with no confirmation dialog.
        presenter.deleteIssue(id)
    }

    fun onRemoveEntitlementViewClicked(issueItem: IssueItem) {
        // The item is stored before the dialog opens, so onSaveInstanceState can persist it while
        // the dialog is shown.
        currentDeleteIssueItem = issueItem

        showRemoveCheckoutDialogFor(issueItem)
    }

    fun onDownloadEntitlementViewClicked(issueItem: IssueItem) {
        presenter.downloadIssueItem(issueItem)
    }

    override fun onItemArchived(issueItem: IssueItem, shouldShowMessage: Boolean) {
        onArchiveEntitlementViewClicked(issueItem, shouldShowMessage)
    }

    override fun onItemDeleted(issueItem: IssueItem) {
        onDeleteEntitlementViewClicked(issueItem)
    }

    override fun onItemRemoved(issueItem: IssueItem) {
        onRemoveEntitlementViewClicked(issueItem)
    }

    override fun onItemDownloaded(issueItem: IssueItem) {
        onDownloadEntitlementViewClicked(issueItem)
    }

    override fun onCancelDownloadingIssue(issueItem: IssueItem) {
        presenter.onLoadingIssueCancelled(issueItem)
    }

    override fun notifyIssueHidden(issueName: String) {
        // The four notify methods pass the issue name, or the count for several issues, straight
        // to the push notification manager.
        pushNotificationManager.showHiddenIssueNotification(issueName)
    }

    override fun notifyIssuesHidden(cancelledIssues: Int) {
        pushNotificationManager.showHiddenIssuesNotification(cancelledIssues)
    }

    override fun notifyIssueRevoked(issueName: String) {
        pushNotificationManager.showRevokedIssueNotification(issueName)
    }

    override fun notifyIssuesRevoked(cancelledIssues: Int) {
        pushNotificationManager.showRevokedIssuesNotification(cancelledIssues)
    }

    override fun onClickItem(item: LibraryItem) {
        presenter.onLibraryItemClicked(item)
    }

    override fun onPublicationClicked(publicationId: Int, publicationName: String) {
        presenter.onPublicationItemClicked(publicationName, publicationId)
    }

    override fun onLibrarySearchViewCollapsed() {
        // Rebuilding the menu runs configureMenuItems again. Re-running the stored query then
        // refreshes the results before the presenter is told that search closed.
        activity?.invalidateOptionsMenu()
        executeSearch(presenter.getSearchQuery())
        presenter.toggleSearchAction(isOpen = false)
    }

    override fun onSelectAllChanged(isChecked: Boolean) {
        // Selection changes first, then the presenter refreshes the view from the new selection.
        presenter.toggleSelectAll(isChecked)
        presenter.refreshViewAfterSelect()
    }

    override fun onBulkDeleteClicked() {
        // This one does not leave bulk mode. The confirmation dialog that may follow leaves bulk
        // mode from its buttons.
        presenter.bulkDeleteItems()
    }

    override fun showUserOfflineForReadingACheckoutError() {
        // Shown only while the fragment is attached to an activity.
        activity?.run { dialogNavigator.showInfoDialog(R.string.error_checkouts_no_internet) }
    }

    override fun onBulkDownloadClicked() {
        // Each bulk action below asks the presenter to act and then leaves bulk mode.
        presenter.bulkDownloadIssues()
        presenter.toggleBulkMode(isEnabled = false)
    }

    override fun onBulkArchivedClicked() {
        presenter.bulkArchivingIssues(true)
        presenter.toggleBulkMode(isEnabled = false)
    }

    override fun onBulkUnArchivedClicked() {
        presenter.bulkArchivingIssues(false)
        presenter.toggleBulkMode(isEnabled = false)
    }

    override fun onRefreshResetSearch() {
        // Collapses an open search view when a refresh resets the search.
        clearSearchView()
    }

    override fun onDeletionDone() {
        // Closes whichever dialog deletionDialog holds and leaves bulk mode.
        deletionDialog?.dismiss()
        presenter.toggleBulkMode(isEnabled = false)
    }

    override fun onDestroyActionMode() {
        // Keeps the presenter's bulk state in step when the ActionMode is closed by the system or
        // the user.
        presenter.toggleBulkMode(isEnabled = false)
    }

    override fun onSortSelected(sortingSelected: LibrarySorting) {
        presenter.setSortingSelected(sortingSelected)
        // Rebuilding the menu re-evaluates the edit item and grouping for the new sort in
        // configureEditModeEnableConfig.
        activity?.invalidateOptionsMenu()
    }

    override fun showUnexpectedError(e: Throwable) {
        // Logs a warning with the throwable and shows a short toast.
        Timber.w("deletion error", e)
        Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    override fun showDeletionBookmarksDialog() {
        // Does nothing when the presenter has no bookmark data. Otherwise only selected entries
        // with a bookmark item are counted and deleted, so the plural reflects exactly what will
        // be removed.
        presenter.getBookmarksDataSet()?.let { bookmarks ->
            val bookmarksItems = bookmarks
                .filter(BookmarkDataItem::isSelected)
                .mapNotNull(BookmarkDataItem::bookmarkItem)

            // This dialog reuses deletionDialog and its restore flag, so onPause and
            // onDeletionDone treat it like the single-issue delete dialog.
            deletionDialog = dialogNavigator.showMessageDialog(
                message = resources.getQuantityString(
                    R.plurals.my_lib_bookmark_deletion_confirmation,
                    bookmarksItems.size,
                    bookmarksItems.size,
                ),
                titleResId = R.string.my_library_issue_deletion_title,
                positiveButtonResId = R.string.confirm,
                onPositiveButtonClick = { _, _ ->
                    presenter.deleteBookmarks(bookmarksItems)
                },
            )
            deletionDialog?.setOnDismissListener { restoreDeleteDialogState = false }
            deletionDialog?.setOnCancelListener { restoreDeleteDialogState = false }
        }
    }

    //endregion

    //region private functions
    private fun loadLibrary(updateOwnedItems: Boolean) {
        // The menu is rebuilt before loading so that search, filter and edit items match the
        // presenter's state.
        activity?.invalidateOptionsMenu()

        // The containsKey check matters because getInt returns 0 for a missing key. For example,
        // no key gives null, not publication 0.
        val publicationId = if (arguments?.containsKey("EXTRA_PUBLICATION_ID") == true) {
            arguments?.getInt("EXTRA_PUBLICATION_ID")
        } else {
            null
        }
        presenter.loadMyLibrary(publicationId, updateOwnedItems)
    }

    private fun setCollapsingToolbar() {
        viewPagerPosition?.let {
            // The size check guards the index because getFragments can be shorter than the page
            // count. The toolbar stops scrolling only when the current page is an empty-state
            // library.
            if (getFragments().size > it && getFragments()[it] is LibraryEmptyState && (getFragments()[it] as LibraryEmptyState).isEmptyLibrary()) {
                collapsingToolbarScroll(false)
            } else {
                collapsingToolbarScroll()
            }
        }
    }

    private fun collapsingToolbarScroll(scroll: Boolean = true) {
        // Assumes the toolbar sits in an AppBarLayout, since the cast throws otherwise. Flags of 0
        // pin it in place, and scroll plus enter-always lets it hide and come back on scroll.
        val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        if (scroll) {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            params.scrollFlags = 0
        }
    }

    private fun configureMenuItems(menu: Menu) {
        val filterActionMenuItem: MenuItem? = menu.findItem(R.id.filter_action)
        val editActionMenuItem: MenuItem? = menu.findItem(R.id.edit_action)

        // Relies on menu_library containing edit_action: the item is passed on as non-null.
        configureEditModeEnableConfig(menu.findItem(R.id.edit_action))

        val searchMenu: MenuItem? = menu.findItem(R.id.search_action)
        searchMenu?.also {
            searchView = it.actionView as? SearchView
            searchView?.run {
                // Results are filtered as the user types through executeSearch, and collapse
                // events come back to onLibrarySearchViewCollapsed.
                initializeForLibrary(
                    menu = menu,
                    queryHint = R.string.search_library_hint,
                    filterFunc = { executeSearch(it) },
                    librarySearchViewActionsListener = this@LibraryFragment,
                )

                // With a stored query the search view reopens showing it, and filter and edit are
                // hidden. With an empty query both come back.
                if (presenter.getSearchQuery().isNotEmpty()) {
                    // Below API 24 the expansion is posted to the search view
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        post { expandActionView(searchMenu, presenter.getSearchQuery()) }
                    } else {
                        expandActionView(searchMenu, presenter.getSearchQuery())
                    }

                    filterActionMenuItem?.isVisible = false
                    editActionMenuItem?.isVisible = false
                } else {
                    filterActionMenuItem?.isVisible = true
                    editActionMenuItem?.isVisible = true
                }

                // The close button is the SearchView's own view, looked up by id and cast to
                // ImageView. Its click clears the query, collapses the view and tells the
                // presenter search is closed.
                val closeButton = this.findViewById<View>(com.calnovo.sdk.R.id.search_close_btn) as ImageView
                closeButton.setOnClickListener {
                    executeSearch("")
                    onActionViewCollapsed()
                    searchMenu.collapseActionView()
                    presenter.toggleSearchAction(isOpen = false)
                }
            }
        }
        // Search stays available in every state.
        searchMenu?.isVisible = true
    }

    private fun expandActionView(menuItem: MenuItem, query: String) {
        (menuItem.actionView as? SearchView)?.let {
            // Expands first so the view is open when the query is set. The query is not submitted,
            // and focus is removed afterwards.
            menuItem.expandActionView()
            it.setQuery(query, false)
            it.clearFocus()
        }
    }

    private fun clearSearchView() {
        // Acts only when the search view is expanded. Clicking the close button reuses the handler
        // set in configureMenuItems.
        if (searchView?.isIconified == false) {
            (searchView?.findViewById<View>(com.calnovo.sdk.R.id.search_close_btn) as ImageView).performClick()
            presenter.toggleSearchAction(isOpen = false)
        }
    }

    private fun showDeleteDialogCheckingBookmarksFor(issueItem: IssueItem) {
        // The yes button deletes the issue with false and no deletes it with true, matching the
        // keep/delete bookmark choice in the bulk dialog. Cancel only closes the dialog.
        bookmarkDeletionDialog = dialogNavigator.showMessageDialog(
            getString(R.string.delete_issue_bookmark, "${issueItem.publicationName} - ${issueItem.name}"),
            titleResId = R.string.my_library_issue_deletion_title,
            positiveButtonResId = R.string.yes,
            negativeButtonResId = R.string.no,
            neutralButtonResId = R.string.cancel,
            onPositiveButtonClick = { _, _ -> presenter.deleteIssue(issueItem, false) },
            onNegativeButtonClick = { _, _ -> presenter.deleteIssue(issueItem, true) },
            onNeutralButtonClick = { dialog, _ -> dialog.cancel() },
        )
        bookmarkDeletionDialog?.setOnDismissListener { restoreDeleteBookmarksDialog = false }
        bookmarkDeletionDialog?.setOnCancelListener { restoreDeleteBookmarksDialog = false }
    }

    private fun showDeleteDialogFor(issueItem: IssueItem) {
        // Arguments are positional: message, title and positive label. Confirming deletes the
        // issue with true as the second argument.
        deletionDialog = dialogNavigator.showDialog(
            R.string.my_library_entitlement_deletion_confirmation,
            R.string.my_library_issue_deletion_title,
            R.string.confirm,
            onPositiveButtonClick = { _, _ -> presenter.deleteIssue(issueItem, true) },
        )

        deletionDialog?.setOnDismissListener { restoreDeleteDialogState = false }
        deletionDialog?.setOnCancelListener { restoreDeleteDialogState = false }
    }

    private fun showRemoveCheckoutDialogFor(issueItem: IssueItem) {
        // Confirming calls uncheckout on the issue. The negative button, dismiss and cancel all
        // clear the restore flag.
        removeCheckoutDialog = dialogNavigator.showDialog(
            R.string.my_library_remove_checkout_confirmation,
            R.string.my_library_remove_checkout_title,
            R.string.confirm,
            onPositiveButtonClick = { _, _ -> presenter.uncheckout(issueItem) },
            onNegativeButtonClick = { _, _ -> restoreRemoveCheckoutDialogState = false }
        )
        removeCheckoutDialog?.setOnDismissListener { restoreRemoveCheckoutDialogState = false }
        removeCheckoutDialog?.setOnCancelListener { restoreRemoveCheckoutDialogState = false }
    }

    private fun setFragmentsDataSets() {
        // Each fragment gets the presenter data set for its tab id. Tab ids without a mapping are
        // left as they are.
        getFragments().forEach {
            when (it.libraryTabId) {
                LibraryTabId.TabIdOne -> it.setDataSet(presenter.getDataSet())
                LibraryTabId.TabIdThree -> it.setDataSet(presenter.getDownloadedDataSet())
                LibraryTabId.TabIdFour -> it.setDataSet(presenter.getArchivedDataSet())
                LibraryTabId.TabIdTwo -> it.setDataSet(presenter.getBookmarksDataSet())
                else -> Unit
            }
        }
    }

    private fun refreshIsGroupingByPublication() {
        // Inside a publication's detail, grouping is never changed. Elsewhere every fragment
        // groups by publication exactly when the sort is alphabetical.
        if (isInPublicationDetail.not()) {
            getFragments().forEach { libraryItemFragment ->
                libraryItemFragment.setGroupingByPublication(presenter.getSortingSelected() is LibrarySorting.AlphabeticalSortType)
            }
        }
    }

    private fun configureEditModeEnableConfig(menuItem: MenuItem) {
        val sortingType = presenter.getSortingSelected()
        // Alphabetical sorting disables the edit item and shows its disabled icon. Both date sorts
        // enable it. Grouping is then refreshed, so every menu preparation re-applies it.
        when (sortingType) {
            LibrarySorting.AlphabeticalSortType -> {
                menuItem.isEnabled = false
                setEditModeIcon(menuItem, false)
            }
            LibrarySorting.ByPublishDate,
            LibrarySorting.ByPurchaseDate -> {
                menuItem.isEnabled = true
                setEditModeIcon(menuItem, true)
            }
        }
        refreshIsGroupingByPublication()
    }

    private fun setEditModeIcon(editActionMenuItem: MenuItem?, isEnabled: Boolean) {
        // The icon is set only while a context is available. The two icons come from two different
        // R classes.
        context?.let {
            val editActionIcon = if (isEnabled) com.calnovo.sdk.R.drawable.ic_action_edit_enabled else R.drawable.ic_action_edit_disabled
            editActionMenuItem?.setIcon(editActionIcon)
        }
    }

    override fun updateBulkModeView(
        libraryTabId: LibraryTabId,
        enableDelete: Boolean?,
        enableArchive: Boolean?,
        enableUnarchive: Boolean?,
        enableDownload: Boolean?
    ) {
        // A null argument leaves that menu item's state unchanged. Each non-null value invalidates
        // the mode once, and the title is refreshed at the end.
        enableDownload?.let { isEnabled -> setDownloadMenuItemEnabled(isEnabled) }
        enableDelete?.let { isEnabled -> setDeleteMenuItemEnabled(isEnabled) }
        enableArchive?.let { isEnabled -> setArchiveMenuItemEnabled(isEnabled) }
        enableUnarchive?.let { isEnabled -> setUnarchiveMenuItemEnabled(isEnabled) }

        refreshBulkModeTitle()
    }

    private fun setUpViewPager() {
        // Tab titles come from a string-array resource and the pages from fragmentKeys, so the two
        // are expected to line up by position.
        pagerAdapter = LibraryPagerAdapter(
            fragmentManager = childFragmentManager,
            tabs = resources.getStringArray(R.array.my_library_tabs),
            fragmentKeys = fragmentKeys
        )

        // The offscreen limit equals the number of tabs, so every tab's fragment stays alive.
        // getFragment can then reach pages that are not shown.
        binding.libraryViewPager.offscreenPageLimit = fragmentKeys.count()
        binding.libraryViewPager.adapter = pagerAdapter
        // Every page change notifies the presenter and re-evaluates whether the collapsing toolbar
        // may scroll.
        binding.libraryViewPager.addOnPageChangedListener {
            presenter.onPageChanged()
            setCollapsingToolbar()
        }

        binding.libraryTabLayout.setupWithViewPager(binding.libraryViewPager)
        // Tablets use fixed tabs and other devices use scrollable tabs, as set by the isTablet
        // boolean resource.
        if (resources.getBoolean(R.bool.isTablet)) {
            binding.libraryTabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.libraryTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        showTabsIfNeeded()
    }

    override fun toggleBulkMode(isEnabled: Boolean, fromLibraryItemView: Boolean) {
        // Forwards both flags so the presenter knows whether the request came from an item view.
        presenter.toggleBulkMode(isEnabled, fromLibraryItemView)
    }

    override fun render(status: LibraryUiState) {
        when (status) {
            is LibraryUiState.Loading -> {
                // Loading passes its own flag to every fragment.
                showLoading(status.showLoading)
            }
            is LibraryUiState.LoadingHidden -> {
                // Data sets are pushed before the pager is shown. Loading indicators are hidden
                // only when the state asks for it.
                setFragmentsDataSets()
                showLibrary()
                if (status.hideLoading) {
                    hideLoading()
                }
            }
            is LibraryUiState.Error -> {
                hideLoading()
                // The error type chooses the reaction: Idle shows the unexpected-error state,
                // Loading shows the network-error state, Empty clears the screen, and any other
                // type only hides loading.
                when (status.errorType) {
                    LibraryScreenState.Idle -> {
                        onUnexpectedError()
                    }

                    LibraryScreenState.Loading -> {
                        onNetworkError()
                    }

                    LibraryScreenState.Empty -> {
                        clear()
                    }

                    else -> {}
                }

            }
            is LibraryUiState.Idle -> {
                setFragmentsDataSets()
            }
            is LibraryUiState.Sync -> {
                // The sync view is hidden first, so SYNCED and ERROR leave it hidden. SYNCING
                // shows it again after locking refresh and swiping.
                hideSyncInProgress()
                when (status.syncStatus) {
                    LibrarySyncStatus.SYNCING -> {
                        toggleSwipeToRefresh(false)
                        toggleViewPagerSwipe(false)
                        setFragmentsDataSets()
                        showSyncInProgress()
                    }
                    // SYNCED restores swipe-to-refresh and paging and brings the library back.
                    LibrarySyncStatus.SYNCED -> {
                        toggleSwipeToRefresh(true)
                        toggleViewPagerSwipe(true)
                        showLibrary()
                    }

                    LibrarySyncStatus.ERROR -> showSyncError()
                    else -> {}
                }
            }
        }
    }

    private fun onUnexpectedError() {
        getFragments().forEach { it.onUnexpectedError() }
    }

    private fun onNetworkError() {
        getFragments().forEach { it.onNetworkError() }
    }

    private fun onSubscribeBookmarkEvent() {
        // The collection runs in lifecycleScope and is not paused when the fragment stops.
        lifecycleScope.launch {
            eventManager.events
                .subscribeBookmarkEvents(this@LibraryFragment)
        }
    }

    // A bookmark added or removed in the reader reloads the library, so the bookmarks tab follows.
    private suspend fun SharedFlow<Event>.subscribeBookmarkEvents(libraryItemListener: LibraryItemListener) =
        filterIsInstance<Event.BookmarkEvent>().collect { libraryItemListener.fetchItems() }

    // Issues the reader SDK deleted as expired are shown again as not downloaded: the library is
    // reloaded from the device, without a remote sync.
    private suspend fun LibraryPresenterContract.collectExpiredIssuesCompleted() =
        eventManager.subscribe<Event.ExpiredIssuesDeletedEvent> { fetchLibraryItems() }

    private fun onSubscribeExpiredIssuesCompleted() {
        lifecycleScope.launch {
            // Collection starts on each resume and is cancelled when the fragment leaves RESUMED.
            // Expired-issue events are handled only while the screen is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter
                    .collectExpiredIssuesCompleted()
            }
        }
    }

    //endregion

    companion object {
        /**
         * Bundle keys for onSaveInstanceState and onViewStateRestored. Each dialog has a flag key
         * and, where an item is involved, an item key.
         */
        private const val SHOW_DELETE_DIALOG = "SHOW_DELETE_DIALOG"
        private const val CURRENT_ENTITLEMENT_TO_DELETE = "CURRENT_ENTITLEMENT_TO_DELETE"
        private const val CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS = "CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS"
        private const val CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT = "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT"
        private const val SHOW_REMOVE_CHECKOUT_DIALOG = "SHOW_REMOVE_CHECKOUT_DIALOG"
        private const val SHOW_FILTER_DIALOG = "SHOW_FILTER_DIALOG"
        private const val SHOW_DELETE_BOOKMARK_DIALOG = "SHOW_DELETE_BOOKMARK_DIALOG"
        private const val SHOW_BULK_DELETE_DIALOG = "SHOW_BULK_DELETE_DIALOG"
        private const val SELECTED_ITEMS = "SELECTED_ITEMS"
        private const val SORTING_SELECTED = "SORTING_SELECTED"
        private const val EDIT_MODE_POSITION = "EDIT_MODE_POSITION"

        private const val QUERY_SEARCH = "QUERY_SEARCH"
    }
}
