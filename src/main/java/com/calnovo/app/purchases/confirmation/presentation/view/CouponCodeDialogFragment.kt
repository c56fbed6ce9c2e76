/*
 * Shows a dialog where the user enters a coupon code, passes that code to a registered listener,
 * and swaps the input for a loading indicator while the owner checks it. The owner then finishes
 * the flow with one of two calls. dismissAfterCouponApplied shows the success state and closes the
 * dialog after a short delay. onCouponCodeError shows an error at once and restores the input
 * after the same delay. The view binding exists only between onCreateView and onDestroyView, so
 * both calls need the view to be present.
 */
package com.calnovo.app.purchases.confirmation.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import app.ui.binding.CouponDialogBinding

class CouponCodeDialogFragment : DialogFragment() {

    interface CouponCodeActionsListener {
        fun onCouponCodeSubmitted(couponCode: String)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter throws if it is used
     * outside that window.
     */
    private var _binding: CouponDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * If no listener is set, submitting still switches to the loading state, but nothing is
     * notified.
     */
    private var couponCodeActionsListener: CouponCodeActionsListener? = null

    companion object {

        val TAG: String = CouponCodeDialogFragment::class.java.simpleName

        /**
         * Delay in milliseconds that both the success path and the error path use.
         */
        private const val BUTTON_HANDLER_DELAY = 500L

        fun newInstance(): CouponCodeDialogFragment = CouponCodeDialogFragment()
    }

    /**
     * Clears any earlier wrong-coupon message so it does not stay visible during a new submission.
     */
    private fun initCouponInputError() {
        binding.addCouponInput.error = null
        binding.addCouponInput.isErrorEnabled = false
    }

    private fun initializeViews() {
        initCouponInputError()
        binding.applyCoupon.show()
        binding.loadingButton.hide()
        // The button starts hidden but already in loading mode, so showing it in sendCoupon
        // displays the progress state right away.
        binding.loadingButton.setLoadingMode()
    }

    private fun initializingAnimationsAndDialogSize() {
        // The attributes are changed and then assigned back, so the window applies the new width,
        // height and animation.
        val attributes = dialog?.window?.attributes
        attributes?.width = resources.getDimensionPixelOffset(R.dimen.base_fragment_dialog_with)
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.windowAnimations = R.style.AddCouponCodeDialog
        dialog?.window?.attributes = attributes
    }

    private fun sendCoupon(couponCode: String) {
        couponCodeActionsListener?.onCouponCodeSubmitted(couponCode)

        // Blocks back and outside-touch dismissal while a result is pending; in this flow, only
        // onCouponCodeError turns it back on.
        isCancelable = false

        initCouponInputError()
        binding.applyCoupon.hide()
        binding.addCouponInput.hide()
        binding.loadingButton.show()
    }

    /**
     * Success path: empties the field and switches the button to its added state, then dismisses
     * after 500 ms so that state stays visible briefly.
     */
    fun dismissAfterCouponApplied() {
        binding.couponEditInput.text?.clear()
        binding.loadingButton.setCouponAddedMode()
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, BUTTON_HANDLER_DELAY)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Width comes from a dimension resource, and height wraps the content.
        initializingAnimationsAndDialogSize()
    }

    /**
     * Error path: the message appears at once, and after 500 ms the input and apply button return
     * with the typed code still in place.
     */
    fun onCouponCodeError() {
        isCancelable = true
        with(binding) {
            addCouponInput.isErrorEnabled = true
            addCouponInput.error = getString(R.string.wrong_coupon_error)
            // Restore the input controls after a short delay, using the binding captured now
            Handler(Looper.getMainLooper()).postDelayed({
                loadingButton.hide()
                addCouponInput.show()
                applyCoupon.show()
            }, BUTTON_HANDLER_DELAY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before content is added, which is why it is done here and not in
        // onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CouponDialogBinding.inflate(inflater, container, false)
        val rootView = binding.root
        binding.applyCoupon.setOnClickListener {
            // Input such as "  abc " becomes "abc"; blank or whitespace-only input is ignored and
            // shows no error.
            val couponCode: String = binding.couponEditInput.text.toString().trim()
            if (couponCode.isNotEmpty()) {
                sendCoupon(couponCode)
            }
        }
        initializeViews()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Replaces any earlier listener, and should be set before the user can submit.
     */
    fun setCouponCodeActionsListener(couponCodeActionsListener: CouponCodeActionsListener) {
        this.couponCodeActionsListener = couponCodeActionsListener
    }
}
