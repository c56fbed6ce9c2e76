/*
 * Shows a warning dialog inside a layout chosen by the caller, with a title, a message, two
 * buttons and an optional cover image. newInstance puts every value into the arguments bundle,
 * onCreate copies them into fields, and onCreateDialog inflates the layout and fills whichever
 * expected views it finds. Button taps go only to a DialogListener set through
 * setSubscriptionWarningDialogListener. That listener lives in a field rather than in the
 * arguments, so it has to be set again on any new instance of the fragment.
 */
package com.calnovo.app.issue.subscription.presentation

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUrl

class SubscriptionWarningDialog : DialogFragment() {

    companion object {

        val TAG: String = SubscriptionWarningDialog::class.java.simpleName

        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val MESSAGE_EXTRA = "MESSAGE_EXTRA"
        private const val LAYOUT_RES_EXTRA = "LAYOUT_RES_EXTRA"
        private const val TITLE_POSITIVE_BUTTON = "TITLE_POSITIVE_BUTTON"
        private const val TITLE_NEGATIVE_BUTTON = "TITLE_NEGATIVE_BUTTON"
        private const val LATEST_ISSUE_COVER_IMAGE_EXTRA = "LATEST_ISSUE_COVER_IMAGE_EXTRA"

        /**
         * The layout should contain views with the ids looked up in onCreateDialog; any it lacks
         * are skipped.
         */
        fun newInstance(
            latestIssueCoverImage: String,
            @LayoutRes layoutRes: Int,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String
        ): SubscriptionWarningDialog {
            val fragment = SubscriptionWarningDialog()
            val args = Bundle()
            args.putString(LATEST_ISSUE_COVER_IMAGE_EXTRA, latestIssueCoverImage)
            args.putInt(LAYOUT_RES_EXTRA, layoutRes)
            args.putString(MESSAGE_EXTRA, message)
            args.putString(TITLE_EXTRA, title)
            args.putString(TITLE_POSITIVE_BUTTON, positiveButton)
            args.putString(TITLE_NEGATIVE_BUTTON, negativeButton)
            fragment.arguments = args
            return fragment
        }
    }

    interface DialogListener {
        fun onDialogPositiveClick(dialog: DialogFragment)
        fun onDialogNegativeClick(dialog: DialogFragment)
    }

    private var title: String? = null
    private var message: String? = null
    /**
     * This stays 0 when the fragment has no arguments.
     */
    private var layoutRes: Int = 0
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var latestIssueCoverImage: String? = null
    private var dialogListener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            title = it.getString(TITLE_EXTRA)
            message = it.getString(MESSAGE_EXTRA)
            layoutRes = it.getInt(LAYOUT_RES_EXTRA)
            positiveButtonText = it.getString(TITLE_POSITIVE_BUTTON)
            negativeButtonText = it.getString(TITLE_NEGATIVE_BUTTON)
            latestIssueCoverImage = it.getString(LATEST_ISSUE_COVER_IMAGE_EXTRA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        return AlertDialog.Builder(activity!!).apply {
            // Inflating with a null root ignores the layout parameters of the layout's root view.
            // The result is then handed to setView.
            val layout = activity?.layoutInflater?.inflate(layoutRes, null)

            // These click handlers only notify the listener and do not dismiss the dialog
            // themselves.
            layout?.findViewById<Button>(R.id.btn_positive)?.apply {
                this.setOnClickListener { dialogListener?.onDialogPositiveClick(this@SubscriptionWarningDialog) }
                this.text = positiveButtonText
            }

            layout?.findViewById<Button>(R.id.btn_cancel)?.apply {
                this.setOnClickListener { dialogListener?.onDialogNegativeClick(this@SubscriptionWarningDialog) }
                this.text = negativeButtonText
            }

            layout?.findViewById<TextView>(R.id.tv_title)?.apply {
                text = title
            }

            // The message view's id comes from the sdk R class, while the other ids come from the
            // app's R class.
            layout?.findViewById<TextView>(com.calnovo.sdk.R.id.tv_message)?.apply {
                text = message
            }

            val latestIssueCoverImageView = layout?.findViewById<ImageView>(R.id.iv_cover)

            val coverImage = latestIssueCoverImage
            // The cover loads only when both an image string and an iv_cover view exist. Its
            // corner radius is the rounded_image_corner dimension converted to pixels.
            if (coverImage != null && latestIssueCoverImageView != null) {
                latestIssueCoverImageView.loadImage(
                    coverImage.toImageUrl(),
                    RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
                )
            }

            setView(layout)
        }.create()
    }

    fun setSubscriptionWarningDialogListener(subscriptionWarningDialogListener: DialogListener) {
        dialogListener = subscriptionWarningDialogListener
    }
}
