/*
 * Screen where the user restores earlier purchases, working through the injected presenter
 * contract. The restore button's click goes to the presenter. The presenter may call
 * showGoogleAccountsChooser, and the chosen account comes back through onActivityResult under
 * request code 333 and is passed back to the presenter. The presenter reports its state through
 * the view callbacks: a loading dialog, snackbars for network or unexpected errors, and on
 * completion a RESULT_OK result before the activity finishes.
 */
package com.calnovo.app.purchases.restore.presentation

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.ui.binding.ActivityRestorePurchasesBinding
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.dismissLoadingDialog
import com.calnovo.core.presentation.extension.showLoadingDialog
import com.calnovo.core.presentation.extension.showSnackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

class RestorePurchaseActivity : InjectableRestorePurchaseActivity(), RestorePurchasesView {

    private lateinit var toolbar: CalnovoToolbar
    /**
     * Account type given to the chooser, so it lists only accounts of this type.
     */
    private val googleIapPackage = "com.google"

    /**
     * Injected through RestorePurchasesModule, which binds it to RestorePurchasesPresenter.
     */
    @Inject override lateinit var presenter: RestorePurchasesPresenterContract

    private lateinit var restorePurchasesActivity: ActivityRestorePurchasesBinding

    companion object {

        /**
         * Access to call the [RestorePurchaseActivity] from any activity
         *
         * @param context of the running application
         * @return calling intent for [RestorePurchaseActivity]
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, RestorePurchaseActivity::class.java)
        }

        /**
         * This is a separate value from the 333 code this activity uses for the account chooser.
         */
        const val REQUEST_CODE_RESTORE_PURCHASES = 1005
    }

    /**
     * When data is null or has no account name, the presenter is not told about any selection.
     */
    private fun onGoogleAuthenticationRequest(data: Intent?) {
        data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let { accountName ->
            presenter.onGoogleAccountToRestoreSelected(accountName)
        }
    }

    /**
     * Initialize toolbar.
     */
    private fun setToolbar() {
        findViewById<CalnovoToolbar>(R.id.toolbar).let {
            toolbar = it
            it.attach(this)
                .setHomeAsUp(true)
                .setTitleVisible(true)
                .setTitle(getString(R.string.auth_restore_purchases_button))
        }
    }

    /**
     * Set all UI Components.
     */
    private fun setViews() {

        // The restore message is formatted with the application name as its argument.
        restorePurchasesActivity.messageView.text =
                getString(R.string.restore_purchases_text, getString(R.string.application_name))

        restorePurchasesActivity.restoreButton.setOnClickListener {
            presenter.onRestorePurchasesClick()
        }
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the chooser's request code 333 is handled. A cancelled
        // chooser or other request codes are ignored.
        if (Activity.RESULT_OK == resultCode &&
            requestCode == 333
        ) {
            onGoogleAuthenticationRequest(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is set as content before setToolbar and setViews, since both rely on views
        // from this layout.
        restorePurchasesActivity = ActivityRestorePurchasesBinding.inflate(layoutInflater)
        setContentView(restorePurchasesActivity.root)
        setToolbar()
        setViews()
    }

    override fun onNetworkError() {
        // showSnackbar returns a nullable value, so nothing is shown when it returns null.
        showSnackbar(getString(R.string.network_error))?.show()
    }

    override fun onRestorePurchasesCompleted() {
        // The caller that started this screen for a result receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onUnexpectedError() {
        showSnackbar(getString(R.string.unexpected_error))?.show()
    }

    /**
     * Analytics screen name that this view exposes through its contract.
     */
    override val sourceScreen: String
        get() = getString(R.string.an_screen_restore_purchases)

    override fun showGoogleAccountsChooser() {
        // On API 23 and above the seven-argument chooser overload is used. Older versions use the
        // eight-argument one, where false is the always-prompt-for-account flag. Both limit the
        // list to the Google account type and use request code 333, which onActivityResult checks
        // for.
        startActivityForResult(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf<String>(googleIapPackage),
                    null,
                    null,
                    null,
                    null
                )
            } else {
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf<String>(googleIapPackage),
                    false,
                    null,
                    null,
                    null,
                    null
                )
            },
            333
        )
    }

    override fun showLoading(loading: Boolean) {
        // Shows the loading dialog with the restore waiting message; hideLoading dismisses it.
        showLoadingDialog(false, getString(R.string.restore_purchases_waiting_message))
    }
}
