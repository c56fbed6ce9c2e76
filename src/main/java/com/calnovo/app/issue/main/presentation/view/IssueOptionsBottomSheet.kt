/*
 * Bottom sheet of actions for one library issue: download, delete, archive, unarchive and remove.
 * newInstance stores the IssueItem and LibraryTabId in the arguments. onViewCreated wires the
 * click listeners, then configureViews reads both arguments back and asks the presenter to load
 * the view. The IssueMainView overrides setHeader, setIssueSize and setOptions read issueItem and
 * binding, so they only work after configureViews and before onDestroyView. Each option click
 * hands the issue to the registered IssueItemActionListener, if any, and then closes the sheet
 * through dismissDelayed.
 */
package com.calnovo.app.issue.main.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BottomSheetIssueOptionsBinding
import com.ten.stereophilemag.R
import com.calnovo.app.library.presentation.model.ArchiveStatus
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import javax.inject.Inject

class IssueOptionsBottomSheet : IssueOptionsBottomSheetBase(),
    IssueMainView {

    companion object {
        /**
         * Argument keys written by newInstance and read by configureViews; both sides must use the
         * same key for the lookups to succeed.
         */
        const val ISSUE = "issue"
        const val LIBRARY_TAB_ID = "library_tab_id"
        /**
         * Delay, in milliseconds, between an option click and the sheet closing.
         */
        private const val DELAY_MILLIS = 50L
        val TAG: String = IssueOptionsBottomSheet::class.java.simpleName
        fun newInstance(issueItem: IssueItem, libraryTabId: LibraryTabId): IssueOptionsBottomSheet {
            return IssueOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ISSUE, issueItem)
                    putParcelable(LIBRARY_TAB_ID, libraryTabId)
                }
            }
        }
    }

    /**
     * Set by configureViews; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var issueItem: IssueItem
    private lateinit var libraryTabId: LibraryTabId

    @Inject
    lateinit var presenter: IssueMainPresenter

    /**
     * When this is null, option clicks still dismiss the sheet, but nothing receives the action.
     */
    private var issueOptionsListener: IssueItemActionListener? = null
    private var _binding: BottomSheetIssueOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if a view method runs
     * outside that span.
     */
    private val binding get() = _binding!!

    private fun configureViews() {
        // Both arguments are asserted non-null, so a sheet created without newInstance crashes
        // here.
        issueItem = arguments?.getParcelable<IssueItem>(ISSUE)!!
        libraryTabId = arguments?.getParcelable<LibraryTabId>(LIBRARY_TAB_ID)!!
        presenter.loadView()
    }

    private fun setArchived(isArchived: Boolean) {
        if (isArchived) {
            binding.itemUnarchive.visibility = View.VISIBLE
            binding.itemArchive.visibility = View.GONE
        } else {
            binding.itemUnarchive.visibility = View.GONE
            binding.itemArchive.visibility = View.VISIBLE
        }
    }

    private fun setDownloadedOrDeletedOption(downloadStatus: DownloadStatus) {
        // A status of Completed, Failed or InProgress shows Delete instead of Download; every
        // other status shows Download.
        if (issueItem.downloadStatus == DownloadStatus.Completed ||
            issueItem.downloadStatus == DownloadStatus.Failed ||
            issueItem.downloadStatus == DownloadStatus.InProgress
        ) {
            binding.itemDownload.visibility = View.GONE
            binding.itemDelete.visibility = View.VISIBLE
        } else {
            binding.itemDownload.visibility = View.VISIBLE
            binding.itemDelete.visibility = View.GONE
        }
    }

    private fun setRemoveOption(archiveStatus: ArchiveStatus) {
        // Remove is hidden only for ArchivedStatus; every other access status keeps it visible.
        binding.itemRemove.visibility =
            if (archiveStatus == ArchiveStatus.ArchivedStatus) View.GONE else View.VISIBLE
    }

    fun dismissDelayed() {
        // The dismissal is posted to the main looper 50 ms later. isAdded skips it if the fragment
        // was removed in the meantime, and dismissAllowingStateLoss lets the sheet close even
        // after its state was saved.
        Handler(Looper.getMainLooper()).postDelayed(
            { if (isAdded) this@IssueOptionsBottomSheet.dismissAllowingStateLoss() },
            DELAY_MILLIS
        )
    }

    fun setIssueOptionsListener(issueOptionsListener: IssueItemActionListener?) {
        this.issueOptionsListener = issueOptionsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = BottomSheetIssueOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; binding must not be read after this
        // point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners can be set before configureViews because each lambda reads issueItem only when
        // it is clicked.
        setListeners()
        configureViews()
    }

    override fun setHeader() {
        binding.header.setTitle(issueItem.publicationName)
        binding.header.setSubTitle(issueItem.name)
    }

    override fun setIssueSize() {
        // Only NotDownloaded and Completed change the size row. For Failed or InProgress, its
        // visibility stays as the layout or an earlier call left it.
        if (issueItem.downloadStatus == DownloadStatus.NotDownloaded) {
            binding.sizeContainer.visibility = View.GONE
        } else if (issueItem.downloadStatus == DownloadStatus.Completed) {
            binding.sizeContainer.visibility = View.VISIBLE
            // context!! assumes the fragment is attached; issueItem.size fills the format argument
            // of the size string.
            binding.sizeValue.text = context!!.getString(R.string.my_library_issue_size, issueItem.size)
        }
    }

    override fun setListeners() {
        binding.itemDownload.setOnClickListener {
            issueOptionsListener?.onItemDownloaded(issueItem)
            dismissDelayed()
        }

        binding.itemDelete.setOnClickListener {
            issueOptionsListener?.onItemDeleted(issueItem)
            dismissDelayed()
        }

        binding.itemArchive.setOnClickListener {
            issueOptionsListener?.onItemArchived(issueItem, true)
            dismissDelayed()
        }

        binding.itemUnarchive.setOnClickListener {
            issueOptionsListener?.onItemArchived(issueItem, false)
            dismissDelayed()
        }

        binding.itemRemove.setOnClickListener {
            issueOptionsListener?.onItemRemoved(issueItem)
            dismissDelayed()
        }
    }

    override fun setOptions() {
        // TabIdOne decides Remove from the access type, TabIdThree and TabIdFour always hide it,
        // and any other tab leaves it as the layout set it. Example: an ArchivedStatus issue on
        // TabIdOne shows no Remove.
        if (libraryTabId == LibraryTabId.TabIdOne) {
            setRemoveOption(issueItem.accessType)
        } else if (libraryTabId == LibraryTabId.TabIdThree || libraryTabId == LibraryTabId.TabIdFour) {
            binding.itemRemove.visibility = View.GONE
        }

        setDownloadedOrDeletedOption(issueItem.downloadStatus)
        setArchived(issueItem.isArchived)
    }
}
