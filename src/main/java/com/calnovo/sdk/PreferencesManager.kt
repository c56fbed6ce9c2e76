/*
 * Implements the preferences facade. Reader mode, auto-delete mode and newsstand id are read and
 * written through the user repository on each access. The feature switches are plain fields seeded
 * once from the configuration when the object is built, and later changes stay in this instance.
 * Changing the mobile-data switch checks connectivity and then starts or stops the engine's
 * downloader. The thank-you page works as a two-flag latch, and the listeners are read live from
 * the configuration.
 */
package com.calnovo.sdk

import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import analytics.CalnovoAnalyticsRepository
import share.ShareArticleListener

/**
 * The user's reader preferences: reader and auto-delete modes and the newsstand are stored in
 * the user repository; the switches start from the host app's configuration.
 */
internal class PreferencesManager(
    private val userRepository: UserRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val configuration: CalnovoConfiguration,
    private val calnovoProEngine: CalnovoProEngine,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : CalnovoProPreferences {

    /**
     * The mode is stored as its value and turned back into a ReadMode by getReadMode on every
     * read.
     */
    override var defaultReaderMode: ReadMode
        get() = getReadMode(userRepository.getDefaultReaderMode())
        set(value) = userRepository.setDefaultReaderMode(value.value)

    /**
     * Starts from the configuration; later assignments are kept only in this field.
     */
    override var isBookmarkEnabled: Boolean = configuration.isBookmarkEnabled

    /**
     * Downloads are allowed on Wi-Fi, and on mobile data only when the user allows it.
     */
    override val isDownloadAllowed: Boolean
        get() = !connectivityRepository.isMobileData() || downloadUsingMobileData

    override var showThumbnailsBar: Boolean = configuration.enableThumbnailsNavigation()

    /**
     * Allowing mobile data resumes the downloads; forbidding it while on mobile data stops them.
     */
    override var downloadUsingMobileData: Boolean = configuration.allowMobileDataDownloads()
        set(value) {
            // The field is written before the check because isDownloadAllowed reads
            // downloadUsingMobileData, so checking first would act on the old value. The initial
            // value from the configuration does not run this setter, so building the object starts
            // or stops nothing.
            field = value
            // For example, on mobile data, setting false stops the downloader and setting true
            // starts it. On Wi-Fi, either value starts it. The engine is called on every
            // assignment, even when the value is unchanged.
            if (isDownloadAllowed) calnovoProEngine.startDownloader() else calnovoProEngine.stopDownloader()
        }

    override var isNotificationsEnabled: Boolean = configuration.isNotificationsEnabled

    override var isPdfModeEnabled: Boolean = configuration.isPdfModeEnabled

    override var isTTSEnabled: Boolean = configuration.isTTSEnabled

    override var isTextModeEnabled: Boolean = configuration.isTextModeEnabled

    /**
     * Passed to the user repository as is, without the value conversion used for the reader mode.
     */
    override var defaultAutoDeleteMode: AutoDeleteMode
        get() = userRepository.getDefaultAutoDeleteMode()
        set(value) = userRepository.setDefaultAutoDeleteMode(value)

    /**
     * Read and written through the user repository on every access; nothing is cached here.
     */
    override var cydenexId: Int
        get() = userRepository.getCydenexId()
        set(value) = userRepository.setCydenexId(value)

    /**
     * Set by showThankYouPage and cleared by hasThankYouPage, unless the page is permanent.
     */
    private var thankYouPage = false
    /**
     * When true, checking the page does not reset it.
     */
    private var thankYouPagePermanently = false

    /**
     * A thank-you page asked for once is answered once.
     */
    override fun hasThankYouPage(): Boolean {
        // The flag is captured before any reset, so this call still reports a pending page.
        val hasPage = thankYouPage
        // For example, after showThankYouPage(false), two checks answer true then false; after
        // showThankYouPage(true), every check answers true.
        if (!thankYouPagePermanently) thankYouPage = false
        return hasPage
    }

    override fun showThankYouPage(permanently: Boolean) {
        thankYouPage = true
        // Each call overwrites the earlier permanence, so a one-time request replaces a permanent
        // one.
        thankYouPagePermanently = permanently
    }

    /**
     * Holds the SDK's own string until setThankYouForReadingButtonAction replaces it.
     */
    override var thankYouForReadingButtonTextRes: Int = R.string.zsdk_thank_you_for_reading
        private set

    /**
     * Stays null until a read-more message resource is set.
     */
    override var thankYouForReadingActionMessage: Int? = null
        private set

    override var thankYouForReadingButtonAction: ((CalnovoProPreferences.IssueViewIdentifier) -> Unit)? = null
        private set

    override fun setThankYouForReadingButtonAction(
        actionMessageRes: Int,
        action: ((view: CalnovoProPreferences.IssueViewIdentifier) -> Unit)?,
        readMoreActionRes: Int?,
    ) {
        // All three values are replaced together, so passing null for the action or the message
        // clears one set earlier.
        thankYouForReadingButtonTextRes = actionMessageRes
        thankYouForReadingButtonAction = action
        thankYouForReadingActionMessage = readMoreActionRes
    }

    /**
     * The listeners are read from the configuration on each access rather than copied when the
     * object is built.
     */
    override val shareActionListener: ShareArticleListener?
        get() = configuration.shareListener

    override val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener?
        get() = configuration.paywallConversionButtonListener

    override val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener?
        get() = configuration.conversionBoxListener

    override val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener?
        get() = configuration.meteredPaywallBannerActionListener
}
