/*
 * Shows a confirmation dialog for taking an issue for free, filled from an IssueDetail passed in
 * the fragment arguments. newInstance puts the detail into the arguments Bundle. onCreateDialog
 * inflates the binding and wraps it in an AlertDialog. onStart then fills the cover, title and
 * message and wires the buttons. The positive button notifies the host, if the host implements
 * FreePurchaseListener, and then dismisses; cancel only dismisses.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ten.stereophilemag.R
import app.issue.model.IssueDetail
import app.ui.binding.AddIssueDialogBinding
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toCoverUrl

class FreePurchaseDialog : DialogFragment() {

    interface FreePurchaseListener {
        fun onFreePurchasePositiveButtonClicked()
    }

    private var _binding: AddIssueDialogBinding? = null
    /**
     * Reading this before onCreateDialog has assigned _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private var listener: FreePurchaseListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements the interface; otherwise the
        // positive button dismisses without notifying anyone.
        if (context is FreePurchaseListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = AddIssueDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(requireActivity()).setView(binding.root).create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference to the host activity once the fragment is destroyed.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so click listeners are set again each time; each assignment
        // replaces the previous one.
        setupListeners()
        // A missing argument, or one that is not an IssueDetail, makes the safe cast yield null,
        // and the views keep their layout contents.
        val issueDetail = arguments?.getParcelable<Parcelable>(EXTRA_ISSUE_DETAIL) as? IssueDetail
        issueDetail?.let {
            binding.ivCover.loadImage(it.coverImage.toCoverUrl())
            binding.titleText.text = it.publicationName
            binding.messageText.text =
                getString(R.string.title_free_purchase_information, it.issueName)
        }
    }

    private fun setupListeners() {
        binding.positiveButton.setOnClickListener {
            // The host is notified before the dialog is dismissed.
            listener?.onFreePurchasePositiveButtonClicked()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        val TAG: String = FreePurchaseDialog::class.java.name
        const val EXTRA_ISSUE_DETAIL: String = "EXTRA_ISSUE_DETAIL"
        fun newInstance(issueDetail: IssueDetail): FreePurchaseDialog {
            val fragment = FreePurchaseDialog()
            val args = Bundle()
            args.putParcelable(EXTRA_ISSUE_DETAIL, issueDetail)
            fragment.arguments = args
            return fragment
        }
    }

}
