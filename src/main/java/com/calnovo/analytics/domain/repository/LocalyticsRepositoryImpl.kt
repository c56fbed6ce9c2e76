/*
 * Adapts the Localytics SDK to the AnalyticsRepository contract. It hands out a new
 * LocalyticsLogger on each getTracker call and forwards login, logout and session start to the
 * static Localytics API.
 */
package com.calnovo.analytics.domain.repository

import android.app.Application
import analytics.AnalyticsRepository
import eventlog.LocalyticsLogger
import app.res.drawable.LocalyticsPushManager
import app.session.prefs.UserPreferences
import com.localytics.androidx.Customer
import com.localytics.androidx.Localytics
import java.util.Locale

class LocalyticsRepositoryImpl(
    private val application: Application,
    private val userManagerRepository: UserPreferences
) : AnalyticsRepository {

    override fun getTracker(): LocalyticsLogger {
        return LocalyticsLogger(application)
    }

    override fun initialize(callback: ((Int) -> Unit)?) {
        // A null callback is replaced by an empty lambda, so the push manager always receives a
        // function.
        LocalyticsPushManager.initialize(application, userManagerRepository, callback ?: {})
    }

    override fun setUserId(userId: Long) {
        // The customer id is the user id with a user_ prefix, so 42 becomes user_42; the default
        // locale decides how the digits are written.
        val customer = Customer.Builder()
            .setCustomerId(String.format(Locale.getDefault(), "user_%1\$d", userId))
            .build()
        Localytics.tagCustomerLoggedIn(customer, "Native", null)
    }

    override fun registerSessionStart() {
        Localytics.triggerInAppMessagesForSessionStart()
    }

    override fun logout() {
        Localytics.tagCustomerLoggedOut(null)
    }
}
