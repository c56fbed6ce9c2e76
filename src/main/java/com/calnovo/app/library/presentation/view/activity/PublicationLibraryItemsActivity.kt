/*
 * Shows the library items of a single publication in a one-tab LibraryFragment, with the toolbar
 * title, publication id and tab taken from the extras that getCallingIntent writes. onCreate
 * builds the fragment and keeps it in libraryFragment. The delete, download, remove and archive
 * callbacks from the options bottom sheet are all passed to that fragment.
 * setupBottomSheetElements opens the sheet with this activity as its listener, so the sheet's
 * choices come back here and then go on to the fragment.
 */
package com.calnovo.app.library.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.PublicationItemsBinding
import com.ten.stereophilemag.R
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet
import com.calnovo.app.issue.main.presentation.view.IssueItemActionListener
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment
import com.calnovo.app.library.presentation.view.fragment.newInstanceOfLibraryFragment
import com.calnovo.app.library.presentation.view.fragment.LibraryTab
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.CalnovoToolbar

class PublicationLibraryItemsActivity :
    PublicationLibraryItemsBaseActivity(),
    IssueItemActionListener {
    companion object {
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_PUBLICATION_TITLE = "PUBLICATION_TITLE"
        private const val EXTRA_LIBRARY_TAB_ID = "LIBRARY_TAB_ID"
        const val REQUEST_CODE_ISSUES_BY_TITLE = 1004

        /**
         * Returns -1 if the extra is absent, but onCreate calls this only after hasExtra succeeds,
         * so a missing id reaches the fragment as null instead.
         */
        private fun getPublicationId(bundle: Bundle) = bundle.getInt(EXTRA_PUBLICATION_ID, -1)

        private fun getTitle(bundle: Bundle): String = bundle.getString(EXTRA_PUBLICATION_TITLE, "")

        /**
         * Falls back to TabIdOne when the extra is missing or is not a LibraryTabId.
         */
        private fun getTabId(bundle: Bundle) =
            bundle.getParcelable<LibraryTabId>(EXTRA_LIBRARY_TAB_ID) ?: LibraryTabId.TabIdOne

        /**
         * Writes the three extras that onCreate reads back through the private getters above; the
         * keys are private, so callers need this method to pass the data.
         */
        fun getCallingIntent(
            context: Context,
            publicationId: Int,
            publicationTitle: String,
            tabId: LibraryTabId,
        ) = Intent(context, PublicationLibraryItemsActivity::class.java).apply {
            putExtra(EXTRA_PUBLICATION_ID, publicationId)
            putExtra(EXTRA_PUBLICATION_TITLE, publicationTitle)
            putExtra(EXTRA_LIBRARY_TAB_ID, tabId)
        }
    }

    private lateinit var publicationListItemsActivity: PublicationItemsBinding
    /**
     * Assigned in onCreate; the IssueItemActionListener callbacks read it, so they throw if they
     * run before onCreate.
     */
    private lateinit var libraryFragment: LibraryFragment

    /**
     * This activity has no presenter; its work is done by libraryFragment.
     */
    override val presenter: Presenter?
        get() = null

    private fun getOptionsBottomSheet() =
        supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG) as? IssueOptionsBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        publicationListItemsActivity = PublicationItemsBinding.inflate(layoutInflater)
        setContentView(publicationListItemsActivity.root)
        // With no extras the toolbar title is an empty string.
        setToolbar(intent.extras?.let { getTitle(it) } ?: "")
        // Null rather than -1 when the id extra is absent, so the fragment receives no publication
        // id at all.
        val publicationId =
            if (intent.hasExtra(EXTRA_PUBLICATION_ID)) {
                intent.extras?.let { getPublicationId(it) }
            } else {
                null
            }
        val tabId = intent.extras?.let { getTabId(it) }
        // The list holds exactly one tab, which is the requested tab or TabIdOne.
        libraryFragment =
            newInstanceOfLibraryFragment(
                listOf(
                    LibraryTab(
                        tabId ?: LibraryTabId.TabIdOne,
                    ),
                ),
                publicationId,
            )
        // replace swaps out any fragment already in the container, so the fragment shown is the
        // one held in libraryFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, libraryFragment)
            .commit()
    }

    private fun setToolbar(title: String) {
        (findViewById<View>(R.id.toolbar) as? CalnovoToolbar)?.run {
            attach(this@PublicationLibraryItemsActivity)
            setHomeAsUp(true)
            setTitleVisible(true)
            setTitle(title)
        }
    }

    override fun onItemDeleted(issueItem: IssueItem) {
        libraryFragment.onDeleteEntitlementViewClicked(issueItem)
    }

    override fun onItemDownloaded(issueItem: IssueItem) {
        libraryFragment.onDownloadEntitlementViewClicked(issueItem)
    }

    override fun onItemRemoved(issueItem: IssueItem) {
        libraryFragment.onRemoveEntitlementViewClicked(issueItem)
    }

    override fun onItemArchived(
        issueItem: IssueItem,
        shouldArchive: Boolean,
    ) {
        libraryFragment.onItemArchived(issueItem, shouldArchive)
    }

    fun setupBottomSheetElements(issueItem: IssueItem) {
        // If a sheet with this tag is already shown, the call does nothing, so repeated taps do
        // not stack sheets.
        if (getOptionsBottomSheet() == null) {
            IssueOptionsBottomSheet.newInstance(
                issueItem,
                LibraryTabId.TabIdOne,
            )
                .apply {
                    setIssueOptionsListener(this@PublicationLibraryItemsActivity)
                }.run {
                    show(supportFragmentManager, IssueOptionsBottomSheet.TAG)
                }
        }
    }
}
