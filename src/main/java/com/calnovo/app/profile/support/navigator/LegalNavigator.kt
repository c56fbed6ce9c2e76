/*
 * Turns support and legal menu actions into launches of WebViewActivity. Each public method picks
 * a title string resource, a URL and usually the an_legal asset name, then calls one of two
 * private overloads. The resource-id overload resolves the URL through the application and hands
 * it to the String overload. That overload resolves the title and asset name, builds the intent
 * and passes it to the NavigationDispatcher. Privacy, terms and contact-us URLs are chosen or
 * assembled at call time, not read from a fixed resource.
 */
package com.calnovo.app.profile.support.navigator

import android.app.Application
import android.content.Intent
import androidx.annotation.StringRes
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.profile.support.presentation.WebViewActivity
import java.net.URI
import javax.inject.Inject

class LegalNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) {

    /**
     * Shared title for the cancel-anytime and cookies pages, whereas the privacy and terms methods
     * take their title from the caller.
     */
    private val legalNoticeStringRes: Int = R.string.legal_notices_item

    fun navigateToCancelAnytime() {
        navigateToWebView(
            title = legalNoticeStringRes,
            url = R.string.cancel_anytime,
            assetName = com.calnovo.sdk.R.string.an_legal
        )
    }

    fun navigateToCookiesPolicy() {
        navigateToWebView(
            title = legalNoticeStringRes,
            url = R.string.cookies_url,
            assetName = com.calnovo.sdk.R.string.an_legal
        )
    }

    /**
     * The URL comes from getPrivacyPolicyUrl, so a non-empty branded URL wins over the default
     * one.
     */
    fun navigateToPrivacyPolicy(@StringRes title: Int) {
        navigateToWebView(
            title = title,
            url = getPrivacyPolicyUrl(),
            assetName = com.calnovo.sdk.R.string.an_legal
        )
    }

    fun navigateToTermsOfService(@StringRes title: Int) {
        navigateToWebView(
            title = title,
            url = getTermsAndConditionsUrl(),
            assetName = com.calnovo.sdk.R.string.an_legal
        )
    }

    /**
     * Used when the URL is a fixed string resource; it resolves the URL and delegates, so both
     * overloads share one intent-building path.
     */
    private fun navigateToWebView(
        @StringRes title: Int,
        @StringRes url: Int,
        @StringRes assetName: Int? = null
    ) {
        val urlValue = application.getString(url)
        navigateToWebView(title, urlValue, assetName)
    }

    /**
     * Takes an already resolved URL, which the privacy, terms and contact-us paths need because
     * their URL is chosen or built at runtime.
     */
    private fun navigateToWebView(
        @StringRes title: Int,
        url: String,
        @StringRes assetName: Int? = null
    ) {
        val titleValue = application.getString(title)
        // A null asset name, as passed by navigateToExternalUrl, stays null instead of being
        // resolved.
        val assetNameValue = assetName?.let { application.getString(it) }
        val intent: Intent = WebViewActivity.getCallingIntent(
            application,
            titleValue,
            url,
            assetNameValue
        )
        dispatcher.startActivity(intent)
    }

    fun navigateToCCPA() {
        navigateToWebView(
            title = R.string.ccpa_title,
            url = R.string.ccpa_url,
            assetName = com.calnovo.sdk.R.string.an_legal
        )
    }

    fun navigateToDoNotSellMyData() {
        navigateToWebView(
            title = R.string.do_not_sell_data_title,
            url = R.string.do_not_sell_data_url,
            assetName = com.calnovo.sdk.R.string.an_legal
        )
    }

    fun navigateToContactUsUrl(deviceMetadataQuery: String) {
        // Appends the device metadata to any query the contact URL already has
        val apiUrl = URI(application.getString(R.string.contact_us_url))
        // Starts from the raw existing query, or an empty one, and adds '&' only when something
        // already precedes the metadata.
        val builder = StringBuilder(apiUrl.rawQuery ?: "")
        if (builder.isNotEmpty()) {
            builder.append('&')
        }
        builder.append(deviceMetadataQuery)
        val cookedUrl = "${apiUrl.scheme}://${apiUrl.rawAuthority}${apiUrl.rawPath}?$builder" +
            (apiUrl.rawFragment?.let { "#$it" } ?: "")
        
        navigateToWebView(
            title = R.string.contact_us_item,
            url = cookedUrl,
            assetName = com.calnovo.sdk.R.string.an_legal
        )
    }

    /**
     * This is the only entry without an asset name, so the web view gets null for it.
     */
    fun navigateToExternalUrl() {
        navigateToWebView(
            title = R.string.external_url_title,
            url = R.string.external_url
        )
    }

    // A non-empty branded URL takes precedence over the default one
    private fun getPrivacyPolicyUrl(): String {
        val brandedPrivacyPolicy = application.getString(R.string.custom_privacy_policy_url)
        return brandedPrivacyPolicy.takeIf { it.isNotEmpty() } ?: application.getString(R.string.privacy_policy_url)
    }

    /**
     * Uses the same fallback as the privacy URL: terms_and_conditions_url when it is non-empty,
     * otherwise terms_of_service_url.
     */
    private fun getTermsAndConditionsUrl(): String {
        val brandedUrl = application.getString(R.string.terms_and_conditions_url)
        return brandedUrl.takeIf { it.isNotEmpty() } ?: application.getString(R.string.terms_of_service_url)
    }
}
