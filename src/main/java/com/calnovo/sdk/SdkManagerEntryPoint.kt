/*
 * Hilt entry point in the singleton component that hands SdkManager its managers, repositories and
 * dispatchers. SdkManager fetches it from the Application and calls each accessor in
 * initializeInjector. This fills its lateinit fields before the later init steps read them.
 */
package com.calnovo.sdk

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This interface is used to provide the SdkManager dependencies.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface SdkManagerEntryPoint {
    fun calnovoProReader(): CalnovoProReader
    fun contentManager(): CalnovoProContent
    fun preferencesManager(): CalnovoProPreferences
    fun authManager(): CalnovoProAuth
    fun engineManager(): CalnovoProEngine

    /**
     * Exposed beside the managers because SdkManager's init steps call these repositories and
     * dispatchers directly.
     */
    fun databaseRepository(): DatabaseRepository
    fun userRepository(): UserRepository
    fun fileSystemRepository(): FileSystemRepository
    fun coroutineDispatchers(): CoroutineDispatchers
}
