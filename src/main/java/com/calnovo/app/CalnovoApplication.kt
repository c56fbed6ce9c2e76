/*
 * Starts the app: after super.onCreate() it uses the injected presenter and configuration to
 * initialize the application and, when enabled, the Gigya SDK. It then turns on vector drawables
 * from resources, forces light mode and plants a crash-reporting Timber tree.
 */
package com.calnovo.app

import androidx.appcompat.app.AppCompatDelegate
import com.gigya.android.sdk.Gigya
import app.auth.model.GigyaAccountData
import configuration.ConfigurationRepository
import com.calnovo.app.initialization.domain.model.CrashReportingTree
import com.calnovo.app.initialization.presentation.ApplicationPresenter
import javax.inject.Inject

class CalnovoApplication : InjectableApplication() {

    @Inject
    lateinit var applicationPresenter: ApplicationPresenter

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    override fun onCreate() {
        super.onCreate()
        initializeApplication()
        setViews()
        // Forces day mode for the whole app, whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        initializeTimber()
    }

    private fun initializeApplication() {
        applicationPresenter.initializeCalnovoApplication()
        initializeGigyaIfNeeded()
    }

    private fun initializeGigyaIfNeeded() {
        if (configurationRepository.isGigyaEnabled()) {
            // The application is set before getInstance, which builds the Gigya instance typed
            // with GigyaAccountData.
            Gigya.setApplication(this)
            Gigya.getInstance(GigyaAccountData::class.java)
        }
    }

    private fun initializeTimber() {
        timber.log.Timber.plant(CrashReportingTree())
    }

    private fun setViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
