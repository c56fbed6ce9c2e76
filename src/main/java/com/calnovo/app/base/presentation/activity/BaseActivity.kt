/*
 * Base activity that locks phones to portrait, runs NavigationDispatcher commands whenever it is
 * resumed, and sends back presses on deep-link launches to the home screen. The dispatcher is
 * field-injected and is first read when the collector starts, so injection must happen before the
 * first resume.
 */
package com.calnovo.app.base.presentation.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.core.presentation.extension.isTablet
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The abstract base class for all Activities.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var navigationDispatcher: NavigationDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
        this@BaseActivity.lifecycleScope.launch {
            // The block starts on each resume and is cancelled on pause, so commands sent while
            // paused stay queued until the next resume; the for loop suspends waiting for commands
            // rather than ending.
            this@BaseActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                for (command in navigationDispatcher.events) {
                    command(this@BaseActivity)
                }
            }
        }
    }

    override fun onBackPressed() {
        // For launches flagged with EXTRA_IS_DEEPLINK, back opens home with menu_shop selected
        // instead of the previous screen, then finishes this activity.
        if (intent.getBooleanExtra(EXTRA_IS_DEEPLINK, false)) {
            HomeNavigator.getCallingIntent(this, R.id.menu_shop)
                .apply {
                    // CLEAR_TOP removes activities above an existing home instance rather than
                    // stacking a new home on top.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                .run {
                    startActivity(this)
                    finish()
                }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Logs the screen to analytics; screens that are tracked override it.
     */
    open fun trackScreen(vararg params: String) {
    }

    private fun lockOrientationOnPhone() {
        // Tablets keep whatever orientation the manifest or system gives them.
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    companion object {
        const val EXTRA_IS_DEEPLINK = "IS_DEEPLINK"
    }
}
