/*
 * Hosts the sign-in web page and passes the tokens it returns to the presenter. After each page
 * load, if the page shares the origin of the EXTRA_URL sign-in address, device details are sent to
 * it as JSON. Replies arrive on a web message port, or on older Android as console log messages.
 * Both paths go to the presenter, which calls back onLoginSuccess or onLoginError. The WebView
 * used throughout is the inherited webViewActivity.webView.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebView
import android.webkit.WebViewClient
import app.device.info.DeviceInfoProvider
import webmessage.DeviceDataMessage
import webmessage.JsonConverter
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.createSnackbar
import javax.inject.Inject

class FhLoginActivity : FhLoginActivityBase(), FhLoginView {
  companion object {
    /**
     * Packs the resolved title text, the sign-in URL and the tracking screen name as extras;
     * EXTRA_URL later serves as the reference origin for every origin check.
     */
    fun getCallingIntent(context: Context, titleResId: Int, fhSignInUrl: String, sourceScreen: String): Intent {
      val intent = Intent(context, FhLoginActivity::class.java)
      intent.putExtra("EXTRA_TITLE", context.getString(titleResId))
      intent.putExtra("EXTRA_URL", fhSignInUrl)
      intent.putExtra("EXTRA_SCREEN_TRACK_NAME", sourceScreen)
      return intent
    }
  }

  @Inject
  lateinit var presenter: FhLoginPresenter

  @Inject
  lateinit var deviceRepository: DeviceInfoProvider

  /**
   * Custom getter, so each read builds a new client; it forwards non-null console messages and
   * keeps the default return value.
   */
  private val chromeClient: WebChromeClient
    get() = object : WebChromeClient() {
      override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
          handleJavascriptConsoleMessage(consoleMessage = consoleMessage)
        }
        return super.onConsoleMessage(consoleMessage)
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Follows super.onCreate because webViewActivity.webView must already be usable when its
    // client is replaced.
    sendDeviceInfo(webViewActivity.webView)
  }

  override fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
    super.handleJavascriptConsoleMessage(consoleMessage)
    // Console messages are ignored unless the current page shares the sign-in origin, so pages
    // from other origins cannot hand the presenter a token.
    if (isLoginOrigin(webViewActivity.webView.url)) {
      presenter.handleConsoleMessage(consoleMessage, screenTrackerName)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.onDestroy()
  }

  override fun onLoginSuccess() {
    // RESULT_OK tells the starting screen that sign-in completed.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun onLoginError(error: String) {
    // createSnackbar may return null, in which case nothing is shown.
    createSnackbar(context = this, message = error, actionText = getString(R.string.retry))?.show()
  }

  /**
   * Runs on every page finish; it returns early unless the loaded page's origin matches the
   * sign-in origin, then builds the device-data JSON, including the app id read from resources.
   */
  private fun initPort() {
    val targetOrigin = originOf(webViewActivity.webView.url)
    if (targetOrigin == null || !isLoginOrigin(targetOrigin.toString())) return
    val deviceInfo = deviceRepository.getDeviceInfo()
    val jsonMessage = JsonConverter.toJson(DeviceDataMessage(
      type = "deviceData",
      deviceName = deviceInfo.deviceName,
      fingerprint = deviceInfo.fingerprint,
      deviceType = deviceInfo.deviceType,
      clientType = deviceInfo.clientType,
      complexId = resources.getInteger(R.integer.zenith_application_id)))

    // Newer WebViews get a message channel; older ones receive the data through injected JavaScript.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Port 0 stays here to post the device data and receive replies; port 1 is transferred to
      // the page.
      val ports = webViewActivity.webView.createWebMessageChannel()
      val myPort = ports[0]
      val otherPort = ports[1]
      myPort?.postMessage(WebMessage(jsonMessage))
      myPort.setWebMessageCallback(object : WebMessagePort.WebMessageCallback() {
        override fun onMessage(port: WebMessagePort, message: WebMessage) {
          presenter.handleWebMessage(message, screenTrackerName)
        }
      })
      // The empty message only carries port 1, and targetOrigin limits delivery to a page of that
      // origin.
      webViewActivity.webView.postWebMessage(WebMessage("", arrayOf(otherPort)), targetOrigin)
    } else {
      // The page receives the JSON as a string through window.postMessage; replies then come back
      // as console logs, which chromeClient catches.
      val script = "window.postMessage(JSON.stringify($jsonMessage))"
      webViewActivity.webView.webChromeClient = chromeClient
      webViewActivity.webView.evaluateJavascript("javascript:$script", null)
    }
  }

  private fun originOf(url: String?): Uri? {
    val uri = url?.let { Uri.parse(it) } ?: return null
    if (uri.scheme.isNullOrEmpty() || uri.encodedAuthority.isNullOrEmpty()) return null
    return Uri.Builder().scheme(uri.scheme).encodedAuthority(uri.encodedAuthority).build()
  }

  private fun isLoginOrigin(url: String?): Boolean {
    val expected = originOf(intent.getStringExtra("EXTRA_URL")) ?: return false
    val actual = originOf(url) ?: return false
    // Compares origins ignoring case; if EXTRA_URL has no origin, no page ever matches.
    return expected.toString().equals(actual.toString(), ignoreCase = true)
  }

  private fun sendDeviceInfo(webView: WebView) {
    // The client goes on the webView argument, while initPort reads webViewActivity.webView;
    // onCreate passes the same view.
    webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        initPort()
      }
    }
  }
}
