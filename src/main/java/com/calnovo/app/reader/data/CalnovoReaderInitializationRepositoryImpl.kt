/*
 * Builds the reader SDK's configuration from stored reader settings and remote configuration, then
 * starts the SDK with it. The builder in readerConfiguration is created lazily on first access,
 * and settings are read at that moment. addAnalyticTracker adds to that same builder, and
 * initializeReader builds it, calls CalnovoPro.initialize and points the download engine's
 * notifications at home-screen tabs. Callbacks registered on the builder run later from the
 * reader: conversion-box, paywall and metered-banner taps open a magazine profile or subscription
 * page from the application context, and the first two also log a CTA click event.
 */
package com.calnovo.app.reader.data

import android.app.Application
import android.content.Intent
import com.calnovo.app.reader.domain.model.PaywallState
import com.calnovo.app.reader.domain.model.PaywallStateResolver
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2
import com.calnovo.app.reader.domain.repository.CalnovoReaderInitializationRepository
import configuration.ConfigurationRepository
import resources.ResourcesRepository
import app.analytics2.trackers.Tracker
import share.ShareArticleListener
import app.analytics2.Analytics
import app.issue.model.Issue
import app.session.prefs.UserPreferences
import com.ten.stereophilemag.R
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.domain.interactor.SharingManager
import com.calnovo.core.presentation.extension.sanitize
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import javax.inject.Inject

class CalnovoReaderInitializationRepositoryImpl @Inject constructor(
    private val application: Application,
    private val userManagerRepository: UserPreferences,
    private val readerConfigurationRepository: ReaderConfigurationRepository2,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepositoryInteractor: SharingManager,
    private val articleSwipeListener: ArticlesSwipeLoadMoreManager
) : CalnovoReaderInitializationRepository {
    /**
     * The builder is created once and kept, so later changes to cellular downloads, thumbnails,
     * reading or auto-delete mode do not alter it; ReaderConfigurationRepositoryImpl2 forwards
     * those to CalnovoSdkRepository instead. The share listener is also chosen only once, here.
     */
    override val readerConfiguration: CalnovoConfiguration.Builder by lazy {
        // For the metered banner a new PaywallStateResolver is created on each tap, so the choice
        // between the metered-paywall profile and the subscription page follows configuration at
        // tap time.
        CalnovoConfiguration.Builder(application)
            .enableBookmark(true)
            .enableNotifications(true)
            .enableTTS(true)
            .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
            .enableThumbnailsNavigation(readerConfigurationRepository.shouldEnableThumbnailNavigation())
            .setDefaultReaderMode(readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
            .setDefaultAutoDeleteMode(readerConfigurationRepository.getAutoDeleteMode())
            .enablePdfMode(configurationRepository.isPdfModeEnable())
            .enableTextMode(configurationRepository.isTextModeEnable())
            .enableShareStoryLink(getShareArticleListener())
            .enableConversionBoxAction { _, issueInfo, openReader ->
                startMagazineProfileFromConvertBox(issueInfo.issueId, issueInfo.publicationId, openReader)

                // openReader goes to both the profile intent and the event, so the logged
                // destination matches what the profile is asked to do; paywall is false and the
                // featured flag comes from the issue info.
                trackClickCTAArticleReader(
                    issueInfo.publicationId,
                    issueInfo.issueId,
                    issueInfo.id,
                    issueInfo.title,
                    issueInfo.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    openReader,
                    false,
                    issueInfo.isFeaturedArticle
                )
            }
            .enablePaywallConversionButtonAction { _, issueInfo ->
                startMagazineProfileFromConvertBox(issueInfo.issueId, issueInfo.publicationId, false)

                // The paywall button never asks the profile to open the reader, so this event
                // always logs the issue profile as destination, with paywall true and featured
                // false.
                trackClickCTAArticleReader(
                    issueInfo.publicationId,
                    issueInfo.issueId,
                    issueInfo.id,
                    issueInfo.title,
                    issueInfo.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    false,
                    true,
                    false
                )
            }
            .enableMeteredPaywallBannerAction { view, publicationId, issueId ->
                when (PaywallStateResolver().resolve(configurationRepository)) {
                    is PaywallState.MeteredPaywallState -> startMagazineProfileFromMeteredPaywallConvertBox(issueId, publicationId)
                    is PaywallState.AycrSubscriptionState -> startAycrSubscriptionPage(issueId, publicationId)
                }
            }
            .setArticleSwipeListener(articleSwipeListener)
    }

    /**
     * Trackers land on the lazily created builder, so one added before initializeReader is part of
     * the configuration passed to initialize.
     */
    override fun addAnalyticTracker(tracker: Tracker) {
        readerConfiguration.addTracker(tracker)
    }

    override fun initializeReader() {
        // The engine intents below go through CalnovoPro.sdk(), so they must follow initialize().
        CalnovoPro.initialize(
            application,
            getCalnovoApiConfiguration(),
            readerConfiguration.build(),
            LanguageIdentification.getClient()
        )
        // Each setter gets its own Intent from a separate call; completed, error, progress and
        // no-internet notifications all open the library tab.
        CalnovoPro.sdk().engine.setDownloadCompletedPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadErrorPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadProgressPendingIntent(getLibraryIntent())
        // Only a download paused for mobile data leads to the account tab instead of the library.
        CalnovoPro.sdk().engine.setDownloadPausedMobileDataPendingIntent(getProfileIntent())
        CalnovoPro.sdk().engine.setDownloadPausedNoInternetPendingIntent(getLibraryIntent())
    }

    /**
     * Opens HomeActivity on the library tab.
     */
    private fun getLibraryIntent(): Intent = HomeNavigator.getCallingIntent(application, R.id.menu_read)

    /**
     * Opens HomeActivity on the account tab, which holds the profile (ProfileFragment).
     */
    private fun getProfileIntent(): Intent = HomeNavigator.getCallingIntent(application, R.id.menu_account)

    /**
     * The caller's action is wrapped in a lambda and registered with the two archive string
     * resources; this reaches CalnovoPro.sdk(), so it depends on initializeReader having run.
     */
    override fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit) {
        CalnovoPro.sdk().preferences.setThankYouForReadingButtonAction(
            R.string.archive_this_issue,
            { action(it) },
            R.string.archived_successfully
        )
    }

    private fun startMagazineProfileFromConvertBox(issueId: Int, publicationId: Int, openReader: Boolean) {
        // The Issue carries only the two ids passed in from the reader callback.
        val issue = Issue(
            issueId = issueId,
            publicationId = publicationId
        )

        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context rather than from an Activity.
        val convertBoxIntent = MagazineProfileActivity
            .getCallingIntent(application, issue, openReader = openReader)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        application.startActivity(convertBoxIntent)
    }

    private fun startMagazineProfileFromMeteredPaywallConvertBox(issueId: Int, publicationId: Int) {
        val issue = Issue(
            issueId = issueId,
            publicationId = publicationId
        )

        // Unlike the conversion-box path, this one passes a source-screen value from the SDK's
        // resources and no openReader flag.
        val sourceScreen = resourcesRepository.getString(
            com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_article_counter_cta
        )
        val convertBoxIntent = MagazineProfileActivity
            .getCallingIntent(application, issue, anSourceScreen = sourceScreen)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        application.startActivity(convertBoxIntent)
    }

    private fun startAycrSubscriptionPage(issueId: Int, publicationId: Int) {
        // The subscription page receives the raw ids rather than an Issue, and also needs NEW_TASK
        // for the same reason.
        val convertBoxIntent = AycrStartReadingActivity
            .getCallingIntent(application, issueId, publicationId)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        application.startActivity(convertBoxIntent)
    }

    private fun trackClickCTAArticleReader(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        articleName: String,
        publicationName: String,
        sourceScreen: String,
        openReader: Boolean,
        paywall: Boolean,
        featuredArticle: Boolean
    ) {
        // Every key and the event name come from string resources, mixing the app's and the SDK's
        // resource sets; numbers and booleans are stored as text, for example paywall true gives
        // "true".
        val params = hashMapOf<String, String>()
        params[resourcesRepository.getString(R.string.an_param_publication_id)] = publicationId.toString()
        params[resourcesRepository.getString(R.string.an_param_issue_id)] = issueId.toString()
        params[resourcesRepository.getString(R.string.an_param_article_id)] = articleId.toString()
        params[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_article_name)] = articleName
        params[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_publication_name)] =
            publicationName
        params[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_source_screen)] = sourceScreen
        // Example: openReader true logs the issue reader as destination; false logs the issue
        // profile.
        if (openReader) {
            params[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_reader)
        } else {
            params[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_profile)
        }
        params[resourcesRepository.getString(R.string.an_param_paywall)] = paywall.toString()
        params[resourcesRepository.getString(R.string.an_param_featured_article)] = featuredArticle.toString()

        // Each call sends one event with all nine parameters present.
        Analytics.logEvent(resourcesRepository.getString(R.string.an_click_cta), params)
    }

    /**
     * Example cases: sharing on, domain set and links not disabled gives link options; sharing on
     * with an empty domain gives email options; sharing on with a domain but links disabled, or
     * sharing off, gives null.
     */
    private fun getShareArticleListener(): ShareArticleListener? {
        return when {
            configurationRepository.isSharingEnabled() &&
            configurationRepository.getSharingDomain().isNotEmpty() &&
            !configurationRepository.isShareLinkDisabled() -> {
                sharingRepositoryInteractor.getSharingRepository().linkOptions
            }
            configurationRepository.isSharingEnabled() && configurationRepository.getSharingDomain().isEmpty() -> {
                sharingRepositoryInteractor.getSharingRepository().emailOptions
            }
            else -> null
        }
    }

    /**
     * Values are read from resources on each call; client id, secret and tracking id pass through
     * sanitize, the host is used as read, and the user id comes from user preferences.
     */
    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration =
        CalnovoApiConfiguration(
            clientId = resourcesRepository.getString(R.string.zenith_client_id).sanitize(),
            clientSecret = resourcesRepository.getString(R.string.zenith_client_secret).sanitize(),
            cydenexId = userManagerRepository.getCydenexId(),
            applicationId = resourcesRepository.getInt(R.integer.zenith_application_id),
            projectId = resourcesRepository.getInt(R.integer.zenith_project_id),
            trackingId = resourcesRepository.getString(R.string.tracking_id).sanitize(),
            host = resourcesRepository.getString(R.string.zenith_host)
        )

}
