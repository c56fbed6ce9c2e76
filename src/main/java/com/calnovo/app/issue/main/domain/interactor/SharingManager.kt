/*
 * Chooses the sharing menu implementation once and caches it. When configuration enables Branch
 * IO, it tries to load that module by class name through reflection; if the feature is off or the
 * module cannot be loaded, it uses the basic repository.
 */
package com.calnovo.app.issue.main.domain.interactor

import android.app.Application
import configuration.ConfigurationRepository
import com.calnovo.sharing.basic.repository.BasicSharingRepositoryImpl
import app.sharing.SharingMenu
import reflection.ClassInstantiator
import analytics.CalnovoAnalyticsRepository
import timber.log.Timber
import javax.inject.Inject

class SharingManager @Inject constructor(
    private val reflectionManager: ClassInstantiator,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val application: Application
) {

    /**
     * Stays unset until the first getSharingRepository call, then holds the chosen implementation
     * for every later call.
     */
    private lateinit var sharingRepository: SharingMenu

    private fun getBasicSharingRepository(): SharingMenu =
        BasicSharingRepositoryImpl(configurationRepository, calnovoAnalyticsRepository, application)

    /**
     * Returns null when the feature is disabled or the class is absent. Only
     * ClassNotFoundException is caught, so any other exception, including a failed cast,
     * propagates.
     */
    private fun getBranchIoSharingRepository(): SharingMenu? {
        return if (configurationRepository.isBranchIoEnabled()) {
            try {
                (reflectionManager.getClass("com.calnovo.sharing.branchio.repository.BranchIoSharingRepositoryImpl",
                    configurationRepository,
                    calnovoAnalyticsRepository,
                    application) as SharingMenu).also {
                    Timber.i("BranchIO Sharing Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Timber.w("BranchIO Sharing Module was not present")
                null
            }
        } else {
            null
        }
    }

    fun getSharingRepository(): SharingMenu {
        if (!::sharingRepository.isInitialized) {
            // The basic repository is never null, so first() always finds an element, and the
            // Branch IO one wins whenever it loaded.
            sharingRepository = listOfNotNull(getBranchIoSharingRepository(), getBasicSharingRepository()).first()
        }
        return sharingRepository
    }

    fun initialize() {
        // Calling this also triggers the one-time selection if it has not happened yet.
        getSharingRepository().clear()
    }
}
