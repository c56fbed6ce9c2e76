/*
 * Runs the splash-screen startup work. checkInitialData launches six parallel branches under a
 * supervisor scope and waits for all of them. The branches load or fetch the Cydenex record and
 * pass its id to analytics and the SDK, start the downloader, fetch remote config and check the
 * app's core version against a server minimum. They also make several account calls for logged-in
 * users. Most branches catch and log their own failures, but a failed Cydenex fetch or a too-old
 * core version leaves checkInitialData as an exception. The small has-methods read flags from
 * preferences and configuration.
 */
package com.calnovo.app.splash.domain

import analytics.CalnovoAnalyticsRepository
import androidx.annotation.VisibleForTesting
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor
import com.calnovo.sdk.CalnovoPro
import configuration.ConfigurationRepository
import app.database.repository.NewsstandsDatabaseRepository
import device.info.AppInformation
import app.environment.EnvironmentInfo
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import app.network.api.AuthenticationService
import app.network.api.CydenexService
import app.network.api.VersionService
import resources.ResourcesRepository
import app.session.prefs.UserPreferences
import timber.log.Timber
import app.analytics2.Analytics

class SplashInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val authenticationService: AuthenticationService,
    private val versionService: VersionService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    private val resourcesRepository: ResourcesRepository,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val remoteIdInteractor: RemoteIdInteractor,
    private val appInformationRepository: AppInformation,
    @Named("projectId") private val projectId: Int,
    private val environmentRepository: EnvironmentInfo
){

    /**
     * Returns the list of branch results, each Unit. A failing branch does not cancel its siblings
     * by itself. However, awaitAll rethrows the first failure, and that exception then leaves the
     * scope and this method.
     */
    suspend fun checkInitialData() = supervisorScope {
        listOf(
            async {
                // These steps run in sequence. If getCydenexInfo throws, the later steps in this
                // branch never run.
                getCydenexInfo()
                setDefaultTrackProperties()
                initializeDownloaderEngine()
                getRemoteConfigParameters()
            },
            async { verifyVersion() },
            async { sendUserLocale() },
            async { checkMatchedCountry() },
            async {
                // Runs before checkExternalSyncNeeded, which reads the stored email that this step
                // may have just written.
                updateRemoteIdIfNeeded()
                checkExternalSyncNeeded()
            },
            async { checkGuestUserMergeNeeded() }
        ).awaitAll()
    }


    private fun isFHSignInAvailable(): Boolean {
        // Matches only the exact entry "fh_signin".
        return configurationRepository.enabledFeatures().any { it == "fh_signin" }
    }

    /**
     * The first argument is the server minimum and the second is the app's core version. The
     * result is true when the minimum is lower, for example minimum 2.3.1 against core 2.4.0,
     * where 3 < 4. It is false when the minimum is higher, for example 2.5.0 against 2.4.9.
     */
    private fun isAllowedVersion(projectVersion: String, coreVersion: String): Boolean {
        if (projectVersion == coreVersion) return true
        var res = false
        val projectList = projectVersion.split(".")
        val cList = coreVersion.split(".")
        if (projectList.size == cList.size) {
            // parts are compared in order; the first differing part decides
            for ((index, part) in projectList.withIndex()) {
                // Parts are compared as numbers, so 1.9.0 is below 1.10.0.
                val projectPart = part.toIntOrNull() ?: 0
                // A part that isn't a number counts as 0.
                val corePart = cList[index].toIntOrNull() ?: 0
                if (projectPart < corePart) {
                    res = true
                    break
                } else if (projectPart > corePart) break
            }
        } else res = true

        return res

    }

     suspend fun getCydenexInfo() {
        //check if the data is valid
        if (newsstandsDatabaseRepository.hasCydenexInfo()) {
            val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
            calnovoAnalyticsRepository.setCydenexId(cydenexInfo.id)
            calnovoSdkInteractor.setCydenexId(cydenexInfo.id)
        } else {
            // Asks the service for the record that matches the device's country.
            val cydenexInfo = newsstandsService.getCydenexInfo(Locale.getDefault().country)
            userManagerRepository.setCydenexId(cydenexInfo.id)
            // A missing locale code is stored as an empty string.
            userManagerRepository.setLocale(cydenexInfo.localeCode ?: "")
            calnovoAnalyticsRepository.setCydenexId(cydenexInfo.id)
            calnovoSdkInteractor.setCydenexId(cydenexInfo.id)
            // Saved last, so the next launch takes the cached branch above.
            newsstandsDatabaseRepository.saveCydenexInfo(cydenexInfo)
        }

    }

    @VisibleForTesting
    fun getRemoteConfigParameters() {
        // Nothing is fetched when remote config is turned off in configuration.
        if (configurationRepository.isRemoteConfigEnabled()) {
            val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings)
            // Neither returned task is awaited, so this method returns before the fetch completes.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    @VisibleForTesting
    fun initializeDownloaderEngine() {
        CalnovoPro.startDownloader()
    }

    suspend fun verifyVersion() {
        val minimumCoreVersion = try {
            // The minimum is requested per environment short name and project id.
            versionService.getMinCoreVersion(
                environmentRepository.getLocalEnvironmentShortName(),
                projectId
            ).version
        } catch (ignore: Exception) {
            // the check is skipped when the minimum version can't be fetched
            return
        }
        // A higher server minimum throws, and the exception propagates through checkInitialData.
        if (!isAllowedVersion(minimumCoreVersion, appInformationRepository.getCoreVersion())) {
            throw CalnovoErrorType.AndroidVersionException()
        }
    }

     suspend fun checkExternalSyncNeeded() {
        if (isFHSignInAvailable()) {
            // Runs only when the feature is enabled and an email is stored; an empty email skips
            // the call.
            userManagerRepository.getEmail().takeIf { it.isNotEmpty() }?.let {
                try {
                    authenticationService.changePassword(
                        userManagerRepository.getEmail(),
                        userManagerRepository.getUserId().toString(),
                        userManagerRepository.getLocale(),
                        userManagerRepository.getPassword()
                    )
                } catch (e: Exception) {
                    // Failures are only logged and do not stop the other startup branches.
                    Timber.w("Error Calling Sync trigger", e)
                }

            }
        }
    }

     suspend fun checkMatchedCountry() {
        try {
            // The country check receives the stored push token and refresh token; any failure is
            // only logged.
            paymentProfileMatchCountryInteractor.checkCountryMatch(
                userManagerRepository.getPushToken(),
                userManagerRepository.getRefreshToken()
            )
        } catch (e: Exception) {
            Timber.w("Error checking Matched Country", e)
        }
    }

    fun hasSeenOnboarding(): Boolean = userManagerRepository.isSyncPending()

    /**
     * A count of zero or below gives false.
     */
    fun hasOnboardingCards(): Boolean = configurationRepository.onboardingCardsCount() > 0

    fun hasBranchIo(): Boolean = configurationRepository.hasBranchIo()

    suspend fun sendUserLocale() {
        // Skipped entirely when no user is logged in.
        if (userManagerRepository.isUserLogged()) {
            try {
                authenticationService.removeDevice(
                    projectId,
                    userManagerRepository.getUserId(),
                    Locale.getDefault().toString()
                )
            } catch (e: Exception) {
                Timber.w("Error sending User locale", e)
            }
        }
    }

    @VisibleForTesting
    fun setDefaultTrackProperties() {
        Analytics.onSessionEnd()
    }

     suspend fun updateRemoteIdIfNeeded() {
        try {// It will check before calling remote id
            // This return also exits the method, because it sits inside the try block.
            if (!userManagerRepository.isUserLogged() || userManagerRepository.isTutorialShown()) return
             val userInfo = authenticationService.userInfo(userManagerRepository.getUserId())
            // When no remote identifier comes back, the email and analytics id stay unchanged.
            userInfo.remoteIdentifier?.let { remoteId ->
                val email = remoteIdInteractor.format(remoteId)
                userManagerRepository.setEmail(email)
                calnovoAnalyticsRepository.setRemoteId(email)
            }
            // Runs whether or not a remote identifier was returned.
            userManagerRepository.clearAllData()
        } catch (exception: Exception) {
            Timber.w("Error trying to update the remote id: ${exception.localizedMessage}", exception)
        }
    }

      suspend fun checkGuestUserMergeNeeded() {
        try {
            // The splash screen's analytics name, taken from resources, is passed to the merge
            // check.
            val analyticsScreen = resourcesRepository.getString(R.string.an_screen_splash)
            guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(analyticsScreen)
        } catch (exception: Exception) {
            Timber.w("Error Merging Guest user", exception)
        }
    }
}
