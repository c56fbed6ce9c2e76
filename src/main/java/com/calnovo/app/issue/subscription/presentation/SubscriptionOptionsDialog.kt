/*
 * Shows a dialog that lists subscription options for a publication and acts as the view for an
 * injected presenter that drives the purchase. newInstance packs the issue detail, validation
 * state, publication id and campaign code into the arguments. onViewCreated shows the activity's
 * loading indicator and hands those arguments to the presenter. The presenter answers through
 * showSubscriptionList, setInfoText, showTermsAndPrivacyOptions and the error, completion and
 * hand-off callbacks. A tapped option comes back from the adapter to onOptionSelected, which after
 * a short delay asks the presenter to buy that product and SKU. Outcomes go to a
 * SubscriptionModesDialogListener resolved at attach time, and each outcome callback ends in
 * dismissDialog.
 */
package com.calnovo.app.issue.subscription.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.remove
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment
import com.calnovo.core.presentation.extension.hideLoading
import com.calnovo.core.presentation.extension.showLoading
import com.calnovo.core.presentation.extension.showSnackbar
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.hide
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SubscriptionOptionsDialogBinding
import extensions.blockRotation
import extensions.restoreRotation
import extensions.setTextViewWithSubstringBold
import app.issue.model.IssueDetail
import com.calnovo.app.base.dialog.DialogNavigator
import app.subscription.model.Subscription
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionOptionsDialog : SubscriptionModesBaseFragment(), SubscriptionOptionListener, SubscriptionModesView {
    private var _binding: SubscriptionOptionsDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! assertion.
     */
    private val binding get() = _binding!!
    @Inject lateinit var presenter: SubscriptionModesPresenterContract
    private lateinit var subscriptionOptionsAdapter: SubscriptionOptionsAdapter
    @Inject lateinit var dialogNavigator: DialogNavigator
    /**
     * Resolved in onAttach and cleared in onDetach; while it is null, outcomes are not forwarded
     * and delayed option clicks are dropped.
     */
    private var onSubscriptionOptionListener: SubscriptionModesDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        // The presenter is prepared here, before any view exists, so it is ready when
        // onViewCreated passes the arguments to it.
        presenter.initializePresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.showLoading()

        // The loading indicator shown just above is cleared later, by the delayed hide in
        // showSubscriptionList or by dismissDialog; with no arguments set, the presenter is never
        // asked for the issue detail.
        arguments?.apply {
            presenter.getIssueDetail(
                issueDetail = getParcelable(ARGS_ISSUE_DETAIL),
                subscriptionState = getParcelable(ARGS_SUBS_STATE),
                publicationId = getInt(ARGS_PUBLICATION_ID),
                campaignCode = getString(ARGS_CAMPIGN_CODE)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment object
        // itself may still exist.
        _binding = null
        presenter.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        onSubscriptionOptionListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity is used if it implements the listener; otherwise the first
        // StorefrontFragment in the activity's fragment manager is used, giving null if that
        // fragment is not a listener. With neither, the previous value is kept, which is null
        // after onDetach.
        onSubscriptionOptionListener = when {
            activity is SubscriptionModesDialogListener -> activity as SubscriptionModesDialogListener
            activity?.supportFragmentManager?.fragments?.firstOrNull { it is StorefrontFragment } != null -> {
                activity?.supportFragmentManager?.fragments?.firstOrNull { it is StorefrontFragment } as? SubscriptionModesDialogListener
            }
            else -> onSubscriptionOptionListener
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rotation stays locked from here until onStop restores it, so the activity is not rotated
        // while the dialog is shown.
        activity?.blockRotation()
    }

    override fun onStop() {
        activity?.restoreRotation()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Request code of the in-app purchase flow
                if (requestCode == 1006) {
                    presenter.resumeMagazineSubscription()
                }
            }
            Activity.RESULT_CANCELED -> {
                // A cancelled result closes both this dialog and any dialog registered under the
                // ReadLatestIssueDialogFragment tag.
                activity?.supportFragmentManager?.remove(ReadLatestIssueDialogFragment.TAG)
                dismiss()
            }
        }
    }

    override fun onOptionSelected(optionSelected: Subscription) {
        // The adapter moves the highlight at once. The presenter call waits SELECTOR_DELAY (200
        // ms), so the new selection shows first, and it is skipped if the dialog was detached in
        // the meantime.
        subscriptionOptionsAdapter.unselectOldOption(optionSelected)

        @Suppress("MagicNumber")
        Handler().postDelayed({
            if (onSubscriptionOptionListener != null) {
                presenter.onClickMagazineMultiSubscriptionDialogOption(optionSelected.productId, optionSelected.price.sku)
            }
        }, SELECTOR_DELAY)
    }

    override fun onPurchaseCompleted() {
        // Completion and the two generic errors go to the host listener, if there is one, before
        // the dialog closes.
        onSubscriptionOptionListener?.onPurchaseCompleted()
        dismissDialog()
    }

    override fun onNetworkError() {
        onSubscriptionOptionListener?.onNetworkError()
        dismissDialog()
    }

    override fun onUnexpectedError() {
        onSubscriptionOptionListener?.onUnexpectedError()
        dismissDialog()
    }

    override fun showBillingUnavailableError() {
        // Billing errors are shown here as a snackbar instead of being passed to the listener.
        showError(getString(R.string.google_iap_error_billing_unavailable))
        dismissDialog()
    }

    override fun showItemAlreadyOwnedError() {
        showError(getString(R.string.google_iap_error_item_already_owned))
        dismissDialog()
    }

    override fun showItemUnavailableError() {
        showError(getString(R.string.google_iap_error_item_unavailable))
        dismissDialog()
    }

    override fun showGoogleInAppError() {
        // The error dialog is requested only while an activity is attached, but the dismiss below
        // runs either way.
        activity?.let { dialogNavigator.showErrorDialog(R.string.error_google_iap_description, R.string.error_google_iap_title) }
        dismissDialog()
    }

    override fun showForbiddenDownloadError(deniedCountRes: Int, deniedCityRes: Int) {
        // Uses parentFragmentManager, so this dialog's own dismiss right after leaves it shown.
        ForbiddenDownloadDialogFragment.newInstance(deniedCountRes, deniedCityRes).show(parentFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        dismissDialog()
    }

    override fun openReadLatestIssueDialog(issueDetail: IssueDetail) {
        val readLatestIssueDialog = ReadLatestIssueDialogFragment.newInstance(issueDetail)
        // The follow-up dialog goes to the activity's fragment manager, so dismissing this dialog
        // does not remove it.
        activity?.supportFragmentManager?.let { readLatestIssueDialog.show(it, ReadLatestIssueDialogFragment.TAG) }
        dismissDialog()
    }

    override fun onClickTerms() {
        presenter.onClickTermsConditions()
    }

    override fun onClickPolicy() {
        presenter.onClickPrivacyPolicy()
    }

    override fun showLoading(isLoading: Boolean) {
        (activity as? AppCompatActivity)?.showLoading(isLoading)
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoading()
    }

    override fun dismissDialog() {
        // Every outcome callback ends here, which clears the loading indicator shown in
        // onViewCreated before the dialog closes.
        hideLoading()
        dismiss()
    }

    override fun showSubscriptionList(subscriptionOptions: List<Subscription>, subscriptionState: ValidationState) {
        binding.scrollView.show()
        // If no option arrives preselected, the first one is marked selected; the list must be
        // non-empty, because index 0 of an empty list throws.
        if (subscriptionOptions.filter { it.isSelected }.isEmpty()) {
            subscriptionOptions[0].isSelected = true
        }
        // A new adapter is built on each call, with the selected and unselected backgrounds and
        // the presenter's isGooglePurchase flag.
        subscriptionOptionsAdapter = SubscriptionOptionsAdapter(
            subscriptionOptions,
            subscriptionState,
            this,
            R.drawable.rounded_rectangle_selected_bg,
            R.drawable.rounded_rectangle_bg,
            presenter.isGooglePurchase()
        )
        binding.subscriptionOptionsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.subscriptionOptionsRecyclerView.adapter = subscriptionOptionsAdapter
        subscriptionOptionsAdapter.notifyDataSetChanged()
        // The loading indicator is hidden 200 ms after the list is attached, not at once.
        @Suppress("MagicNumber")
        Handler().postDelayed({
            (activity as? AppCompatActivity)?.hideLoading()
        }, SELECTOR_DELAY)
    }

    override fun setInfoText(infoRes: Int, infoDisclaimerRes: Int) {
        binding.subscriptionInfo.apply {
            // The disclaimer string is inserted into the info text, and then that same substring
            // is made bold.
            text = getString(infoRes, getString(infoDisclaimerRes))
            setTextViewWithSubstringBold(getString(infoDisclaimerRes))
            show()
        }
    }

    override fun hideSubscriptionInfo() {
        binding.subscriptionInfo.hide()
    }

    override fun showTermsAndPrivacyOptions(isTermsAccepted: Boolean, isPrivacyAccepted: Boolean) {
        binding.apply {
            // Example: terms accepted but privacy not picks the tc_only text and shows only the
            // terms link. The separator appears only when both are true. A link not shown by the
            // chosen branch keeps whatever visibility it already had.
            when {
                isTermsAccepted && isPrivacyAccepted -> {
                    setLegalityText(getString(R.string.autorenewal_disclaimer_tc_and_pp, getString(R.string.sign_up_terms_of_service), getString(R.string.sign_up_privacy_policy)))
                    termsLink.show()
                    termsSeparator.show()
                    privacyPolicyLink.show()
                    termsLink.setOnClickListener { onClickTerms() }
                    privacyPolicyLink.setOnClickListener { onClickPolicy() }
                }
                isTermsAccepted -> {
                    setLegalityText(getString(R.string.autorenewal_disclaimer_tc_only, getString(R.string.sign_up_terms_of_service)))
                    termsLink.show()
                    termsLink.setOnClickListener { onClickTerms() }
                }
                isPrivacyAccepted -> {
                    setLegalityText(getString(R.string.autorenewal_disclaimer_pp_only, getString(R.string.sign_up_privacy_policy)))
                    privacyPolicyLink.show()
                    privacyPolicyLink.setOnClickListener { onClickPolicy() }
                }
                else -> autorenewalDisclaimer.hide()
            }
        }
    }

    private fun setLegalityText(legalityText: String) {
        binding.autorenewalDisclaimer.apply {
            text = legalityText
            // The whole disclaimer is bold; unlike the info text, no single substring is styled.
            typeface = Typeface.DEFAULT_BOLD
            show()
        }
    }

    private fun showError(message: String) {
        // showSnackbar returns a nullable result, so nothing is shown when it yields null.
        showSnackbar(message)?.show()
    }

    override val signInTitle: String
        get() = getString(R.string.sign_in_button)

    override val sourceScreen: String
        get() = getString(R.string.zsdk_an_value_sourcescreen_dialog)

    override fun showMagazineSubscriptionError() {
        // Forwarded like the other generic outcomes, then the dialog closes.
        onSubscriptionOptionListener?.showMagazineSubscriptionError()
        dismissDialog()
    }

    companion object {

        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val ARGS_SUBS_STATE = "SUBS_STATE"
        const val ARGS_PUBLICATION_ID = "PUBLICATION_ID"
        const val ARGS_CAMPIGN_CODE = "ARGS_CAMPIGN_CODE"
        const val SELECTED_OPTION_BY_DEFAULT = 0
        /**
         * Delay in milliseconds, shared by the option click and the deferred hide of the loading
         * indicator.
         */
        const val SELECTOR_DELAY = 200L

        val TAG: String = SubscriptionOptionsDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(issueDetail: IssueDetail? = null, publicationId: Int, subscriptionState: ValidationState? = null, campaignCode: String? = null): SubscriptionOptionsDialog {
            val dialog = SubscriptionOptionsDialog()
            val args = Bundle()
            args.putParcelable(ARGS_ISSUE_DETAIL, issueDetail)
            args.putParcelable(ARGS_SUBS_STATE, subscriptionState)
            args.putInt(ARGS_PUBLICATION_ID, publicationId)
            args.putString(ARGS_CAMPIGN_CODE, campaignCode)
            dialog.arguments = args
            return dialog
        }
    }
}
