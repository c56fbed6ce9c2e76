/*
 * Shows a dialog for one issue passed in through its arguments, with the publication name, issue
 * name and cover, and two buttons that hand off to the injected presenter. Reading goes through
 * the presenter, which calls back into this fragment through the ReadLatestIssueView methods to
 * show or hide loading, show the forbidden-download dialog, or report errors. Error callbacks
 * reach the host activity only when it implements ReadLatestIssueDialogListener, and each result
 * of reading ends by dismissing the dialog.
 */
package com.calnovo.app.issue.latestissues.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.core.presentation.extension.hideLoadingDialog
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.parseUri
import com.calnovo.core.presentation.extension.showLoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import app.issue.model.IssueDetail
import app.ui.binding.ReadLatestSubscriptionBinding
import javax.inject.Inject

@AndroidEntryPoint
class ReadLatestIssueDialogFragment :
    HiltReadLatestIssueDialogFragment(),
    ReadLatestIssueView {

    companion object {
        val TAG: String = ReadLatestIssueDialogFragment::class.java.simpleName

        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"

        /**
         * Stores the issue as a Parcelable under ARGS_ISSUE_DETAIL in the arguments Bundle, which
         * the framework keeps across fragment recreation; onViewCreated reads it back.
         */
        fun newInstance(issueDetail: IssueDetail): ReadLatestIssueDialogFragment {
            val readLatestIssueDialogFragment = ReadLatestIssueDialogFragment()
            Bundle().apply {
                putParcelable(ARGS_ISSUE_DETAIL, issueDetail)
            }.run {
                readLatestIssueDialogFragment.arguments = this
            }
            return readLatestIssueDialogFragment
        }
    }

    @Inject
    lateinit var presenter: ReadLatestIssuePresenter

    private var _binding: ReadLatestSubscriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var issueDetail: IssueDetail? = null
    /**
     * Set in onAttach only when the host activity implements the listener; otherwise it stays null
     * and error callbacks only dismiss the dialog.
     */
    private var onReadLatestIssueListener: ReadLatestIssueDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ReadLatestIssueDialogListener) {
            onReadLatestIssueListener = activity as ReadLatestIssueDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReadLatestSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance may still live.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // Missing arguments or a missing key leave issueDetail null, so the cover is not
            // loaded and the read button does nothing.
            issueDetail = getParcelable(ARGS_ISSUE_DETAIL)
        }
        binding.subscriptionTitle.text = issueDetail?.publicationName
        binding.subscriptionInfo.text = getString(
            com.ten.stereophilemag.R.string.multi_subscription_read_latest_issue,
            issueDetail?.publicationName
        )
        binding.issueName.text = issueDetail?.issueName
        // Loads the cover only when a URI can be parsed from it, with rounded corners sized by the
        // rounded_image_corner dimension in pixels.
        issueDetail?.coverImage?.parseUri()?.run {
            binding.subscriptionCover.loadImage(
                this,
                RoundedCorners(resources.getDimensionPixelOffset(com.ten.stereophilemag.R.dimen.rounded_image_corner))
            )
        }
        binding.backHomeButton.setOnClickListener { onClickBackHome() }
        binding.readIssueButton.setOnClickListener { onClickReadIssue() }
    }

    private fun onClickBackHome() {
        // When the host is HomeActivity only the dialog closes; from any other host the presenter
        // first navigates to the home tab.
        if (activity !is HomeActivity) {
            presenter.navigateToBackHome()
        }
        dismiss()
    }

    private fun onClickReadIssue() {
        // With no issue loaded the tap is ignored.
        issueDetail?.run {
            presenter.navigateToReadLatestIssue(this)
        }
    }

    override fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {
        // Shown on the parent fragment manager rather than this dialog's own, since this dialog is
        // dismissed right after.
        ForbiddenDownloadDialogFragment.newInstance(publicationId, issueId).run {
            show(parentFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        }
        dismiss()
    }

    override fun hide() {
        dismiss()
    }

    /**
     * Shows the host's loading dialog only when the host is an AppCompatActivity; otherwise
     * nothing is shown.
     */
    override fun showLoading(show: Boolean) {
        (activity as? AppCompatActivity)?.run {
            showLoadingDialog()
        }
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.run {
            hideLoadingDialog()
        }
    }

    /**
     * Passes the error to the host listener, if any, before closing the dialog.
     */
    override fun onNetworkError() {
        onReadLatestIssueListener?.onNetworkError()
        dismiss()
    }

    override fun onUnexpectedError() {
        onReadLatestIssueListener?.onUnexpectedError()
        dismiss()
    }
}
