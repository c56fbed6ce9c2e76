/*
 * Drives the About screen opened from Home: first the version row, then each legal row, then the
 * third-party list. After each click, nextStarted takes the intent the click started and launch
 * starts that activity, so the steps must run in this order against the same about window. The
 * backend is started for Home and stopped in finally.
 */
package com.calnovo.app.profile.about.main.presentation

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity
import com.calnovo.app.profile.support.presentation.WebViewActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
 * About (job 20) from the profile hub: the version row, the legal pages opened in the app's web view
 * at their configured https addresses, and the third-party libraries listed with their licences.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AboutFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    /**
     * Short helper for reading a string resource from the app.
     */
    private fun s(id: Int) = app.getString(id)

    @Test
    fun legalPagesOpenInTheWebViewAndTheLibrariesAreListed() {
        val backend = AppRun.startBackend()
        try {
            val home = AccountRun.home().window.decorView
            ComposeUi.click(home, s(R.string.profile_about))
            val about = launch(nextStarted()).window.decorView
            // The version name comes from the installed package info, so the test follows whatever
            // version the build sets.
            val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
            // The version label is a format string, so only the text before its first % is
            // matched; for example, "Version %s" gives "Version ". The row must also contain the
            // version name.
            assertTrue(idleUntil { ComposeUi.texts(about).any { it.startsWith(s(R.string.settings_version).substringBefore("%")) && version in it } })
            AppRun.screenshot(about, "about")

            // Each pair is a row label and the URL resource its page must load; the three rows are
            // tried in turn from the same about screen.
            for ((row, url) in listOf(s(R.string.profile_about_privacy_policy) to s(R.string.custom_privacy_policy_url),
                s(R.string.profile_about_terms_of_service) to s(R.string.terms_and_conditions_url),
                s(R.string.do_not_sell_data_title) to s(R.string.do_not_sell_data_url))) {
                ComposeUi.click(about, row)
                // The started intent must name WebViewActivity before it is launched.
                val page = launch(nextStarted().also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) })
                // The page must hold exactly one WebView; lastLoadedUrl is what Robolectric's
                // shadow recorded from its last load call.
                val loaded = shadowOf(AppRun.views<WebView>(page.window.decorView).single()).lastLoadedUrl
                assertEquals(url, loaded)
                // The loaded URL is also the failure message, so an address that is not https
                // appears in the report.
                assertTrue(loaded, loaded.startsWith("https://"))
            }

            ComposeUi.click(about, s(R.string.profile_about_third_party_libraries))
            val libraries = launch(nextStarted()) as ThirdPartyLibrariesActivity
            val list = AppRun.views<RecyclerView>(libraries.window.decorView).single()
            // The adapter may be filled after the activity starts, so the item count is polled; a
            // null adapter counts as zero.
            assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
            AppRun.screenshot(libraries.window.decorView, "third-party-libraries")
            // Position 0 must have a bound view holder; its name and licence texts must equal the
            // first entries of the two string arrays.
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(listOf(app.resources.getStringArray(R.array.third_party_library_names)[0], app.resources.getStringArray(R.array.third_party_library_licenses)[0]),
                listOf(R.id.view_third_party_library_item_name_tv, R.id.view_third_party_library_item_license_tv).map { first.findViewById<TextView>(it).text.toString() })
            // There is one row per entry in the names array.
            assertEquals(app.resources.getStringArray(R.array.third_party_library_names).size, list.adapter!!.itemCount)
        } finally {
            backend.stop()
        }
    }
}
