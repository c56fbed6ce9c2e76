package com.calnovo.sdk;

import android.app.Application;
import android.content.Context;

import com.calnovo.core.domain.exception.CalnovoErrorType;
import com.calnovo.sdk.article.domain.model.ArticleInformation;
import com.calnovo.sdk.article.presentation.ArticleSwipeListener;
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import share.ShareArticleListener;

import app.analytics2.trackers.Tracker;

/**
 * Immutable options for the SDK, built through Builder; construction checks that the reader modes
 * are consistent.
 */
public final class CalnovoConfiguration {

  /**
   * @param application the application that hosts the Calnovo SDK
   * @return default CalnovoConfiguration
   */
  public static CalnovoConfiguration createDefault(Application application) {
    return new Builder(application).build();
  }

  private final boolean isBookmarkEnable;
  private final boolean isNotificationsEnabled;
  private final boolean isTTSEnabled;
  private final boolean allowMobileDataDownloads;
  private final boolean enableThumbnailsNavigation;
  private final ReadMode defaultReaderMode;
  /**
   * Holds the builder's own list, so builder changes made after build are visible here.
   */
  private List<ReadMode> readerModesSupported;
  private final ShareArticleListener shareListener;
  private final ConversionBoxListener conversionBoxListener;
  private final PaywallConversionButtonListener paywallConversionButtonListener;
  private final MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
  private final ArticleSwipeListener articleSwipeListener;
  private List<Tracker> analyticsTrackerList;
  private final AutoDeleteMode defaultAutoDeleteMode;

  private CalnovoConfiguration(Builder builder) {
    isBookmarkEnable = builder.isBookmarkEnabled;
    isTTSEnabled = builder.isTTSEnabled;
    isNotificationsEnabled = builder.isNotificationsEnabled;
    allowMobileDataDownloads = builder.allowMobileDataDownloads;
    enableThumbnailsNavigation = builder.enableThumbnailsNavigation;
    defaultReaderMode = builder.defaultReaderMode;
    readerModesSupported = builder.readerModeList;
    shareListener = builder.shareListener;
    conversionBoxListener = builder.conversionBoxListener;
    paywallConversionButtonListener = builder.paywallConversionButtonListener;
    meteredPaywallBannerActionListener = builder.meteredPaywallBannerActionListener;
    articleSwipeListener = builder.articleSwipeListener;
    // The tracker list is the builder's mutable list, shared rather than copied.
    analyticsTrackerList = builder.analyticsTrackerList;
    defaultAutoDeleteMode = builder.defaultAutoDeleteMode;

    // Fails here, not at read time: with both enablePdfMode(false) and enableTextMode(false) the
    // list is empty.
    if (readerModesSupported.size() == 0) {
      throw new CalnovoErrorType.ConfigurationError("At least one ReaderMode has to be enabled. "
          + "Please call enablePdfMode(true) or enableTextMode(true) of CalnovoConfiguration.Builder instance");
    }
    // The default mode must be one of the enabled modes; for example PDF default with PDF disabled
    // throws.
    if (defaultReaderMode == ReadMode.PDF && !isPdfModeEnabled()) {
      throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
    }
    if (defaultReaderMode == ReadMode.TEXT && !isTextModeEnabled()) {
      throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
    }
  }

  public boolean allowMobileDataDownloads() {
    return allowMobileDataDownloads;
  }

  public boolean enableThumbnailsNavigation() {
    return enableThumbnailsNavigation;
  }

  /**
   * @return list of analytics tracker
   */
  public List<Tracker> getAnalyticsTrackerList() {
    // The returned list is mutable and also shared with the builder.
    return analyticsTrackerList;
  }

  public ArticleSwipeListener getArticleSwipeListener() {
    return articleSwipeListener;
  }

  public ConversionBoxListener getConversionBoxListener() {
    return conversionBoxListener;
  }

  public AutoDeleteMode getDefaultAutoDeleteMode() {
    return defaultAutoDeleteMode;
  }

  public ReadMode getDefaultReaderMode() {
    return defaultReaderMode;
  }

  public MeteredPaywallBannerActionListener getMeteredPaywallBannerActionListener() {
    return meteredPaywallBannerActionListener;
  }

  public PaywallConversionButtonListener getPaywallConversionButtonListener() {
    return paywallConversionButtonListener;
  }

  /**
   * Returns the share article listener set from the SDK.
   *
   * @return the share article listener.
   */
  public ShareArticleListener getShareListener() {
    return shareListener;
  }

  /**
   * @return Return true if enabled
   */
  public boolean isBookmarkEnabled() {
    return isBookmarkEnable;
  }

  /**
   * @return return true if enabled
   */
  public boolean isNotificationsEnabled() {
    return isNotificationsEnabled;
  }

  /**
   * @return return true if enabled
   */
  public boolean isPdfModeEnabled() {
    // Derived from the supported-mode list rather than stored as a flag.
    return readerModesSupported.contains(ReadMode.PDF);
  }

  /**
   * @return return true if enabled
   */
  public boolean isTTSEnabled() {
    return isTTSEnabled;
  }

  /**
   * @return return true if enabled
   */
  public boolean isTextModeEnabled() {
    return readerModesSupported.contains(ReadMode.TEXT);
  }

  public static final class Builder {
    private final Context context;
    private boolean isBookmarkEnabled;
    private boolean isNotificationsEnabled;
    private boolean isTTSEnabled;
    private boolean allowMobileDataDownloads;
    private boolean enableThumbnailsNavigation;
    private ReadMode defaultReaderMode;
    private List<ReadMode> readerModeList;
    private ShareArticleListener shareListener;
    private ConversionBoxListener conversionBoxListener;
    private PaywallConversionButtonListener paywallConversionButtonListener;
    private MeteredPaywallBannerActionListener meteredPaywallBannerActionListener;
    private ArticleSwipeListener articleSwipeListener;
    private List<Tracker> analyticsTrackerList;
    private AutoDeleteMode defaultAutoDeleteMode;

    /**
     * Defaults: bookmarks, notifications, TTS and thumbnails on, mobile downloads off, both reader
     * modes on with PDF as default, auto delete NEVER.
     */
    public Builder(Application application) {
      this.context = application;
      isBookmarkEnabled = true;
      isNotificationsEnabled = true;
      isTTSEnabled = true;
      isTTSEnabled = true;
      allowMobileDataDownloads = false;
      enableThumbnailsNavigation = true;
      defaultReaderMode = ReadMode.PDF;
      // Copied into an ArrayList because Arrays.asList does not support remove, which
      // enablePdfMode and enableTextMode rely on.
      readerModeList = new ArrayList<>(Arrays.asList(ReadMode.PDF, ReadMode.TEXT));
      shareListener = null;
      conversionBoxListener = null;
      defaultAutoDeleteMode = AutoDeleteMode.NEVER;
      paywallConversionButtonListener = null;
      meteredPaywallBannerActionListener = null;
      articleSwipeListener = null;
      analyticsTrackerList = new ArrayList<>();
    }

    /**
     * Add new tracker for push the event to analytics providers.
     *
     * @param tracker the analytics provider
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder addTracker(Tracker tracker) {
      // Duplicates and null are not rejected; each call appends.
      analyticsTrackerList.add(tracker);
      return this;
    }

    /**
     * Enables or disables the downloadings of articles via mobile data network.
     * Default is false.
     *
     * @param allow whether to allow downloadings via mobile data network
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder allowMobileDataDownloads(boolean allow) {
      allowMobileDataDownloads = allow;
      return this;
    }

    /**
     * Throws ConfigurationError if the reader mode settings are inconsistent.
     */
    public CalnovoConfiguration build() {
      return new CalnovoConfiguration(this);
    }

    /**
     * Enables or disables the bookmark feature for SDK. <br>
     * <p> Enabled by default.
     *
     * @param enable true for enable or false for disable
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableBookmark(boolean enable) {
      isBookmarkEnabled = enable;
      return this;
    }

    /**
     * Sets the listener for the conversion box action.<br>
     * <p> Disabled by default.
     *
     * @param listener the listener for the conversion click
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableConversionBoxAction(ConversionBoxListener listener) {
      conversionBoxListener = listener;
      return this;
    }

    /**
     * Enables the metered paywall banner actions by registering a listener.<br>
     * <p> Disabled by default.
     *
     * @param listener the listener for the metered paywall banner click
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableMeteredPaywallBannerAction(MeteredPaywallBannerActionListener listener) {
      this.meteredPaywallBannerActionListener = listener;
      return this;
    }

    /**
     * Enables or disables the push notifications feature. <br>
     * <p> Enabled by default.
     *
     * @param enable true for enable or false for disable
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableNotifications(boolean enable) {
      isNotificationsEnabled = enable;
      return this;
    }

    /**
     * Sets the listener for the paywall conversion button action.<br>
     * <p> Disabled by default.
     *
     * @param listener the listener for the conversion click
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enablePaywallConversionButtonAction(PaywallConversionButtonListener listener) {
      paywallConversionButtonListener = listener;
      return this;
    }

    /**
     * Enables or disables the PDF mode for the article reader.
     * If disabled then the user won't be able to access
     * PDF mode. <br>
     * <p> Enabled by default.
     *
     * @param enable true for enable or false for disable
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enablePdfMode(boolean enable) {
      // Passing true never re-adds a removed mode; once disabled on this builder, PDF stays
      // disabled.
      if (!enable) {
        readerModeList.remove(ReadMode.PDF);
      }
      return this;
    }

    /**
     * Enables the share article feature by registering the share article listener.
     * Disabled by default.
     *
     * @param listener the share article listener.
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableShareStoryLink(ShareArticleListener listener) {
      shareListener = listener;
      return this;
    }

    /**
     * Enables or disables the Text to speech feature. <br>
     * <p> Enabled by default.
     *
     * @param enable true for enable or false for disable
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableTTS(boolean enable) {
      isTTSEnabled = enable;
      return this;
    }

    /**
     * Enables or disables the Text mode for the article reader.
     * If disabled then the user won't be able to access
     * Text mode. <br>
     * <p> Enabled by default.
     *
     * @param enable true for enable or false for disable
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableTextMode(boolean enable) {
      // As with PDF, true is a no-op, so a removed TEXT mode cannot be brought back.
      if (!enable) {
        readerModeList.remove(ReadMode.TEXT);
      }
      return this;
    }

    /**
     * Enables or disables thumbnails navigation on reader.<br>
     * <p> Enabled by default.
     *
     * @param enable true for enable or false for disable
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder enableThumbnailsNavigation(boolean enable) {
      enableThumbnailsNavigation = enable;
      return this;
    }

    /**
     * @return the context
     */
    public Context getContext() {
      return context;
    }

    /**
     * Sets custom listener for the article swipe callbacks.
     *
     * @param articleSwipeListener the article swipe listener.
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder setArticleSwipeListener(ArticleSwipeListener articleSwipeListener) {
      this.articleSwipeListener = articleSwipeListener;
      return this;
    }

    /**
     * Auto delete strategy.
     * Default is AutoDeleteMode#NEVER.
     *
     * @param mode The auto delete mode
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder setDefaultAutoDeleteMode(AutoDeleteMode mode) {
      defaultAutoDeleteMode = mode;
      return this;
    }

    /**
     * @param mode The ReadMode for the reader.
     *             Default is ReadMode.PDF.
     *             It cannot be set to an option that has been disabled in the builder.
     * @return {@link CalnovoConfiguration.Builder} instance
     */
    public Builder setDefaultReaderMode(ReadMode mode) {
      // Checked only in build: setting a disabled mode here succeeds, but build then throws.
      defaultReaderMode = mode;
      return this;
    }
  }

  public interface ConversionBoxListener {
    void onConversionBoxClicked(Context context, ArticleInformation.Full article, Boolean isUserSubscribed);
  }

  public interface MeteredPaywallBannerActionListener {
    void onMeteredPaywallBannerClicked(Context context, int issueId, int articleId);
  }

  public interface PaywallConversionButtonListener {
    void onPaywallConversionButtonClicked(Context context, ArticleInformation.Preview article);
  }
}
