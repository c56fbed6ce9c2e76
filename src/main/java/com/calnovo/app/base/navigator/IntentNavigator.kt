/*
 * Builds implicit intents for the store listing, a contact email and arbitrary URLs and hands them
 * to NavigationDispatcher. The dispatcher runs them later on whichever activity is resumed, so no
 * method here starts an activity directly. Only the contact email path shows a Toast of its own.
 */
package com.calnovo.app.base.navigator

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.isEmptyText
import javax.inject.Inject
import timber.log.Timber

class IntentNavigator @Inject constructor(
    val application: Application,
    val dispatcher: NavigationDispatcher,
) {

    /**
     * Navigates to PlayStore app
     */
    fun navigateToPlayStore() {
        // Package name of the running app, used as the id query parameter in both store URLs.
        val packageName = application.applicationContext?.packageName
        // The intent is started later inside the dispatched command, so the try runs there: an
        // ActivityNotFoundException from a missing store app falls back to the web page.
        dispatcher.whenResumed { activity ->
            try {
                // The market scheme is resolved by an installed store app; when none resolves it,
                // the https listing below is tried.
                activity.startActivity(createIntent("market://details?id=$packageName"))
            } catch (ex: ActivityNotFoundException) {
                Timber.d("android.content.ActivityNotFoundException: $ex")
                // Opens the same listing in any app that handles https links, such as a browser.
                activity.startActivity(createIntent("https://play.google.com/store/apps/details?id=$packageName"))
            }
        }
    }

    /**
     * @param ur create intent with url for navigate
     */
    private fun createIntent(ur: String): Intent {
        // Uri.parse does not validate ur, so any string becomes the intent data unchanged.
        return Intent(Intent.ACTION_VIEW, Uri.parse(ur))
    }

    /**
     * Builds a send intent addressed to the contact address, with the device metadata as its body,
     * and queues a chooser for it through the dispatcher.
     */
    fun navigateToContactUsEmail(deviceMetadataContent: String) {
        try {
            Intent(Intent.ACTION_SEND)
                .apply {
                    action = Intent.ACTION_SEND
                    // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped
                    // in one.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(application.getString(R.string.contact_us_email)))
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        application.getString(R.string.send_email_dialog, application.getString(R.string.application_name)),
                    )
                    // The text/html MIME type limits the chooser to apps that accept that type.
                    type = "text/html"
                    putExtra(Intent.EXTRA_TEXT, deviceMetadataContent)
                }
                .run {
                    // The chooser title reuses the same formatted string as the subject.
                    dispatcher.startActivity(
                        Intent.createChooser(this, application.getString(R.string.send_email_dialog, application.getString(R.string.application_name))),
                    )
                }
        } catch (anfe: ActivityNotFoundException) {
            Timber.w("ActivityNotFoundException ", anfe)
            Toast.makeText(
                application,
                R.string.unexpected_error,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Does nothing when isEmptyText reports the url empty; otherwise it queues a VIEW intent for
     * it.
     */
    fun navigateToUrl(url: String) {
        if (!url.isEmptyText()) {
            Intent(Intent.ACTION_VIEW)
                .apply {
                    // Assigning flags replaces any existing ones with NEW_TASK, so the target
                    // opens in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = url.toUri()
                }
                .run(dispatcher::startActivity)
        }
    }
}
