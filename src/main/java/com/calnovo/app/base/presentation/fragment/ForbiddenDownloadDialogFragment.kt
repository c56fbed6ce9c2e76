/*
 * Dialog fragment with three buttons for a download choice, which reports to a listener on the
 * host activity or the parent fragment. newInstance stores the ids in arguments, and
 * onCreateDialog reads them back before building an AlertDialog. The buttons are wired in the show
 * listener, and each path goes through closeDialog, which notifies the listener and then nulls it.
 * Because of this, onDetach reports onDialogClosed only for dismissals that did not come from a
 * button.
 */
package com.calnovo.app.base.presentation.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.hideKeyboard
import javax.inject.Inject
import com.calnovo.app.base.presentation.viewmodel.ForbiddenDownloadDialogPresenter

class ForbiddenDownloadDialogFragment : BaseHiltFragment() {

    private var listener: ForbiddenDownloadDialogListener? = null
    /**
     * Reads as 0 when the argument is missing.
     */
    private var publicationId = 0
    private var issueId = 0
    /**
     * Null unless newInstance was given a value.
     */
    private var pageIndex: Int? = null
    private var articleId: Int? = null

    @Inject
    lateinit var presenter: ForbiddenDownloadDialogPresenter

    companion object {

        val TAG = ForbiddenDownloadDialogFragment::class.java.simpleName
        private const val ARGS_PUBLICATION_ID = "PUBLICATION_ID"
        private const val ARGS_ISSUE_ID = "ISSUE_ID"
        private const val ARGS_PAGE_INDEX = "PAGE_INDEX"
        private const val ARGS_ARTICLE_ID = "ARGS_ARTICLE_ID"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            publicationId: Int,
            issueId: Int,
            pageIndex: Int? = null,
            articleId: Int? = null
        ): ForbiddenDownloadDialogFragment = ForbiddenDownloadDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_PUBLICATION_ID, publicationId)
                putInt(ARGS_ISSUE_ID, issueId)
                // Null values leave the key out, so onCreateDialog can tell an absent value from a
                // real one with containsKey.
                pageIndex?.let { putInt(ARGS_PAGE_INDEX, it) }
                articleId?.let { putInt(ARGS_ARTICLE_ID, it) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes precedence over the parent fragment; if neither implements the
        // interface, listener stays null and every callback is skipped.
        when {
            context is ForbiddenDownloadDialogListener -> listener = context
            parentFragment != null && parentFragment is ForbiddenDownloadDialogListener ->
                listener = parentFragment as ForbiddenDownloadDialogListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let { args: Bundle ->
            publicationId = args.getInt(ARGS_PUBLICATION_ID,0)
            issueId = args.getInt(ARGS_ISSUE_ID,0)
            pageIndex = if (args.containsKey(ARGS_PAGE_INDEX)) args.getInt(ARGS_PAGE_INDEX) else null
            articleId = if (args.containsKey(ARGS_ARTICLE_ID)) args.getInt(ARGS_ARTICLE_ID) else null
        }

        val alertDialog: AlertDialog = AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.download_using_data_popup_title)
            setMessage(R.string.download_using_data_popup_message)
            // The empty handlers only create the buttons; their real actions are set in the show
            // listener.
            setPositiveButton(R.string.download_using_data_popup_change_settings) { _, _ -> }
            setNegativeButton(R.string.download_using_data_popup_download_in_wifi) { _, _ -> }
            setNeutralButton(R.string.download_using_data_popup_cancel) { _, _ -> }
        }.create()
        // Button listeners are set after showing so that a click does not dismiss the dialog on its own.
        alertDialog.setOnShowListener {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                openChangeSettings()
                // onDialogClosed runs here, and onDetach then has no listener left to report it to
                // again.
                closeDialog()
            }
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                // Closes without reporting a cancel.
                closeDialog()
            }
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                // Reports the cancel before closing, while the listener is still set.
                cancelDownload()
            }
        }
        return alertDialog
    }

    override fun onDetach() {
        // Runs only for dismissals such as back press, because closeDialog has already cleared the
        // listener on every button path.
        listener?.onDialogClosed()
        listener = null
        super.onDetach()
    }

    private fun cancelDownload() {
        listener?.onDialogCancelIssueSuccess()
        closeDialog()
    }

    private fun closeDialog() {
        // Dismisses first, then notifies the listener.
        dismiss()
        listener?.onDialogClosed()
        listener = null
    }

    private fun openChangeSettings() {
        presenter.openPreferences()
    }

    override fun onPause() {
        (activity as AppCompatActivity?)?.hideKeyboard()
        super.onPause()
    }

    /**
     * Implemented by the host activity or the parent fragment, as checked in onAttach.
     */
    interface ForbiddenDownloadDialogListener {
        fun onDialogCancelIssueSuccess()
        fun onDialogClosed()
    }
}
