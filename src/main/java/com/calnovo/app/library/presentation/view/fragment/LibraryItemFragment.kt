/*
 * A pager page that the host drives from outside. Listeners arrive through setters and data
 * through setDataSet, while grouping, bulk mode, loading, error and empty states each have their
 * own call. Each of these is recorded in a field, so calls made before the view exists are applied
 * again in onViewCreated. Adapter clicks and refreshes go on to the LibraryItemListener, and the
 * tab id picks the column count and row type.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentLibraryItemsBinding
import com.calnovo.app.issue.main.presentation.view.IssueItemActionListener
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryDataItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.view.LibraryEmptyState
import com.calnovo.app.library.presentation.view.LibraryItemListener
import com.calnovo.app.library.presentation.view.adapter.LibraryAdapter
import com.calnovo.app.library.presentation.view.adapter.LibraryViewType
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity
import com.calnovo.app.library.presentation.view.adapter.PublicationListener
import com.calnovo.app.library.presentation.view.custom.LibraryActionModeCallBack
import com.ten.stereophilemag.R
import com.calnovo.app.library.presentation.view.adapter.LibraryItemListener as LibraryAdapterListener

/**
 * One page of the library pager: the issues, downloads, archived issues or bookmarks of the tab
 * given under "LIBRARY_TAB_ID", with its empty state and pull to refresh. Data sets are pushed
 * in by the library screen through setDataSet.
 */
class LibraryItemFragment : Fragment(), LibraryEmptyState {

    /**
     * Read lazily from the arguments on first use; requireArguments throws when no bundle was set,
     * and a bundle without the key gives TabIdOne.
     */
    val libraryTabId: LibraryTabId by lazy {
        requireArguments().getParcelable<LibraryTabId>("LIBRARY_TAB_ID") ?: LibraryTabId.TabIdOne
    }

    private var binding: FragmentLibraryItemsBinding? = null
    private var adapter: LibraryAdapter? = null

    private var libraryItemListener: LibraryItemListener? = null
    private var libraryBulkActionsListener: LibraryActionModeCallBack.LibraryActionModeListener? = null
    private var issueOptionsListener: IssueItemActionListener? = null

    /**
     * These fields outlive the view and are applied again when a new view is built.
     */
    private var dataSet: List<LibraryDataItem> = emptyList()
    private var isGroupingByPublication = false
    private var isInBulkMode = false
    private var isEmpty = false

    /**
     * TabIdTwo selects bookmark columns and bookmark row types; every other tab shows issues.
     */
    private val isBookmarksTab: Boolean
        get() = libraryTabId == LibraryTabId.TabIdTwo

    private val adapterListener = object : LibraryAdapterListener {
        override fun onClickLibraryView(libraryItem: LibraryItem) {
            libraryItemListener?.onClickItem(libraryItem)
        }

        // A long press starts bulk mode with the pressed item selected.
        override fun onLongClickLibraryView(libraryItem: LibraryItem) {
            // Only the first long press switches bulk mode on; after that a long press behaves
            // like a short one and just forwards the item.
            if (!isInBulkMode) {
                libraryItemListener?.toggleBulkMode(true, true)
            }
            libraryItemListener?.onClickItem(libraryItem)
        }

        override fun onClickMoreOptions(libraryItem: LibraryItem) {
            (libraryItem as? IssueItem)?.let { issueItem ->
                // A publication's own library screen shows the sheet itself and forwards its actions.
                val host = activity as? PublicationLibraryItemsActivity
                if (host != null) {
                    host.setupBottomSheetElements(issueItem)
                } else if (childFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG) == null) {
                    IssueOptionsBottomSheet.newInstance(issueItem, libraryTabId)
                        .apply { setIssueOptionsListener(issueOptionsListener) }
                        .show(childFragmentManager, IssueOptionsBottomSheet.TAG)
                }
            }
        }

        override fun onStopDownloadingContent(libraryItem: LibraryItem) {
            (libraryItem as? IssueItem)?.let { libraryItemListener?.onCancelDownloadingIssue(it) }
        }
    }

    private val publicationListener = object : PublicationListener {
        override fun onPublicationItemClicked(publicationId: Int, publicationName: String) {
            libraryItemListener?.onPublicationClicked(publicationId, publicationName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLibraryItemsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Column counts come from an integer resource for each tab kind, so they can differ by
        // screen configuration.
        val spanCount = resources.getInteger(if (isBookmarksTab) R.integer.bookmarks_columns else R.integer.issues_columns)
        adapter = LibraryAdapter(requireContext(), currentViewType()).also {
            it.singleListener = adapterListener
            it.publicationListenerLibrary = publicationListener
            it.isInBulkMode = isInBulkMode
            // Submits the last list given to setDataSet, or an empty list if none has come yet.
            it.submitList(dataSet)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.adapter = adapter
        // Pull to refresh stays off while bulk mode is on, the same rule that toggleEditMode
        // applies.
        binding.swipeRefreshLayout.isEnabled = !isInBulkMode
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The search is reset before fetchItems is asked for new data.
            libraryItemListener?.onRefreshResetSearch()
            libraryItemListener?.fetchItems()
        }
        binding.emptyLibrary.ctaButton.setOnClickListener { libraryItemListener?.goBackToShop() }
        // A new view starts without an error; an error shown on an earlier view is not restored.
        binding.errorView.errorView.visibility = View.GONE
        // Re-applies the empty state that showEmptyView or hideEmptyView recorded; otherwise the
        // list is made visible.
        if (isEmpty) binding.emptyLibrary.root.visibility = View.VISIBLE else hideEmptyView()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the references are dropped; until onCreateView runs again,
        // the safe calls let later host calls update only the fields.
        binding?.recyclerView?.adapter = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Bookmarks tab with grouping gives publication bookmarks, bookmarks tab alone gives single
     * bookmarks, grouping alone gives publication issues, and neither gives single issues.
     */
    private fun currentViewType(): LibraryViewType = when {
        isBookmarksTab && isGroupingByPublication -> LibraryViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS
        isBookmarksTab -> LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK
        isGroupingByPublication -> LibraryViewType.VIEW_TYPE_PUBLICATION_ISSUES
        else -> LibraryViewType.VIEW_TYPE_SINGLE_ISSUE
    }

    fun setLibraryIssuesListener(listener: LibraryItemListener?) {
        libraryItemListener = listener
    }

    fun setLibraryBulkActionsListener(listener: LibraryActionModeCallBack.LibraryActionModeListener?) {
        libraryBulkActionsListener = listener
    }

    fun setIssueOptionsListener(listener: IssueItemActionListener?) {
        issueOptionsListener = listener
    }

    /**
     * A null list shows nothing. The list is kept, so a page whose view is created later still
     * shows it.
     */
    fun setDataSet(items: List<LibraryDataItem>?) {
        dataSet = items.orEmpty()
        adapter?.submitList(dataSet)
        binding?.run {
            errorView.errorView.visibility = View.GONE
            // The error view is cleared, but the list is made visible only when no empty state is
            // recorded, so an empty page keeps its message.
            if (!isEmpty) recyclerView.visibility = View.VISIBLE
        }
        // Ends any refresh spinner, whether a pull or showLoading started it.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    fun clear() {
        setDataSet(emptyList())
        // After the list is cleared the empty state is also dropped, which leaves a visible but
        // empty list.
        hideEmptyView()
    }

    fun setGroupingByPublication(isGrouping: Boolean) {
        isGroupingByPublication = isGrouping
        // Only the row type changes here; the current list is not resubmitted.
        adapter?.libraryViewType = currentViewType()
    }

    fun toggleEditMode(isEnabled: Boolean) {
        isInBulkMode = isEnabled
        adapter?.let {
            it.isInBulkMode = isEnabled
            // A full rebind, so every bound row is drawn again in the new mode.
            it.notifyDataSetChanged()
        }
        // No pull to refresh while items are being selected.
        binding?.swipeRefreshLayout?.isEnabled = !isEnabled
    }

    fun toggleSwipeToRefresh(isEnabled: Boolean) {
        // Sets refresh directly, without regard to bulk mode; toggleEditMode and onViewCreated
        // later set it again from isInBulkMode.
        binding?.swipeRefreshLayout?.isEnabled = isEnabled
    }

    fun onNetworkError() = showError(R.string.network_error)

    fun onUnexpectedError() = showError(R.string.unexpected_error)

    // The error view replaces the list until a retry reloads the library.
    private fun showError(messageResId: Int) {
        binding?.run {
            swipeRefreshLayout.isRefreshing = false
            errorView.emptyStateViewTitle.setText(R.string.generic_error_title)
            errorView.emptyStateViewMessage.setText(messageResId)
            // Retry hides the error, shows the list again and asks the listener to fetch; the data
            // set is not cleared.
            errorView.retryButton.setOnClickListener {
                errorView.errorView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                libraryItemListener?.fetchItems()
            }
            errorView.errorView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    fun showLoading(shouldShowLoading: Boolean) {
        binding?.swipeRefreshLayout?.isRefreshing = shouldShowLoading
    }

    fun hideLoading() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    fun showEmptyView(
        title: String,
        message: String? = null,
        iconResId: Int,
        shouldShowCtaButton: Boolean,
    ) {
        // The flag is recorded first, so a page without a view still shows the empty root when
        // onViewCreated runs; the texts and icon are set only on an existing view.
        isEmpty = true
        binding?.run {
            emptyLibrary.titleText.text = title
            emptyLibrary.messageText.text = message
            // A null message hides the message line instead of showing a blank one.
            emptyLibrary.messageText.visibility = if (message == null) View.GONE else View.VISIBLE
            emptyLibrary.emptyLibraryImage.setImageResource(iconResId)
            emptyLibrary.ctaButton.visibility = if (shouldShowCtaButton) View.VISIBLE else View.GONE
            emptyLibrary.root.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    fun hideEmptyView() {
        isEmpty = false
        binding?.run {
            emptyLibrary.root.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Answers from the recorded flag, so the result holds even while no view exists.
     */
    override fun isEmptyLibrary(): Boolean = isEmpty
}
