/*
 * Shows the end-of-issue screen inside a host activity that must implement
 * HtmlReaderActivityInterface, and acts as the view for an injected presenter. The issue and
 * publication ids are read from the arguments in onCreate. Each onResume asks the presenter for
 * issue details and button info, and the presenter answers through the show methods, which write
 * into the binding. Click listeners set after activity creation send the callback press to the
 * presenter and send close and background taps to the host.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUrl
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkFragmentThankYouForReadingBinding
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface

import javax.inject.Inject

class ThankYouForReadingFragment : Hilt_ThankYouForReadingFragment(), ThankYouForReadingContract.View {
    @Inject lateinit var presenter: ThankYouForReadingContract.ViewActions

    companion object {
        private const val ARG_ISSUE_ID = "ARG_ISSUE_ID"
        private const val ARG_PUBLICATION_ID = "ARG_PUBLICATION_ID"
        private const val ZERO_OFFSET = 0
    }

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; reading binding
     * outside that span throws a NullPointerException.
     */
    private var _binding: ZsdkFragmentThankYouForReadingBinding? = null
    private val binding get() = _binding!!

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null

    /**
     * Both ids stay 0 when the fragment has no arguments, and getInt also gives 0 for a missing
     * key.
     */
    private var issueId = ZERO_OFFSET
    private var publicationId = ZERO_OFFSET

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // On M and later, onAttach(Context) already calls onAttachToContext, so this check keeps
        // the cast from running twice and limits this path to older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ZsdkFragmentThankYouForReadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the issue details and button text are reloaded each time the
        // screen comes back into view.
        presenter.loadIssueInformation(issueId)
        presenter.loadButtonInfo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViews()
    }

    override fun closeScreen() {
        htmlReaderInterface?.closeScreen()
    }

    override fun showButtonInfo() {
        binding.btnGoToThankYouForReadingCallback.setText(CalnovoPro.sdk().preferences.thankYouForReadingButtonTextRes)
    }

    override fun showIssueInformation(issueName: String, publicationName: String, coverImage: String) {
        binding.tvThankYouForReading.setText(R.string.zsdk_thank_you_for_reading)
        // Two lines with the publication first: for example, publication "Weekly" and issue "No.
        // 5" give "Weekly\nNo. 5".
        binding.tvIssueNameAndDate.text = buildString {
            append(publicationName)
            appendLine()
            append(issueName)
        }
        binding.ivThankYouIssueImage
            .loadImage(
                coverImage.toImageUrl(),
                RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
            )
    }

    override fun showThankYouMessage() {
        val actionMessageRes = CalnovoPro.sdk().preferences.thankYouForReadingActionMessage
        // No toast is shown when the preference holds no message resource.
        actionMessageRes?.let { messageRes ->
            Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
        }
    }

    private fun getExtras() {
        val extras = arguments
        if (extras != null) {
            issueId = extras.getInt(ARG_ISSUE_ID)
            publicationId = extras.getInt(ARG_PUBLICATION_ID)
        }
    }

    private fun onAttachToContext(context: Context) {
        // A host that does not implement the interface fails attachment with a ClassCastException
        // carrying an explanatory message.
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun setViews() {
        // The ids are read when the click happens, so the presenter gets the values that getExtras
        // set in onCreate.
        binding.btnGoToThankYouForReadingCallback.setOnClickListener {
            presenter.onClickThankYouForReadingCallback(publicationId, issueId)
        }

        binding.rlBackground.setOnClickListener {
            htmlReaderInterface?.onActionUp()
        }

        binding.tvClose.setOnClickListener {
            htmlReaderInterface?.closeScreen()
        }
    }
}
