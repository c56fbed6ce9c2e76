package com.calnovo.sdk

import app.analytics2.Analytics
import android.app.Application
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import dagger.hilt.android.EntryPointAccessors

/**
 * This class is the manager of the SDK. Outside classes access the SDK features
 * through this class.
 */
internal class SdkManager(
    application: Application,
    calnovoApiConfiguration: CalnovoApiConfiguration,
    private var calnovoConfiguration: CalnovoConfiguration,
) : CalnovoProSDK {
    /**
     * These are assigned only by initializeInjector during construction; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authManager: CalnovoProAuth
    lateinit var contentManager: CalnovoProContent
    lateinit var engineManager: CalnovoProEngine
    lateinit var preferencesManager: CalnovoProPreferences
    lateinit var readerManager: CalnovoProReader
    lateinit var databaseRepository: DatabaseRepository
    lateinit var fileSystemRepository: FileSystemRepository
    lateinit var userRepository: UserRepository
    lateinit var coroutineDispatchers: CoroutineDispatchers

    /**
     * The public accessors return the injected managers directly, so they are valid only after
     * init has finished step 1.
     */
    override val auth: CalnovoProAuth
        get() = authManager

    override val content: CalnovoProContent
        get() = contentManager

    override val engine: CalnovoProEngine
        get() = engineManager

    override val preferences: CalnovoProPreferences
        get() = preferencesManager

    override val reader: CalnovoProReader
        get() = readerManager

    /**
     * The order of these steps matters: every lateinit field is assigned in step 1, and all later
     * steps read them, so nothing may run before the injector.
     */
    init {
        // Step 1: Manage dependency injection.
        initializeInjector(application)
        // Step 2: Set project ID in the user repository.
        userRepository.setProjectId(calnovoApiConfiguration.projectId)
        // Step 3: Initialize analytics.
        initializeAnalytics(
            application = application,
            applicationId = calnovoApiConfiguration.applicationId,
            cydenexId = calnovoApiConfiguration.cydenexId,
            projectId = calnovoApiConfiguration.projectId,
        )
        // Step 4: Set cydenex ID in preferences.
        setCydenexId(calnovoApiConfiguration.cydenexId)
        // Step 5: Set up reader files.
        setupReaderFiles()
        // Step 6: Delete all expired issues.
        deleteExpiredIssues()
    }

    /**
     * This method deletes all expired issues in the background.
     */
    private fun deleteExpiredIssues() {
        // This runs asynchronously, so the constructor returns before expired issues are gone and
        // any failure surfaces inside the task, not here.
        launchTask(
            coroutineDispatchers = coroutineDispatchers,
            block = {
                contentManager.deleteExpiredIssues()
            },
        )
    }

    /**
     * This method initializes analytics with the project configuration of this SDK.
     */
    private fun initializeAnalytics(
        application: Application,
        applicationId: Int,
        cydenexId: Int,
        projectId: Int,
    ) {
        // Analytics is initialized only when at least one tracker is configured; with an empty
        // list no Analytics call is made at all.
        val analyticsTrackerList = calnovoConfiguration.analyticsTrackerList
        val analyticsTrackers = analyticsTrackerList.toTypedArray()
        if (analyticsTrackers.isNotEmpty()) {
            Analytics.init(application)
            Analytics.setAccountId(applicationId)
            Analytics.setSubscriberId(cydenexId)
            Analytics.setRegionId(projectId)
            // The user ID is passed on only when it is positive, so a zero or negative value
            // leaves the timestamp unset.
            if (userRepository.getUserId() > 0) {
                Analytics.setTimestamp(userRepository.getUserId())
            }
            analyticsTrackers.forEach { Analytics.registerTracker(it) }
        }
    }

    /**
     * This method initializes the dependency injector object.
     */
    private fun initializeInjector(application: Application) {
        // The Hilt entry point is resolved from the application, so the singleton component must
        // already exist when the SDK is constructed.
        val injectorEntryPoint = EntryPointAccessors.fromApplication(application, SdkManagerEntryPoint::class.java)
        readerManager = injectorEntryPoint.calnovoProReader()
        contentManager = injectorEntryPoint.contentManager()
        preferencesManager = injectorEntryPoint.preferencesManager()
        authManager = injectorEntryPoint.authManager()
        engineManager = injectorEntryPoint.engineManager()
        databaseRepository = injectorEntryPoint.databaseRepository()
        userRepository = injectorEntryPoint.userRepository()
        fileSystemRepository = injectorEntryPoint.fileSystemRepository()
        coroutineDispatchers = injectorEntryPoint.coroutineDispatchers()
    }

    /**
     * This method sets the cydenex ID in preferences.
     */
    private fun setCydenexId(cydenexId: Int) {
        // This goes through the preferences accessor, which needs preferencesManager to be
        // assigned by step 1 first.
        preferences.cydenexId = cydenexId
    }

    /**
     * This method uncompresses the reader files in the background.
     */
    private fun setupReaderFiles() {
        // Uncompression runs in the background, so reader files may not exist yet when initialize
        // returns.
        launchTask(
            coroutineDispatchers = coroutineDispatchers,
            block = {
                fileSystemRepository.uncompressReaderFiles()
            },
        )
    }
}
