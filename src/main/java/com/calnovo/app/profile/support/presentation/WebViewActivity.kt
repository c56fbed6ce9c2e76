/*
 * Shows one web page in a full-screen WebView under a toolbar title, both read from the extras
 * that getCallingIntent writes. onCreate must call setViews first, because it inflates the binding
 * and finds the toolbar. It then calls initWebViewSettings to attach the client, and then
 * initViews to read the extras and start the load. The client drives the progress indicator,
 * offers a retry snackbar when a main-frame load fails, and sends mailto links to an email chooser
 * instead of loading them. Back presses walk the WebView history before closing, and each resume
 * reports the screen to analytics.
 */
package com.calnovo.app.profile.support.presentation

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics2.Analytics
import app.ui.binding.WebViewBinding
import com.google.android.material.snackbar.Snackbar
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.hideProgress
import com.calnovo.core.presentation.extension.makeSnackbar
import com.calnovo.core.presentation.extension.showProgress
import com.calnovo.core.presentation.view.CalnovoToolbar
import timber.log.Timber

open class WebViewActivity : WebViewHiltActivity() {

    companion object {
        const val EXTRA_SCREEN_TRACK_NAME = "EXTRA_SCREEN_TRACK_NAME"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"

        /**
         * Bundle.getString with a default returns "" both for a missing key and for a key stored
         * as null, so these getters never yield null.
         */
        private val Bundle.screenTrackName: String
            get() = getString(EXTRA_SCREEN_TRACK_NAME, "")

        private val Bundle.title: String
            get() = getString(EXTRA_TITLE, "")

        private val Bundle.url: String
            get() = getString(EXTRA_URL, "")

        /**
         * The intent always targets WebViewActivity itself; a null screenTrackName is stored as
         * null and later read back as "".
         */
        fun getCallingIntent(context: Context, title: String, url: String, screenTrackName: String?) =
            Intent(context, WebViewActivity::class.java).also { intent ->
                intent.putExtra(EXTRA_TITLE, title)
                intent.putExtra(EXTRA_URL, url)
                intent.putExtra(EXTRA_SCREEN_TRACK_NAME, screenTrackName)
            }
    }

    /**
     * Assigned in setViews; any access before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var webViewActivity: WebViewBinding
    /**
     * Filled from the extras in initViews; trackScreen does nothing while it is still null.
     */
    protected var screenTrackerName: String? = null

    private var url = ""
    private var toolbarTitle = ""
    private lateinit var toolbar: CalnovoToolbar

    /**
     * A getter, so each read builds a new client object; initWebViewSettings reads it once.
     */
    private val webViewClient: WebViewClient
        get() = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Reveals the WebView once the page has loaded and ends the progress indicator
                // that onPageStarted showed.
                webViewActivity.webView.visibility = View.VISIBLE
                hideProgress()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                hideProgress()
                // A failed image or script only clears the progress; a failed top-level page shows
                // an indefinite snackbar. Its retry reloads the activity's url field, which holds
                // the page from the extras, not the URL of the failed request.
                if (request.isForMainFrame) {
                    makeSnackbar(
                        message = getString(R.string.zsdk_connection_error_message),
                        duration = Snackbar.LENGTH_INDEFINITE
                    )?.setAction(getString(R.string.zsdk_action_retry)) {
                        loadData(url)
                    }?.show()
                    // WebResourceError.getDescription needs API 23, so the warning is logged only
                    // on M and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Timber.w("Unexpected error loading webview: " + error.description)
                    }
                }
            }

            // This request-based overload is the one used from API 24; the string overload below
            // covers older versions. Both strip the 7-character "mailto:" prefix, so "mailto:abc"
            // yields "abc", and both return true so the WebView does not load the link. Any other
            // URL returns false and loads in this WebView.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.toString().startsWith("mailto:")) {
                    val email = request.url.toString().substring(7)
                    sendEmail(email)
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url.startsWith("mailto:")) {
                    val email = url.substring(7)
                    sendEmail(email)
                    true
                } else {
                    false
                }
            }
        }

    /**
     * Back moves through the page history first; only when there is no earlier page does it close
     * the activity.
     */
    private fun handleKeyCodeBackAction() {
        if (webViewActivity.webView.canGoBack()) {
            webViewActivity.webView.goBack()
        } else {
            finish()
        }
    }

    private fun initViews() {
        // The extras are read here, after setViews has already set the still-empty title, which is
        // why the toolbar title is set again below.
        url = intent.extras?.url.orEmpty()
        screenTrackerName = intent.extras?.screenTrackName.orEmpty()
        toolbarTitle = intent.extras?.title.orEmpty()

        loadData(url)
        toolbar.setTitle(toolbarTitle)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        webViewActivity.webView.settings.javaScriptEnabled = true
        webViewActivity.webView.settings.allowFileAccess = true
        webViewActivity.webView.settings.setAppCacheEnabled(true)
        webViewActivity.webView.settings.allowFileAccessFromFileURLs = false
        webViewActivity.webView.settings.allowUniversalAccessFromFileURLs = false
        webViewActivity.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The client is attached before initViews calls loadData, so the first load already
        // reaches the progress and error callbacks.
        webViewActivity.webView.webViewClient = webViewClient
    }

    private fun loadData(url: String) {
        webViewActivity.webView.loadUrl(url)
    }

    private fun sendEmail(email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // Rebuilds the mailto URI from the stripped address; ACTION_SENDTO offers apps that handle
        // mailto, and when none is installed the failure is only logged.
        emailIntent.data = Uri.parse("mailto:$email")
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.zsdk_send_email_using)))
        } catch (exception: ActivityNotFoundException) {
            Timber.w("There are no email clients installed", exception)
        }
    }

    private fun setViews() {
        webViewActivity = WebViewBinding.inflate(layoutInflater)
        setContentView(webViewActivity.root)
        toolbar = findViewById(R.id.toolbar)
        // toolbarTitle is still "" at this point; initViews sets the real title.
        toolbar.attach(this)
            .setHomeAsUp(true)
            .setTitleVisible(true)
            .setTitle(toolbarTitle)
    }

    /**
     * Open so subclasses can handle console output; the default only logs the level and the text
     * at debug level.
     */
    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        Timber.d("Level: ${consoleMessage.messageLevel()} - Message: ${consoleMessage.message()}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        initWebViewSettings()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any progress indicator still shown by a page that never finished.
        hideProgress()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of the back key is consumed; every other key or action falls
        // through to the default handling.
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleKeyCodeBackAction()
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun trackScreen(vararg params: String) {
        // The params argument is ignored; the screen is reported with the an_more string first and
        // the track name second.
        screenTrackerName?.let {
            val moreString = getString(R.string.an_more)
            Analytics.trackScreen(moreString, it)
        }
    }
}
