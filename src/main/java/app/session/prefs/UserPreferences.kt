/*
 * Declares the stored session and settings store: credentials and tokens, user and cydenex ids,
 * locale, notification and subscription flags, onboarding and sync state. Every getter returns a
 * non-null value except getLastSyncDate. The clear, reset and logout members take no arguments, so
 * what each one wipes is set by the implementation.
 */
package app.session.prefs

import common.Pair2
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import java.util.Date

interface UserPreferences {

    fun getUserName(): String

    fun getAccessToken(): String

    fun getRefreshToken(): String

    fun getSessionExpiration(): Long

    fun getLocale(): String

    fun getEmail(): String

    fun getPassword(): String

    fun getUserId(): Long

    fun setUserId(userId: Long)

    /**
     * Cydenex ids are Int here while user ids are Long, the same types the service calls use.
     */
    fun getCydenexId(): Int

    fun setCydenexId(cydenexId: Int)

    /**
     * The publication and issue ids of the last issue to purchase, each -1 when unset.
     */
    fun getLastIssueIds(): Pair2<Int, Int>

    fun isNotificationsEnabled(): Boolean

    fun getPushToken(): String

    fun isRememberMe(): Boolean

    fun isLegacyUser(): Boolean

    fun isSubscribed(): Boolean

    /**
     * The only nullable getter, so callers must handle a missing date.
     */
    fun getLastSyncDate(): Date?

    fun isFirstLaunch(): Boolean

    fun getSubscriptionStatus(): String

    fun isTutorialShown(): Boolean

    fun isSyncPending(): Boolean

    fun isOfflineModeEnabled(): Boolean

    fun isUserLogged(): Boolean

    /**
     * Whether the session was opened through a social (Facebook) sign-in.
     */
    fun isSocialUser(): Boolean

    fun setAccessToken(accessToken: String)

    fun setNotificationsEnabled(enabled: Boolean)

    fun setPushToken(token: String)

    fun setAnalyticsEnabled(enabled: Boolean)

    /**
     * Records whether this app install has been tracked for the signed-in user.
     */
    fun isAppTracked(isTracked: Boolean)

    fun setLocale(locale: String)

    fun setEmail(email: String)

    /**
     * Takes separate span counts for portrait and landscape in one call; no matching getter is
     * declared.
     */
    fun setGridSpan(portrait: Int, landscape: Int)

    fun setRememberMe(remember: Boolean)

    /**
     * Both codes may be null here, while setCountryCode requires a non-null country code.
     */
    fun saveCredentials(countryCode: String?, stateCode: String?)

    fun resetNotifications()

    fun resetSettings()

    fun setCountryCode(countryCode: String)

    fun clearSubscriptionCache()

    /**
     * Takes a whole UserAuthentication object, whereas setAccessToken sets only the access token.
     */
    fun saveAuthentication(userAuthentication: UserAuthentication)

    fun clearUser()

    fun resetOnboarding()

    fun clearDownloads()

    fun clearAllData()

    fun clearSession()

    fun markOnboardingComplete()

    fun logout()
}
