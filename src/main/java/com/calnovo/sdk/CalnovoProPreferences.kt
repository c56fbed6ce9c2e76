package com.calnovo.sdk

import androidx.annotation.StringRes

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import share.ShareArticleListener

/**
 * Provide user level configuration preferences.
 */
public interface CalnovoProPreferences {

    /**
     * Default reader mode.
     */
    public var defaultReaderMode: ReadMode

    /**
     * Preference for enabling bookmarks on reader
     */
    public var isBookmarkEnabled: Boolean

    /**
     * Preference for enabling downloader usage
     */
    public val isDownloadAllowed: Boolean

    /**
     * Preference for enabling display thumbnails bar on reader
     */
    public var showThumbnailsBar: Boolean

    /**
     * Preference for enabling downloader using mobile data
     */
    public var downloadUsingMobileData: Boolean

    /**
     * Preference for enabling notification for downloader progress
     */
    public var isNotificationsEnabled: Boolean

    /**
     * Preference for enabling pdf reader mode
     */
    public var isPdfModeEnabled: Boolean

    /**
     * Preference for enabling read aloud on article
     */
    public var isTTSEnabled: Boolean

    /**
     * Preference for enabling reflow mode on article
     */
    public var isTextModeEnabled: Boolean

    /**
     * Preference to set default auto delete mode
     */
    public var defaultAutoDeleteMode: AutoDeleteMode

    /**
     * Preference to set cydenex id
     */
    public var cydenexId: Int

    /**
     * Preference to show thank you page on receive paywall
     */
    public fun hasThankYouPage(): Boolean

    /**
     * Preference to set thank you page on receive paywall
     */
    public fun showThankYouPage(permanently: Boolean)

    /**
     * Set button action on thank you page
     */
    public fun setThankYouForReadingButtonAction(
        @StringRes actionMessageRes: Int,
        action: ((view: IssueViewIdentifier) -> Unit)? = null,
        @StringRes readMoreActionRes: Int? = null,
    )

    /**
     * Get thank you message after reading
     */
    @get:StringRes
    public val thankYouForReadingActionMessage: Int?

    /**
     * Get thank you callback action on button reading
     */
    public val thankYouForReadingButtonAction: ((IssueViewIdentifier) -> Unit)?

    /**
     * Get thank you text on button reading
     */
    @get:StringRes
    public val thankYouForReadingButtonTextRes: Int

    /**
     * Listener for share action callback
     */
    public val shareActionListener: ShareArticleListener?

    /**
     * Listener for paywall conversion button click
     */
    public val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener?

    /**
     * Listener for conversion box actions
     */
    public val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener?

    /**
     * Listener for metered paywall actions
     */
    public val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener?

    /**
     * Identifies the issue shown on the thank you page and is passed to the button action set with
     * setThankYouForReadingButtonAction. Being a data class, two identifiers with the same
     * publicationId and issueId compare equal, so it is safe to use as a map key or in equality
     * checks.
     */
    public data class IssueViewIdentifier(
        val publicationId: Int,
        val issueId: Int,
    )
}
