/*
 * Opens support from Home's account hub and checks its three entries, in order. It then taps each
 * entry and inspects the intent it starts, without launching it. These are the how-to activity, a
 * view intent for the FAQ address, and a chooser wrapping an e-mail with a subject, one recipient
 * and device details in the body.
 */
package com.calnovo.app.profile.support.presentation

import android.content.Intent
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AccountRun
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.ComposeUi
import testing.ComposeUi.idleUntil

/**
 * Support (job 19) from the profile hub: the how-to pages, the FAQ at the configured help centre, and
 * contact by e-mail to the support address with the device data in the body.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun s(id: Int) = app.getString(id)

    @Test
    fun howToFaqAndAnEmailWithTheDeviceData() {
        val backend = AppRun.startBackend()
        try {
            val home = AccountRun.home().window.decorView
            ComposeUi.click(home, s(R.string.profile_support))
            val support = launch(nextStarted()).window.decorView
            // The wait is on contact, the last entry, before the full list is compared.
            assertTrue(idleUntil { s(R.string.profile_support_contactus) in ComposeUi.texts(support) })
            AppRun.screenshot(support, "support")
            // Equality requires exactly these three entries, in this order.
            assertEquals(listOf(R.string.profile_support_howtonavigate, R.string.profile_support_faq, R.string.profile_support_contactus).map { s(it) },
                ComposeUi.texts(support))

            ComposeUi.click(support, s(R.string.profile_support_howtonavigate))
            // Only the target class is checked; the how-to screen is not opened.
            assertEquals(HowToNavigateActivity::class.java.name, nextStarted().component!!.className)

            ComposeUi.click(support, s(R.string.profile_support_faq))
            val faq = nextStarted()
            assertEquals(Intent.ACTION_VIEW, faq.action)
            // The FAQ address must start with the configured resource and with https, so a
            // plain-http value fails.
            assertTrue(faq.dataString, faq.dataString!!.startsWith(s(R.string.zendesk_url)) && faq.dataString!!.startsWith("https://"))

            ComposeUi.click(support, s(R.string.profile_support_contactus))
            val chooser = nextStarted()
            // Contact starts a chooser, and the e-mail intent travels as its EXTRA_INTENT.
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, email.action)
            assertEquals("Stereophile support request", email.getStringExtra(Intent.EXTRA_SUBJECT))
            // single() fails unless there is exactly one recipient. The pattern only checks the
            // address's shape, text at text dot letters, and not a particular address.
            val to = email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()
            assertTrue(to, Regex("[^@ ]+@[^@ ]+\\.[a-z]+").matches(to))
            val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
            // The expected version comes from the package manager, so the check follows whatever
            // versionName the build has.
            val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
            for (line in listOf("Magazine App Name: ${s(R.string.app_name)}", "Platform: Android", "App Version: $version"))
                // Each expected line must be a whole line of the body, not just text inside one.
                assertTrue(body, line in body.lines())
        } finally {
            backend.stop()
        }
    }
}
