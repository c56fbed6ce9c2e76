/*
 * Starts deep-link handling: getCallingIntent puts a parsed link string into an intent, onCreate
 * inflates the layout, and onStart hands the intent's Uri to the injected presenter. When an
 * activity started from here returns, its result code goes back to this activity's caller and the
 * activity finishes.
 */
package com.calnovo.app.deeplink.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ui.binding.DeeplinkActivityBinding
import javax.inject.Inject

class DeepLinkActivity : BaseHiltDeepLinkActivity() {

    @Inject
    public override lateinit var presenter: DeepLinkPresenterContract

    private lateinit var deeplinkActivity: DeeplinkActivityBinding

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding resultCode before finish lets the caller see the child screen's outcome,
        // though the returned data Intent is not passed on.
        setResult(resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deeplinkActivity = DeeplinkActivityBinding.inflate(layoutInflater)
        val rootView = deeplinkActivity.root
        setContentView(rootView)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the same Uri is checked again each time, and a missing
        // Uri does nothing.
        val deeplinkUri = intent.data
        if (deeplinkUri != null) {
            presenter.checkDeepLinkNavigation(deeplinkUri)
        }
    }

    companion object {
        /**
         * Uri.parse does not validate, so any string becomes the intent's data.
         */
        fun getCallingIntent(context: Context, deeplink: String): Intent {
            val intent = Intent(context, DeepLinkActivity::class.java)
            intent.data = Uri.parse(deeplink)
            return intent
        }
    }
}
