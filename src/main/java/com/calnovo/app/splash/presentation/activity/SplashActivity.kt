/*
 * Splash screen activity. On create it shows the splash layout, tints the status bar and asks the
 * presenter to load initial data. It then does what the presenter asks: Branch deep-link checks,
 * retry and invalid-version dialogs, and the push-notification check. The first Branch check calls
 * init. Once a Branch callback has run, each later onStart calls reInit to pick up pending deep
 * links. onNewIntent replaces the stored intent, so later reads of intent see the newest one.
 */
package com.calnovo.app.splash.presentation.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.ten.stereophilemag.R
import com.calnovo.app.splash.presentation.presenter.SplashPresenter
import com.calnovo.core.presentation.extension.setStatusBarColor
import app.ui.binding.SplashBinding
import com.calnovo.app.base.dialog.DialogNavigator
import io.branch.referral.Branch
import app.res.drawable.LocalyticsPushManager
import timber.log.Timber
import javax.inject.Inject

class SplashActivity : InjectableSplashActivity(), SplashView {

    @Inject
    override lateinit var presenter: SplashPresenter

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    /**
     * Set only inside the Branch callback, so onStart calls reInit only after init has reported
     * back at least once.
     */
    private var alreadyCheckedBranch: Boolean = false

    private lateinit var splashActivity: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashActivity = SplashBinding.inflate(layoutInflater)
        setContentView(splashActivity.root)
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_splash_background))
        presenter.getInitialData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that isOpenedFromPushNotification and later Branch
        // sessions read this intent rather than the launching one.
        this.setIntent(intent)
        LocalyticsPushManager.handleNewIntent(this, intent)
    }

    override fun onStart() {
        super.onStart()
        if (alreadyCheckedBranch) {
            recheckPendingBranchIoDeepLinks()
        }
    }

    /**
     * No fallback is passed, so when reInit finds no deep link nothing else runs.
     */
    override fun recheckPendingBranchIoDeepLinks() {
        Branch.sessionBuilder(this)
            .withCallback(branchListener())
            .reInit()
    }

    override fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit) {
        Branch.sessionBuilder(this)
            .withCallback(branchListener(runIfNoDeepLink))
            .init()
    }

    /**
     * A found URL goes to presenter.openDeepLink. A null payload, a missing key or any exception,
     * including one thrown by openDeepLink, runs the fallback instead. The flag is set in both
     * cases.
     */
    private fun branchListener(runIfNoDeepLink: (() -> Unit)? = null): Branch.BranchReferralInitListener =
        Branch.BranchReferralInitListener { deepLinkPayload, _ ->
            // A missing payload or URL falls through to runIfNoDeepLink
            try {
                presenter.openDeepLink(
                    deepLinkUrl = deepLinkPayload?.getString("deeplink_url")!!
                )
            } catch (e: Exception) {
                Timber.i("JSON exception, the key \"deeplink_url\" doesn't exist")
                runIfNoDeepLink?.invoke()
            }

            alreadyCheckedBranch = true
        }

    /**
     * Not cancelable: the positive button reruns getInitialData, and the negative button leaves
     * through clickOnCancel.
     */
    override fun showRetryDialog() {
        dialogNavigator.showDialog(
            title = R.string.warning,
            cancelable = false,
            description = R.string.network_error,
            positiveButtonText = R.string.retry,
            positiveClickListener = { _, _ ->
                presenter.getInitialData()
            },
            negativeClickListener = { _, _ ->
                presenter.clickOnCancel()
            }
        )
    }

    /**
     * Not cancelable, with only a Play Store button, so the dialog offers no other way out.
     */
    override fun showInvalidVersionDialog() {
        dialogNavigator.showDialog(
            title = R.string.warning,
            description = R.string.invalid_version_error,
            positiveButtonText = R.string.go_to_play_store,
            positiveClickListener = { _, _ ->
                presenter.navigateToPlayStore()
            },
            cancelable = false
        )
    }

    override fun isOpenedFromPushNotification() = LocalyticsPushManager.isLocalyticsIntent(intent)
}
