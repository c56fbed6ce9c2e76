/*
 * Base for SDK activities that, in onCreate, locks phones to portrait and puts the window into
 * sticky immersive full screen with the screen kept on. A subclass can opt out of full screen by
 * overriding isFullscreen to return false. A system UI visibility listener reapplies the
 * full-screen flags whenever the bars change, so they return after the user reveals the bars. The
 * toolbar home button is mapped to back navigation.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

@Suppress("DEPRECATION")
abstract class BaseActivity : AppCompatActivity() {

    private val isFullscreen = true

    private fun enableFullScreen() {
        if (isFullscreen()) {
            setFullScreenFlags()
            window?.decorView?.apply {
                setOnSystemUiVisibilityChangeListener { setFullScreenFlags() }
            }
        }
    }

    private fun setFullScreenFlags() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    open fun isFullscreen(): Boolean = isFullscreen

    /**
     * Tablets are left alone, so only phones are forced to portrait. Subclasses may override this
     * to change that.
     */
    protected open fun lockOrientationOnPhone() {
        if (!UIUtilsSDK.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
        enableFullScreen()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The home button triggers back navigation, but the return value still comes from
            // super rather than reporting the click as handled here.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
