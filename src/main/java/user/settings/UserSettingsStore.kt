/*
 * Persists user session, authentication and app settings in SharedPreferences, implementing
 * UserPreferences mostly with one getter or setter per stored key. Several methods share keys, so
 * a write through one is seen by others. The review prompt counter is reset by
 * clearSubscriptionCache, raised by markOnboardingComplete and checked by isLegacyUser, while
 * getAuthentication and saveAuthentication share the TYPE_USER_LOGGED integer.
 * ConfigurationRepository supplies the offline-mode flag and the review prompt thresholds. Nothing
 * is cached in fields; values are read from the preferences each time they are asked for.
 */
package user.settings

import android.content.ContentResolver
import android.content.SharedPreferences
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.core.presentation.extension.getStringValue
import com.calnovo.core.presentation.extension.putBoolean
import com.calnovo.core.presentation.extension.putInt
import com.calnovo.core.presentation.extension.putLong
import com.calnovo.core.presentation.extension.putString
import com.calnovo.core.presentation.extension.removeKey
import com.calnovo.core.presentation.extension.removeKeys
import common.Pair2
import configuration.ConfigurationRepository
import app.session.prefs.UserPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class UserSettingsStore(
    private val contentResolver: ContentResolver,
    private val sharedPreferences: SharedPreferences,
    private val configurationRepository: ConfigurationRepository
) : UserPreferences {

    /**
     * Reads KEY_IS_SOCIAL_USER, the same flag that setAnalyticsEnabled writes and isSocialUser
     * reads, so all three see one value; false when unset.
     */
    override fun isFirstLaunch(): Boolean =
        sharedPreferences.getBoolean("KEY_IS_SOCIAL_USER", false)

    /**
     * Paired with setNotificationsEnabled through KEY_AUTOMATICALLY_DOWNLOAD_ISSUES; false until
     * that setter is first called.
     */
    override fun isNotificationsEnabled(): Boolean =
        sharedPreferences.getBoolean("KEY_AUTOMATICALLY_DOWNLOAD_ISSUES", false)

    /**
     * Returns the KEY_ANALYTICS_SIGN_UP_TYPE string, with an empty default when it was never
     * stored.
     */
    override fun getAccessToken(): String =
        sharedPreferences.getStringValue("KEY_ANALYTICS_SIGN_UP_TYPE", "")

    override fun setAnalyticsEnabled(isEnabled: Boolean) {
        sharedPreferences.putBoolean("KEY_IS_SOCIAL_USER", isEnabled)
    }

    override fun isSocialUser(): Boolean =
        sharedPreferences.getBoolean("KEY_IS_SOCIAL_USER", false)

    /**
     * Stores isTracked under KEY_IS_APP_TRACKED; the method returns nothing.
     */
    override fun isAppTracked(isTracked: Boolean) {
        sharedPreferences.putBoolean("KEY_IS_APP_TRACKED", isTracked)
    }

    /**
     * Tests only whether country_matched exists, not its value, so even a stored false gives true;
     * clearDownloads creates the key.
     */
    override fun isRememberMe(): Boolean = sharedPreferences.contains("country_matched")

    override fun setRememberMe(isEnabled: Boolean) {
        // KEY_HAS_SEEN_ONBOARDING is read back by isSyncPending.
        sharedPreferences.putBoolean("KEY_HAS_SEEN_ONBOARDING", isEnabled)
    }

    /**
     * True once clearAllData has set KEY_REMOTE_ID_PAIRED_DPG; false while the key is missing.
     */
    override fun isTutorialShown(): Boolean = sharedPreferences.getBoolean("KEY_REMOTE_ID_PAIRED_DPG", false)

    /**
     * Returns -1 when zenith_device_id is absent, which is also the state resetSettings leaves.
     */
    override fun getSessionExpiration(): Long = sharedPreferences.getLong("zenith_device_id", -1)

    /**
     * Read from KEY_REMOTE_IDENTIFIER, written by setEmail and removed by isSubscribed, after
     * which this returns the empty default.
     */
    override fun getEmail(): String = sharedPreferences.getStringValue(
        "KEY_REMOTE_IDENTIFIER", ""
    )

    /**
     * Returns the KEY_EXTERNAL_HANDLER value written by setAccessToken.
     */
    override fun getPassword(): String = sharedPreferences.getStringValue(
        "KEY_EXTERNAL_HANDLER", ""
    )

    /**
     * Overwrites KEY_ANALYTICS_SIGN_IN_TYPE with an empty string instead of removing it, so
     * getUserName then returns empty; setPushToken writes the same key.
     */
    override fun clearSession() {
        sharedPreferences.putString("KEY_ANALYTICS_SIGN_IN_TYPE", "")
    }

    /**
     * Reads the country code saved by saveCredentials; resetNotifications blanks it.
     */
    override fun getPushToken(): String = sharedPreferences.getStringValue(
        "KEY_PAYMENT_PROFILE_COUNTRY_CODE", ""
    )

    override fun getLastSyncDate(): Date {
        // -1 marks a missing timestamp and maps to the epoch. clearUser stores the current time
        // here, and logout and isSubscribed remove it.
        val time = sharedPreferences.getLong("KEY_LAST_TIME_LIBRARY_REQUESTED", -1L)
        return if (time == -1L) Date(0) else Date(time)
    }

    override fun isSyncPending(): Boolean = sharedPreferences.getBoolean("KEY_HAS_SEEN_ONBOARDING", false)

    override fun setPushToken(signInType: String) {
        sharedPreferences.putString("KEY_ANALYTICS_SIGN_IN_TYPE", signInType)
    }

    /**
     * Resolves the stored authentication type. When TYPE_USER_LOGGED is missing, it first derives
     * a value: USER if user_logged is true and getUserId is positive, otherwise NONE. It then
     * removes user_logged and stores the result, so this branch runs at most once while
     * TYPE_USER_LOGGED stays set.
     */
    fun getAuthentication(): UserAuthentication {
        var typeUserLogged = sharedPreferences.getInt("TYPE_USER_LOGGED", -1)
        if (-1 == typeUserLogged) {
            typeUserLogged = if (sharedPreferences.getBoolean("user_logged", false)) {
                if (getUserId() > 0) UserAuthentication.USER.getValue() else UserAuthentication.NONE.getValue()
            } else {
                UserAuthentication.NONE.getValue()
            }
            sharedPreferences.removeKey("user_logged")
            sharedPreferences.putInt("TYPE_USER_LOGGED", typeUserLogged)
        }
        // Compares the stored integer with NONE, GUEST, USER and GUEST_AND_USER in turn. For
        // example, USER's value is matched by the third comparison. A value that matches none of
        // them falls through to NONE.
        val emptyUserAuth = UserAuthentication.NONE
        if (typeUserLogged == emptyUserAuth.getValue()) {
            return emptyUserAuth
        } else {
            val userAuth = UserAuthentication.GUEST
            if (typeUserLogged == userAuth.getValue()) {
                return userAuth
            } else {
                val userAuth = UserAuthentication.USER
                if (typeUserLogged == userAuth.getValue()) {
                    return userAuth
                } else {
                    val userAuth = UserAuthentication.GUEST_AND_USER
                    if (typeUserLogged == userAuth.getValue()) {
                        return userAuth
                    }
                }
            }
        }
        return emptyUserAuth
    }

    override fun setEmail(remoteIdentifier: String) {
        sharedPreferences.putString("KEY_REMOTE_IDENTIFIER", remoteIdentifier)
    }

    /**
     * Removing zenith_device_id makes getSessionExpiration return -1 again.
     */
    override fun resetSettings() {
        sharedPreferences.removeKey("zenith_device_id")
    }

    /**
     * Stamps KEY_LAST_TIME_LIBRARY_REQUESTED with the current time in milliseconds, which
     * getLastSyncDate then returns as a Date.
     */
    override fun clearUser() {
        sharedPreferences.putLong("KEY_LAST_TIME_LIBRARY_REQUESTED", Date().time)
    }

    override fun saveCredentials(
        countryCode: String?,
        stateCode: String?
    ) {
        // Writes both codes together; getPushToken and getRefreshToken read this pair, and
        // resetNotifications blanks it.
        with(sharedPreferences) {
            putString("KEY_PAYMENT_PROFILE_COUNTRY_CODE", countryCode)
            putString("KEY_PAYMENT_PROFILE_STATE_CODE", stateCode)
        }
    }

    override fun getRefreshToken(): String = sharedPreferences.getStringValue("KEY_PAYMENT_PROFILE_STATE_CODE", "")

    override fun getUserName(): String = sharedPreferences.getStringValue(
        "KEY_ANALYTICS_SIGN_IN_TYPE", ""
    )

    /**
     * 0 until setCydenexId stores an id.
     */
    override fun getCydenexId(): Int = sharedPreferences.getInt("KEY_CYDENEX_ID", 0)

    /**
     * 0 when absent; isUserLogged and getAuthentication treat only positive ids as a logged-in
     * user.
     */
    override fun getUserId(): Long = sharedPreferences.getLong("user_id", 0L)

    override fun getLocale(): String = sharedPreferences.getStringValue(
        "KEY_APP_ID", ""
    )

    /**
     * Each id defaults to -1 when absent, as after resetOnboarding; setGridSpan writes both keys.
     */
    override fun getLastIssueIds(): Pair2<Int, Int> {
        val service = sharedPreferences.getInt("last_issue_to_purchase_publication_id", -1)
        val issueId = sharedPreferences.getInt("last_issue_to_purchase_issue_id", -1)
        return Pair2(service, issueId)
    }

    override fun isUserLogged(): Boolean = getUserId() > 0

    /**
     * Drops only the last library request time; the user id and authentication type stay, so
     * isUserLogged is unaffected.
     */
    override fun logout() = sharedPreferences.removeKey("KEY_LAST_TIME_LIBRARY_REQUESTED")

    /**
     * Resets the review prompt counter to 0 and records today in yyyyMMdd, the format
     * markOnboardingComplete parses, so its day interval restarts from today.
     */
    override fun clearSubscriptionCache() {
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val today = Calendar.getInstance().time

        sharedPreferences.putInt("KEY_PLAY_STORE_REVIEW_COUNTER", 0)
        sharedPreferences.putString("KEY_PLAY_STORE_REVIEW_LAST_SHOWN", dateFormat.format(today))
    }

    override fun setLocale(localeCode: String) {
        sharedPreferences.putString("KEY_CYDENEX_LOCALE_CODE", localeCode)
    }

    /**
     * Stores the publication and issue ids that getLastIssueIds returns as a pair.
     */
    override fun setGridSpan(service: Int, issueId: Int) {
        sharedPreferences.putInt("last_issue_to_purchase_publication_id", service)
        sharedPreferences.putInt("last_issue_to_purchase_issue_id", issueId)
    }

    /**
     * Returns the KEY_APP_ID value, which getLocale reads back.
     */
    override fun setCountryCode(externalAppId: String) {
        sharedPreferences.putString("KEY_APP_ID", externalAppId)
    }

    override fun resetOnboarding() {
        sharedPreferences.removeKey("last_issue_to_purchase_publication_id")
        sharedPreferences.removeKey("last_issue_to_purchase_issue_id")
    }

    override fun setAccessToken(externalHandler: String) {
        sharedPreferences.putString("KEY_EXTERNAL_HANDLER", externalHandler)
    }

    /**
     * Clears the library request time, user id, callback URL and remote identifier, then returns
     * true regardless. Afterwards isUserLogged is false and getLastSyncDate gives the epoch.
     */
    override fun isSubscribed(): Boolean {
        sharedPreferences.removeKeys(
            "KEY_LAST_TIME_LIBRARY_REQUESTED",
            "user_id",
            "KEY_CALLBACK_URL",
            "KEY_REMOTE_IDENTIFIER"
        )

        return true
    }

    /**
     * Delegates to the configuration; nothing is read from preferences.
     */
    override fun isOfflineModeEnabled(): Boolean = configurationRepository.isOfflineModeEnabled()

    /**
     * True only when review prompts are enabled and the counter has reached the configured
     * threshold. With a threshold of 3, a counter of 3 or more gives true and 2 gives false.
     */
    override fun isLegacyUser(): Boolean = configurationRepository.isPlayStoreReviewEnabled() &&
        sharedPreferences.getInt("KEY_PLAY_STORE_REVIEW_COUNTER", 0) >=
        configurationRepository.getPlayStoreReviewCounterThreshold()

    override fun setCydenexId(cydenexId: Int) {
        sharedPreferences.putInt("KEY_CYDENEX_ID", cydenexId)
    }

    override fun setUserId(userId: Long) {
        sharedPreferences.putLong("user_id", userId)
    }

    override fun clearAllData() {
        // Sets the flag read by isTutorialShown; no other key is touched.
        sharedPreferences.putBoolean("KEY_REMOTE_ID_PAIRED_DPG", true)
    }

    override fun markOnboardingComplete() {
        // Does nothing while review prompts are disabled. Otherwise it counts whole days since the
        // stored review date and raises the counter once the configured interval has passed.
        if (!configurationRepository.isPlayStoreReviewEnabled()) return
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        // The 19700101 default makes the first check see a very large gap, so the counter is
        // raised on first use. A stored value not in yyyyMMdd form makes parse throw.
        val lastUpdate = sharedPreferences.getStringValue(
            "KEY_PLAY_STORE_REVIEW_LAST_SHOWN",
            "19700101"
        )
        val lastUpdateDate = dateFormat.parse(lastUpdate)
        val today = Calendar.getInstance().time
        // Integer division by milliseconds per day truncates. The stored date parses as local
        // midnight, so 2.9 elapsed days gives 2. With an interval of 3 that is too few, while at
        // 3.0 days the counter goes, for example, from 1 to 2.
        val diff = (today.time - lastUpdateDate.time) / (1000 * 60 * 60 * 24)

        if (diff.toInt() >= configurationRepository.getPlayStoreReviewDaysInterval()) {
            val counter = sharedPreferences.getInt("KEY_PLAY_STORE_REVIEW_COUNTER", 0) + 1
            sharedPreferences.putInt("KEY_PLAY_STORE_REVIEW_COUNTER", counter)
        }
    }

    override fun resetNotifications() {
        // Blanks both payment profile codes rather than removing them, so getPushToken and
        // getRefreshToken then return empty strings.
        sharedPreferences.putString("KEY_PAYMENT_PROFILE_COUNTRY_CODE", "")
        sharedPreferences.putString("KEY_PAYMENT_PROFILE_STATE_CODE", "")
    }

    override fun clearDownloads() {
        // No method in this class removes country_matched, so once set it stays.
        sharedPreferences.putBoolean("country_matched", true)
    }

    /**
     * Saving the type of authentication of user.
     *
     *  [UserAuthentication]
     * @param typeUserLogged [UserAuthentication].
     */
    override fun saveAuthentication(typeUserLogged: UserAuthentication) {
        var typeUserLogged = typeUserLogged
        // Merges guest and user states: saving GUEST while USER is stored, or USER while GUEST is
        // stored, stores GUEST_AND_USER. Any other value is stored as given. getAuthentication may
        // first run its one-time derivation of the stored type.
        if (UserAuthentication.GUEST == typeUserLogged) {
            if (UserAuthentication.USER == getAuthentication()) {
                typeUserLogged = UserAuthentication.GUEST_AND_USER
            }
        } else if (UserAuthentication.USER == typeUserLogged && UserAuthentication.GUEST == getAuthentication()) {
            typeUserLogged = UserAuthentication.GUEST_AND_USER
        }
        sharedPreferences.putInt("TYPE_USER_LOGGED", typeUserLogged.getValue())
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        sharedPreferences.putBoolean("KEY_AUTOMATICALLY_DOWNLOAD_ISSUES", isEnabled)
    }

    /**
     * Returns the locale code that setLocale stores under KEY_CYDENEX_LOCALE_CODE, empty when
     * unset.
     */
    override fun getSubscriptionStatus(): String = sharedPreferences.getStringValue("KEY_CYDENEX_LOCALE_CODE", "")
}
