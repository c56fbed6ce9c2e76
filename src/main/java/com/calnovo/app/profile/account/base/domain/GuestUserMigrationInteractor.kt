/*
 * Moves a guest user's entitlements and local content to the account, then clears the guest
 * settings and logs an analytics event. shouldMergeGuestUserEntitlements is the guarded entry
 * point. mergeGuestUserEntitlements runs its four steps unconditionally and in a fixed order.
 */
package com.calnovo.app.profile.account.base.domain

import android.util.SparseArray
import com.ten.stereophilemag.R
import configuration.ConfigurationRepository
import analytics.CalnovoAnalyticsRepository as AnalyticsRepository
import app.network.api.AuthenticationService
import app.session.prefs.UserPreferences
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import javax.inject.Inject

class GuestUserMigrationInteractor @Inject constructor(
    private val userManager: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val authenticationService: AuthenticationService,
    private val analyticsRepository: AnalyticsRepository,
    private val contentOwnerMigrationRepository: ContentOwnerMigrationRepository
) {

    /**
     * Read once on first access and then kept for the lifetime of this instance, so later
     * preference changes are not seen.
     */
    private val userId: Long by lazy { userManager.getUserId() }

    suspend fun shouldMergeGuestUserEntitlements(sourceScreenName: String) {
        // Merges only when the 90-day hold is on and both the session expiration and userId are
        // positive. A zero in either value skips everything silently.
        if (configurationRepository.is90DaysHoldEnabled() &&
            userManager.getSessionExpiration() > 0L &&
            userId > 0L
        ) {
            mergeGuestUserEntitlements(
                sourceScreenName = sourceScreenName,
                expirationDate = userManager.getSessionExpiration()
            )
        }
    }

    suspend fun mergeGuestUserEntitlements(sourceScreenName: String, expirationDate: Long) {
        mergeRemoteContents(expirationDate)
        mergeLocalContents()
        // Settings are cleared only after both merges have used userId.
        removeGuestUser()
        sendMergeEntitlementsEvent(sourceScreenName)
    }

    private suspend fun mergeRemoteContents(expirationDate: Long) {
        // Sends expirationDate as dataId and the DEVICE source type, 2, as productId.
        authenticationService.checkEntitlement(
            dataId = expirationDate,
            accountId = userId,
            productId = UserSourceType.DEVICE.sourceType
        )
    }

    private suspend fun mergeLocalContents() {
        contentOwnerMigrationRepository.updateIssues(userId)
        contentOwnerMigrationRepository.updateBookmarks(userId)
    }

    private fun removeGuestUser() {
        userManager.resetSettings()
    }

    private fun sendMergeEntitlementsEvent(sourceScreenName: String) {
        val dataList = SparseArray<String>().apply {
            put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreenName)
        }
        analyticsRepository.logEvent(R.string.an_event_merge_entitlements, dataList)
    }

    enum class UserSourceType(val sourceType: Int) {
        USER(1), DEVICE(2)
    }
}
