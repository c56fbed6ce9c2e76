package com.calnovo.sdk

import com.google.mlkit.nl.languageid.LanguageIdentifier
import android.app.Application
import com.calnovo.auth.data.AuthConfig
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * This is the main class of the SDK.
 */
object CalnovoPro {
    private var instance: CalnovoProSDK? = null

    internal var apiConfiguration: CalnovoApiConfiguration? = null
    internal var configuration: CalnovoConfiguration? = null
    internal var languageIdentifier: LanguageIdentifier? = null

    /**
     * This method initialize all the components required to work with the sdk. This method must be
     * invoked before accessing `CalnovoPro.sdk()`.
     */
    fun initialize(
        application: Application,
        calnovoApiConfiguration: CalnovoApiConfiguration,
        calnovoConfiguration: CalnovoConfiguration,
        languageIdentifier: LanguageIdentifier? = null,
    ) {
        // Initialization is one-time; a second call throws instead of replacing the running
        // instance.
        if (instance != null) throw IllegalStateException("The Reader SDK is already instantiated!")
        apiConfiguration = calnovoApiConfiguration
        configuration = calnovoConfiguration
        CalnovoPro.languageIdentifier = languageIdentifier
        // The SdkManager constructor runs dependency injection and starts background tasks, so the
        // configurations are stored before it runs.
        instance = SdkManager(
            application = application,
            calnovoApiConfiguration = calnovoApiConfiguration,
            calnovoConfiguration = calnovoConfiguration,
        )
        // Auth is configured after the SDK is created, so anything in SdkManager init that needs
        // auth runs before this configuration.
        AuthConfig.configure(
            host = calnovoApiConfiguration.host,
            clientId = calnovoApiConfiguration.clientId,
            clientSecret = calnovoApiConfiguration.clientSecret,
            platformId = calnovoApiConfiguration.projectId,
            applicationId = calnovoApiConfiguration.applicationId,
            trackingId = calnovoApiConfiguration.trackingId,
        )
    }

    /**
     * This method can be used to register a `DownloaderListener` to the downloader job.
     */
    fun registerDownloadListener(downloaderListener: DownloaderListener) {
        // Before initialize, this silently does nothing instead of throwing, unlike sdk().
        instance?.engine?.registerDownloaderStatus(downloaderListener)
    }

    /**
     * This method returns the singleton instance of the sdk if it has been initialized.
     */
    fun sdk(): CalnovoProSDK {
        // This throws SdkNotInitialized until initialize has completed successfully.
        return instance ?: throw CalnovoErrorType.SdkNotInitialized()
    }

    /**
     * This method can be used to start the downloader job.
     */
    fun startDownloader() {
        instance?.engine?.startDownloader()
    }

    /**
     * This method can be used to stop listening the downloader job status.
     */
    fun unregisterDownloadListener(downloaderListener: DownloaderListener) {
        instance?.engine?.unregisterDownloaderStatus(downloaderListener)
    }
}
