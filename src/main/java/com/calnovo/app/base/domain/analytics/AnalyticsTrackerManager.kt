/*
 * Loads analytics backends at runtime by class name and passes each lifecycle call to whichever
 * backends could be loaded. Crashlytics and Localytics are always attempted. Firebase, Snowplow,
 * BranchIo and the debug tracker are attempted only when their ConfigurationRepository flag is on.
 * A getter returns null on ClassNotFoundException, and getRepositories drops the nulls. That list
 * is built once, on the first use of any public method, and every later call goes through the same
 * list in the same order.
 */
package com.calnovo.app.base.domain.analytics

import android.app.Application
import app.session.prefs.UserPreferences
import configuration.ConfigurationRepository
import reflection.ClassInstantiator
import analytics.AnalyticsRepository
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTrackerManager @Inject constructor(
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val reflectionManager: ClassInstantiator,
    private val application: Application
) {
    /**
     * Passes no extra arguments. A missing class is logged as a warning and yields null, so the
     * app runs on without this backend. Other exceptions from getClass are not caught here.
     */
    private fun getCrashlyticsRepository(): AnalyticsRepository? =
        try {
            reflectionManager.getClass<AnalyticsRepository>(
                className = CRASHLYTICS_REPOSITORY_PATH
            ).also {
                Timber.i("Crashlytics Module successfully loaded")
            }
        } catch (ex: ClassNotFoundException) {
            Timber.w("Crashlytics Module was not present")
            null
        }

    /**
     * Passes application and then userManagerRepository to getClass after the class name.
     */
    private fun getLocalyticsRepository(): AnalyticsRepository? =
        try {
            reflectionManager.getClass<AnalyticsRepository>(
                className = LOCALYTICS_REPOSITORY_PATH,
                application, userManagerRepository
            ).also {
                Timber.i("Localytics Module successfully loaded")
            }
        } catch (ex: ClassNotFoundException) {
            Timber.w("Localytics Module was not present")
            null
        }

    /**
     * The flag is checked before any lookup, so when it is off nothing is loaded or logged. Unlike
     * the other getters, this warning includes the exception text.
     */
    private fun getFirebaseRepository(): AnalyticsRepository? =
        if (configurationRepository.isFirebaseEnabled()) try {
            reflectionManager.getClass<AnalyticsRepository>(
                className = FIREBASE_REPOSITORY_PATH,
                application
            ).also {
                Timber.i("Firebase Module successfully loaded")
            }
        } catch (ex: ClassNotFoundException) {
            Timber.w("Firebase Module was not present, $ex")
            null
        } else null

    /**
     * Follows the Firebase pattern but uses the Snowplow flag, and passes configurationRepository
     * along with the application.
     */
    private fun getSnowplowRepository(): AnalyticsRepository? =
        if (configurationRepository.isSnowplowEnabled()) try {
            reflectionManager.getClass<AnalyticsRepository>(
                className = SNOWPLOW_REPOSITORY_PATH,
                application, configurationRepository
            ).also {
                Timber.i("Snowplow Module successfully loaded")
            }
        } catch (ex: ClassNotFoundException) {
            Timber.w("Snowplow Module was not present")
            null
        } else null

    private fun getBranchIoRepository(): AnalyticsRepository? =
        if (configurationRepository.isBranchIoEnabled()) try {
            reflectionManager.getClass<AnalyticsRepository>(
                className = BRANCHIO_REPOSITORY_PATH,
                application, configurationRepository
            ).also {
                Timber.i("BranchIo Module successfully loaded")
            }
        } catch (ex: ClassNotFoundException) {
            Timber.w("BranchIo Module was not present")
            null
        } else null

    /**
     * Uses its own flag and, like Crashlytics, passes no extra arguments.
     */
    private fun getDebugTrackerRepository(): AnalyticsRepository? =
        if (configurationRepository.isDebugTrackerEnabled()) try {
            reflectionManager.getClass<AnalyticsRepository>(
                className = DEBUGTRACKER_REPOSITORY_PATH
            ).also {
                Timber.i("DebugTracker Module successfully loaded")
            }
        } catch (ex: ClassNotFoundException) {
            Timber.w("DebugTracker Module was not present")
            null
        } else null

    /**
     * This order sets the dispatch order for every public method, and it differs from the order of
     * the getters above. For example, with only the Firebase flag on and every class present, the
     * list is Crashlytics, Localytics, Firebase.
     */
    private fun getRepositories() =
        listOfNotNull(
            getCrashlyticsRepository(),
            getLocalyticsRepository(),
            getFirebaseRepository(),
            getDebugTrackerRepository(),
            getSnowplowRepository(),
            getBranchIoRepository()
        )

    /**
     * Built on first access and kept for the life of this singleton, so later flag changes add or
     * remove nothing. Kotlin's default lazy is synchronized, so concurrent first calls build it
     * only once.
     */
    private val repositoriesList by lazy {
        getRepositories()
    }

    /**
     * The same optional callback goes to every loaded repository. When none loaded, nothing is
     * called.
     */
    fun initialize(onPrepared: ((status: Int) -> Unit)? = null) {
        for (repository in repositoriesList) {
            repository.initialize(onPrepared)
        }
    }

    fun login(userId: Long) {
        for (repository in repositoriesList) {
            repository.login(userId)
        }
    }

    fun logout() {
        for (repository in repositoriesList) {
            repository.logout()
        }
    }

    fun registerSessionStart() {
        for (repository in repositoriesList) {
            repository.registerSessionStart()
        }
    }

    /**
     * Returns one tracker per loaded repository, in list order, or an empty list when no backend
     * loaded.
     */
    fun getTrackers() = repositoriesList.map {
        it.getTracker()
    }

    companion object {
        private const val CRASHLYTICS_REPOSITORY_PATH =
            "com.calnovo.analytics.domain.repository.CrashlyticsRepositoryImpl"
        private const val LOCALYTICS_REPOSITORY_PATH =
            "com.calnovo.analytics.domain.repository.LocalyticsRepositoryImpl"
        private const val FIREBASE_REPOSITORY_PATH =
            "com.calnovo.analytics.domain.repository.FirebaseRepositoryImpl"
        private const val DEBUGTRACKER_REPOSITORY_PATH =
            "com.calnovo.analytics.domain.repository.DebugTrackerRepositoryImpl"
        private const val SNOWPLOW_REPOSITORY_PATH =
            "com.calnovo.analytics.domain.repository.SnowplowRepositoryImpl"
        private const val BRANCHIO_REPOSITORY_PATH =
            "com.calnovo.analytics.domain.repository.BranchIoRepositoryImpl"
    }
}
