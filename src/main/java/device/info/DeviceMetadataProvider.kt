/*
 * Builds a DeviceMetadata snapshot from device details, the stored user and configuration values,
 * and also puts analytics tracking, connectivity checks and logger switches behind one injected
 * class. getDeviceMetadata first gathers app information through AppInformation, then checks login
 * state, and reads the user record only when the user is logged in. The remaining methods pass
 * straight through to the injected repositories. Test mode is nothing more than the logger's
 * enabled flag.
 */
package device.info

import analytics.CalnovoAnalyticsRepository as AnalyticsRepository
import android.util.SparseArray
import app.session.prefs.UserPreferences
import app.database.repository.AuthenticationDatabaseRepository
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import configuration.ConfigurationRepository
import information.AppInformationData
import javax.inject.Inject
import logging.LoggingController
import devicemetadata.DeviceMetadata

class DeviceMetadataProvider @Inject constructor(
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val userManagerRepository: UserPreferences,
    private val appInformationRepository: AppInformation,
    private val analyticsRepository: AnalyticsRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoLoggerRepository: LoggingController
){

    /**
     * Reads app info, then the login flag, then the optional user, then four configuration values;
     * this class caches none of them, so every call queries the repositories again.
     */
    fun getDeviceMetadata(): DeviceMetadata {
        val appInfoData = getAppInformation()
        val isLogged = isUserLogged()
        // When logged out userData is null, so the id field becomes the text "null" from
        // null.toString() and the email becomes empty.
        val userData = if (isLogged) {
            getUserInformation()
        } else {
            null
        }
        return DeviceMetadata(
            appInfoData.appName,
            appInfoData.platform,
            appInfoData.deviceInformation,
            appInfoData.androidVersion,
            appInfoData.deviceModel,
            appInfoData.appVersion,
            appInfoData.coreVersion,
            appInfoData.batteryLevel,
            appInfoData.totalSpace,
            appInfoData.freeSpace,
            appInfoData.networkType,
            userData?.id.toString(),
            userData?.email ?: "",
            appInfoData.countryCode,
            appInfoData.language,
            configurationRepository.getPrimaryConfigurationValue(),
            configurationRepository.getSecondaryConfigurationValue(),
            configurationRepository.getPublicationId(),
            configurationRepository.getConfigurationValues()
        )
    }

    /**
     * Returns the first row from the authentication database without checking login state;
     * getEmailIfAvailable relies on this directly.
     */
    fun getUserInformation(): UserTable =
        authenticationDatabaseRepository.getFirstUser()

    /**
     * Passes each AppInformation getter to AppInformationData by position, so this argument order
     * must match that constructor.
     */
    private fun getAppInformation(): AppInformationData =
        AppInformationData(
            appInformationRepository.getAppName(),
            appInformationRepository.getPlatform(),
            appInformationRepository.getDeviceInformation(),
            appInformationRepository.getAndroidVersion(),
            appInformationRepository.getDeviceModel(),
            appInformationRepository.getAppVersion(),
            appInformationRepository.getCoreVersion(),
            appInformationRepository.getBatteryLevel(),
            appInformationRepository.getTotalSpace(),
            appInformationRepository.getFreeSpace(),
            appInformationRepository.getNetworkType(),
            appInformationRepository.getCountryCode(),
            appInformationRepository.getLanguage(),
        )

    /**
     * True when either the primary or the secondary social account flag is set;
     * getEmailIfAvailable uses it to withhold the stored email.
     */
    private fun hasSocialAccount(): Boolean =
        configurationRepository.hasPrimarySocialAccount() || configurationRepository.hasSecondarySocialAccount()

    fun trackAnalyticsAction(action: Int, specs: SparseArray<String>? = null) {
        if (specs == null) {
            // falls back to the repository's default specs
            analyticsRepository.trackAction(action)
        } else {
            analyticsRepository.trackAction(action, specs)
        }
    }

    fun trackAnalyticsClick(click: Int, specs: SparseArray<String>? = null) {
        if (specs == null) {
            // falls back to the repository's default specs
            analyticsRepository.trackClick(click)
        } else {
            analyticsRepository.trackClick(click, specs)
        }
    }

    /**
     * Unlike enableTestMode, this also resets the logger after switching it off.
     */
    fun disableTestMode() {
        calnovoLoggerRepository.setEnabled(false)
        calnovoLoggerRepository.reset()
    }

    fun enableTestMode() {
        calnovoLoggerRepository.setEnabled(true)
    }

    fun isConnectedToInternet() = connectivityRepository.isConnected()

    fun isUserLogged() = userManagerRepository.isUserLogged()

    /**
     * Yields null for a null, empty or whitespace-only email, and also for a non-blank email when
     * either social account exists; otherwise returns the stored email. It reads the first user
     * without checking login.
     */
    fun getEmailIfAvailable(): String? {
        val email = getUserInformation().email ?: ""
        return email.takeUnless {
            it.isBlank() || hasSocialAccount()
        }
    }

    fun hasContactUsUrl(): Boolean = configurationRepository.hasContactUsUrl()

    /**
     * Reports the logger flag that enableTestMode and disableTestMode set.
     */
    fun isTestModeEnabled(): Boolean = calnovoLoggerRepository.isEnabled()
}
