/*
 * Shows one web page in a WebView under a toolbar, with a progress indicator while it loads and a
 * retry snackbar when the main document fails. The WebViewClient callbacks move `status` from IDLE
 * to LOADING and then to SUCCESS or ERROR. `onSaveInstanceState` stores `status`, `url`, `title`
 * and the tracker name, and `checkRestoringState` reads them back to choose between reloading the
 * URL and restoring the WebView's saved history. `mailto:` links open an email app chooser and are
 * not loaded in the WebView. `onCreate` must inflate the views, then configure the WebView, then
 * load, because each step uses what the one before it set up.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.extension.hideProgress
import com.calnovo.core.presentation.extension.showProgress
import com.calnovo.core.presentation.extension.showSnackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ActivityWebViewBinding

import dagger.hilt.android.AndroidEntryPoint

import app.analytics2.Analytics

@AndroidEntryPoint
open class ReaderWebViewActivity : Hilt_ReaderWebViewActivity() {

    /**
     * Assigned in setViews, so every member that touches the WebView must run after onCreate has
     * called setViews.
     */
    protected lateinit var readerWebViewActivity: ActivityWebViewBinding

    private lateinit var toolbar: CalnovoToolbar
    /**
     * When null, trackScreen logs nothing.
     */
    private var screenTrackerName: String? = null
    /**
     * Holds IDLE, LOADING, SUCCESS or ERROR and survives recreation through the saved bundle,
     * where checkRestoringState uses it to choose reload or restore.
     */
    protected var status: Int = IDLE
    protected var title = ""
    protected var url = ""

    /**
     * The getter builds a new client object on every read; initWebViewSettings reads it once.
     */
    private val webViewClient: WebViewClient
        get() = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Only a page still marked LOADING becomes SUCCESS and is made visible, so a page
                // already marked ERROR keeps that status when its finish callback arrives.
                if (status == LOADING) {
                    status = SUCCESS
                    readerWebViewActivity.webview.visibility = View.VISIBLE
                }
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                status = LOADING
                showLoading()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main document changes status and shows the snackbar.
                if (!request.isForMainFrame) return
                status = ERROR
                hideLoading()
                // The snackbar stays until dismissed. Here `url` is the activity's field, not a
                // callback parameter, so retry reloads the page the activity was opened for. The
                // safe calls cover a null result from showSnackbar.
                this@ReaderWebViewActivity.showSnackbar(
                    getString(R.string.zsdk_connection_error_message),
                    Snackbar.LENGTH_INDEFINITE
                )?.setAction(
                    getString(R.string.zsdk_action_retry)
                ) { loadData(url) }?.show()

                // WebResourceError.description needs API 23, so older devices skip this log line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(
                        TAG,
                        "Unexpected error loading webview: ${error.description}"
                    )
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url.startsWith("mailto:")) {
                    sendEmail(url.substring(7))
                    true
                } else {
                    false
                }
            }

            // Overload that takes a request object, used on API 24 and later; the mailto handling
            // matches the string overload.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return if (request.url.toString().startsWith("mailto:")) {
                    sendEmail(request.url.toString().substring(7))
                    true
                } else {
                    false
                }
            }
        }

    private val chromeClient: WebChromeClient
        get() = object : WebChromeClient() {

            // Passes each non-null console message to the overridable handler and keeps the
            // default return value.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    handleJavascriptConsoleMessage(it)
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }

    private fun handleKeyCodeBackAction() {

        // Back first walks the WebView's own history and closes the activity only when that
        // history is empty.
        with(readerWebViewActivity.webview) {
            if (canGoBack()) {
                goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * Open so subclasses can react to page console output; the default only logs the level and the
     * text.
     */
    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        Log.i(
            TAG,
            "Level: ${consoleMessage.messageLevel()} - Message: ${consoleMessage.message()}"
        )
    }

    private fun hideLoading() {
        hideProgress()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        readerWebViewActivity.webview.settings.javaScriptEnabled = true
        readerWebViewActivity.webview.settings.allowFileAccess = true
        readerWebViewActivity.webview.settings.setAppCacheEnabled(true)
        // With these two flags off, scripts in a file: page cannot read other files or other
        // origins, even though file access itself is on.
        readerWebViewActivity.webview.settings.allowFileAccessFromFileURLs = false
        readerWebViewActivity.webview.settings.allowUniversalAccessFromFileURLs = false
        // LOAD_NO_CACHE makes the WebView fetch from the network rather than use cached copies.
        readerWebViewActivity.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The clients are set before checkRestoringState calls loadUrl, so the first load already
        // drives status and progress.
        readerWebViewActivity.webview.webViewClient = webViewClient
        readerWebViewActivity.webview.webChromeClient = chromeClient
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        initWebViewSettings()
        // Runs last because it uses the toolbar and binding from setViews and loads through the
        // clients set just above.
        checkRestoringState(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any progress indicator still showing when the activity goes away during a load.
        hideLoading()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed only on key-down and returns true, so the default back handling does
        // not also close the screen.
        if (event.action == KeyEvent.ACTION_DOWN) {
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleKeyCodeBackAction()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen again on each resume, not only on the first open.
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_URL, url)
        outState.putString(EXTRA_TITLE, title)
        outState.putInt(EXTRA_STATUS, status)
        outState.putString(EXTRA_SCREEN_TRACK_NAME, screenTrackerName)
        // Adds the WebView's back/forward list to the same bundle; checkRestoringState restores it
        // only when the status is SUCCESS.
        readerWebViewActivity.webview.saveState(outState)
    }

    open fun trackScreen(vararg params: String) {
        // Logs under the an_more string resource and the stored screen name.
        screenTrackerName?.let { analyticScreenName ->
            Analytics.logScreen(getString(R.string.an_more), analyticScreenName)
        }
    }

    private fun loadData(url: String) {
        readerWebViewActivity.webview.loadUrl(url)
    }

    private fun sendEmail(emailAddress: String) {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; if no app can handle
        // it, the error is logged and nothing is shown.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
            .setData(Uri.parse("mailto:$emailAddress"))
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.zsdk_send_email_using)))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "There are no email clients installed", e)
        }
    }

    private fun setViews() {
        readerWebViewActivity = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(readerWebViewActivity.root)
        toolbar = findViewById(R.id.toolbar)
        // On a fresh start `title` is still empty here; checkRestoringState sets the real title
        // afterwards.
        toolbar.attach(this).setHomeAsUp(true).setTitleVisible(true).setTitle(title)
    }

    private fun showLoading() {
        showProgress()
    }

    protected open fun checkRestoringState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt(EXTRA_STATUS)
            title = savedInstanceState.getString(EXTRA_TITLE).orEmpty()
            // onSaveInstanceState always writes this key, so a restored bundle carries the URL.
            url = savedInstanceState.getString(EXTRA_URL)!!
            screenTrackerName = savedInstanceState.getString(EXTRA_SCREEN_TRACK_NAME)
        } else {
            status = IDLE
            // On a fresh start the launching intent must carry EXTRA_URL, or this line throws.
            url = intent.extras?.getString(EXTRA_URL)!!
            screenTrackerName = intent.extras?.getString(EXTRA_SCREEN_TRACK_NAME)

            // Without the key, the title stays empty.
            if (intent.extras != null && intent.extras!!.containsKey(EXTRA_TITLE)) {
                title = intent.extras?.getString(EXTRA_TITLE) ?: ""
            }
        }

        // For example, a screen recreated after SUCCESS gets its saved history back without a
        // network load, while one cut off during LOADING or left in ERROR loads again. A fresh
        // start is always IDLE.
        when (status) {
            IDLE, LOADING -> loadData(url)
            SUCCESS -> savedInstanceState?.let { readerWebViewActivity.webview.restoreState(it) }
            ERROR -> loadData(url)
        }
        toolbar.setTitle(title)
    }
}

internal val TAG: String = ReaderWebViewActivity::class.java.simpleName
/**
 * Public, so callers can use this key when putting the analytics screen name into the launch
 * intent.
 */
const val EXTRA_SCREEN_TRACK_NAME = "EXTRA_SCREEN_TRACK_NAME"

private const val EXTRA_STATUS = "EXTRA_STATUS"
private const val EXTRA_TITLE = "EXTRA_TITLE"
private const val EXTRA_URL = "EXTRA_URL"

/**
 * Status values stored in `status` and in the saved bundle.
 */
private const val ERROR = 3
private const val IDLE = 0
private const val LOADING = 1
private const val SUCCESS = 2
