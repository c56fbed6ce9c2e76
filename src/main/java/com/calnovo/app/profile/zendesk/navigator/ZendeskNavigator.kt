/*
 * Opens Zendesk support screens for the app, filled with details about the device. Each public
 * method first starts the Zendesk and Support SDK singletons from string resources. It then sets
 * an anonymous identity, which carries the email only when one is present, and builds the ticket
 * subject, custom fields and tags from the DeviceMetadata. The screen is shown through
 * dispatcher.whenResumed, so it opens only once an activity is resumed. navigateToContactUs builds
 * fields and tags inside that callback with the activity as Context. navigateToHelp builds them
 * beforehand with the Application and adds Help Center and article settings.
 */
package com.calnovo.app.profile.zendesk.navigator

import android.app.Application
import android.content.Context
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.core.presentation.extension.normalize
import devicemetadata.DeviceMetadata
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import java.util.Locale
import javax.inject.Inject

class ZendeskNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) {

    /**
     * Returns sixteen fields with fixed ids 1 to 16. Id 1 holds the formatted title made from the
     * app name resource and both versions, and the rest hold raw metadata values, including email
     * even when it is empty.
     */
    private fun getZendeskAdditionalInfo(
        context: Context,
        appName: Int,
        deviceMetadataView: DeviceMetadata
    ): List<CustomField> {
        val fields = mutableListOf<CustomField>()
        fields.add(
            CustomField(
                1,
                context.getString(
                    R.string.zendesk_title_app,
                    context.getString(appName),
                    deviceMetadataView.appVersion,
                    deviceMetadataView.coreVersion
                )
            )
        )
        // Id 2 takes the brand string resource, not a metadata value.
        fields.add(CustomField(2, context.getString(R.string.zendesk_brand)))
        fields.add(CustomField(3, deviceMetadataView.appName))
        fields.add(CustomField(4, deviceMetadataView.platform))
        fields.add(CustomField(5, deviceMetadataView.device))
        fields.add(CustomField(6, deviceMetadataView.os))
        fields.add(CustomField(7, deviceMetadataView.appVersion))
        fields.add(CustomField(8, deviceMetadataView.coreVersion))
        fields.add(CustomField(9, deviceMetadataView.batteryLevel))
        fields.add(CustomField(10, deviceMetadataView.totalSpace))
        fields.add(CustomField(11, deviceMetadataView.freeSpace))
        fields.add(CustomField(12, deviceMetadataView.networkType))
        fields.add(CustomField(13, deviceMetadataView.userId ))
        fields.add(CustomField(14, deviceMetadataView.email))
        fields.add(CustomField(15, deviceMetadataView.countryCode))
        fields.add(CustomField(16, deviceMetadataView.language))
        return fields.toList()
    }

    /**
     * Every free-text part is lowercased with Locale.ROOT and has spaces replaced by "_", so the
     * tags do not depend on the device locale.
     */
    private fun getZendeskTags(context: Context, deviceMetadataView: DeviceMetadata): List<String> {
        val tags = mutableListOf<String>()
        // For platform "Android", brand "My Brand", appVersion "2.1 beta" and coreVersion "1.0",
        // this yields "app_version_android_my_brand_2.1_beta (1.0)". The space before the
        // parenthesis is kept.
        tags.add("app_version_${deviceMetadataView.platform.lowercase(Locale.ROOT).replace(" ", "_")}_${context.getString(R.string.zendesk_brand).lowercase(Locale.ROOT).replace(" ", "_")}_${deviceMetadataView.appVersion.lowercase(Locale.ROOT).replace(" ", "_")} (${deviceMetadataView.coreVersion.lowercase(Locale.ROOT).replace(" ", "_")})")
        tags.add("device_android_${deviceMetadataView.device.lowercase(Locale.ROOT).replace(" ", "_")}")
        tags.add("os_android_${deviceMetadataView.os.lowercase(Locale.ROOT).replace(" ", "_")}")
        tags.add("lan_${deviceMetadataView.language.lowercase(Locale.ROOT).replace(" ", "_")}")
        tags.add("system_android")
        // Publisher and pubId are added only when non-empty and are glued to their prefix with no
        // separator, so publisher "abc" gives "publisherabc". For bax only its presence matters,
        // giving the fixed tag "BAX".
        if (deviceMetadataView.publisher.isNotEmpty())
            tags.add("publisher" + deviceMetadataView.publisher)
        if (deviceMetadataView.pubId.isNotEmpty())
            tags.add("pubid" + deviceMetadataView.pubId)
        if (deviceMetadataView.bax.isNotEmpty())
            tags.add("BAX")
        // Each auth option becomes its own tag, unchanged.
        tags.addAll(deviceMetadataView.authOptions)
        return tags.toList()
    }

    fun navigateToContactUs(
        zendeskUrl: Int,
        appName: Int,
        zendeskAppId: Int,
        zendeskClientOAuthId: Int,
        deviceMetadataView: DeviceMetadata
    ) {
        // Runs on every call, before Support.init and setIdentity, which both rely on the
        // initialized Zendesk instance. The identity is therefore replaced each time.
        Zendesk.INSTANCE.init(
            application,
            application.getString(zendeskUrl),
            application.getString(zendeskAppId).normalize(),
            application.getString(zendeskClientOAuthId).normalize()
        )
        Support.INSTANCE.init(Zendesk.INSTANCE)
        // With an empty email the identity is fully anonymous. Otherwise the email is attached as
        // its identifier.
        val identity =
            if (deviceMetadataView.email.isNotEmpty()) AnonymousIdentity.Builder()
                .withEmailIdentifier(deviceMetadataView.email).build()
            else AnonymousIdentity.Builder().build()
        Zendesk.INSTANCE.setIdentity(identity)
        val appInfo = application.getString(
            R.string.zendesk_title_app,
            application.getString(appName),
            deviceMetadataView.appVersion,
            deviceMetadataView.coreVersion
        )
        // The subject is built from application resources now, but the fields and tags are built
        // inside the callback with the resumed activity.
        dispatcher.whenResumed { activity ->
            RequestActivity.builder()
                .withRequestSubject(appInfo)
                .withCustomFields(getZendeskAdditionalInfo(activity, appName, deviceMetadataView))
                .withTags(getZendeskTags(activity, deviceMetadataView))
                .show(activity)
        }
    }

    fun navigateToHelp(
        label: Int,
        zendeskUrl: Int,
        appName: Int,
        zendeskAppId: Int,
        zendeskClientOAuthId: Int,
        categoryList: Int,
        showContactUs: Int,
        deviceMetadataView: DeviceMetadata
    ) {
        Zendesk.INSTANCE.init(
            application,
            application.getString(zendeskUrl),
            application.getString(zendeskAppId).normalize(),
            application.getString(zendeskClientOAuthId).normalize()
        )
        Support.INSTANCE.init(Zendesk.INSTANCE)
        val identity = if (deviceMetadataView.email.isNotEmpty()) AnonymousIdentity.Builder()
            .withEmailIdentifier(deviceMetadataView.email).build()
        else AnonymousIdentity.Builder().build()
        Zendesk.INSTANCE.setIdentity(identity)
        // Each entry of the string-array resource is parsed with toLong, so a non-numeric entry
        // throws NumberFormatException before any screen is shown.
        val categories = application.resources.getStringArray(categoryList)
            .map { category -> category.toLong() }
            .toList()
        val appInfo = application.getString(
            R.string.zendesk_title_app,
            application.getString(appName),
            deviceMetadataView.appVersion,
            deviceMetadataView.coreVersion
        )
        // Builds a request configuration, not a screen. It is handed to the Help Center so that a
        // request started from there carries the same subject, fields and tags as
        // navigateToContactUs.
        val requestConf = RequestActivity.builder()
            .withRequestSubject(appInfo)
            .withCustomFields(getZendeskAdditionalInfo(application, appName, deviceMetadataView))
            .withTags(getZendeskTags(application, deviceMetadataView))
            .config()
        // One boolean resource controls the contact-us button on both the Help Center list and the
        // article screen.
        val contactUsBtnVisibility = application.resources.getBoolean(showContactUs)
        val articleConfig = ViewArticleActivity.builder()
            .withContactUsButtonVisible(contactUsBtnVisibility)
            .config()
        // The label resource is resolved only here, against the resumed activity, and passed as
        // the only label name.
        dispatcher.whenResumed { activity ->
            HelpCenterActivity.builder()
                .withArticlesForCategoryIds(categories)
                .withContactUsButtonVisible(contactUsBtnVisibility)
                .withLabelNames(activity.getString(label))
                .show(activity, requestConf, articleConfig)
        }
    }

}
