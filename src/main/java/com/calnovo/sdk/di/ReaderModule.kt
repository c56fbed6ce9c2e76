/*
 * Wires the reader SDK's object graph for Dagger, building most repositories, interactors and
 * public managers as singletons. Network repositories each build their CalnovoApi through
 * RetrofitAdapter, and RetrofitAdapter is built from the logger, the network cache, the auth
 * interceptors and the module's default OkHttpClient. DownloadServiceInteractor sits at the
 * centre: the engine, auth, content and issue-download layers all receive the same instance.
 * Dagger resolves parameters by type, so a provider's name and the order of its parameters need
 * not match what it builds. Three methods near the end lack @Provides and read CalnovoPro's static
 * state directly.
 */
package com.calnovo.sdk.di

import com.google.mlkit.nl.languageid.LanguageIdentifier

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.AuthManager
import com.calnovo.sdk.ContentManager
import com.calnovo.sdk.EngineManager
import com.calnovo.sdk.PreferencesManager
import com.calnovo.sdk.ReaderManager
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProAuth
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.CalnovoProReader
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.data.configuration.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.content.SdkContentProviderImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.EncryptedPreferences
import com.calnovo.sdk.data.database.EncryptedPreferencesImpl
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.notification.NotificationRepositoryImpl
import com.calnovo.sdk.data.webservice.NetworkCache
import com.calnovo.sdk.data.webservice.RetrofitAdapter
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.repository.ArticleRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.BookmarkNetworkRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.IssueRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.PdfPasswordRepositoryImpl
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.repository.ArticleRepository
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.HtmlRepository
import com.calnovo.sdk.domain.repository.HtmlRepositoryImpl
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepositoryImpl
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncherImpl
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager

import dagger.Module
import dagger.Provides

import logger.LoggingControllerImpl

import javax.inject.Singleton

import logging.LoggingController

import okhttp3.OkHttpClient

import analytics.CalnovoAnalyticsRepository

import com.calnovo.auth.data.remote.AuthInterceptors

@Module
class ReaderModule {

    /**
     * One shared instance, so DownloadIssueRequestFactory and DownloadServiceInteractor read the
     * same reader configuration.
     */
    @Singleton
    @Provides
    fun providerConfigurationRepository(): ReaderConfigurationRepository =
        ReaderConfigurationRepositoryImpl()

    /**
     * The engine gets the same database, connectivity, file system and search singletons that
     * SdkContentProvider receives, so both work on one view of stored content.
     */
    @Singleton
    @Provides
    fun provideDownloaderEngine(
        repository: DatabaseRepository,
        connectivityRepository: ConnectivityRepository,
        fileSystemRepository: FileSystemRepository,
        searchRepository: ReaderSearchRepository
    ): DownloaderEngine =
        DownloaderEngine(
            repository,
            connectivityRepository,
            fileSystemRepository,
            searchRepository
        )

    /**
     * Built with no dependencies; being a singleton, any listeners registered on it are shared
     * across the graph.
     */
    @Singleton
    @Provides
    fun provideDownloaderListenerInteractor(): DownloaderListenerInteractor =
        DownloaderListenerInteractor()

    /**
     * The constructor takes the engine first and the repository second, the reverse of this
     * method's parameters.
     */
    @Singleton
    @Provides
    fun provideDownloaderInteractor(
        repository: DatabaseRepository,
        engine: DownloaderEngine,
    ): DownloaderInteractor =
        DownloaderInteractor(engine, repository)

    /**
     * Holds the Application rather than an Activity, so the launcher can outlive any screen.
     */
    @Singleton
    @Provides
    fun provideDownloaderLauncher(app: Application): DownloaderLauncher =
        DownloaderLauncherImpl(app)

    /**
     * ReaderManager is the CalnovoProReader implementation. It reaches the ContentManager through
     * the CalnovoProContent binding, so it is created after ContentManager and after everything
     * ContentManager needs.
     */
    @Singleton
    @Provides
    fun provideCalnovoReader(
        issueDownloaderInteractor: IssueDownloaderInteractor,
        sdkContentProvider: SdkContentProvider,
        contentManager: CalnovoProContent,
        searchRepository: ReaderSearchRepository,
        sdkNavigator: SdkNavigator,
        articleNavigator: ArticleNavigator
    ): CalnovoProReader =
        ReaderManager(
            issueDownloaderInteractor,
            sdkContentProvider,
            contentManager,
            searchRepository,
            sdkNavigator,
            articleNavigator
        )

    /**
     * The logger is tagged with the project id. DatabaseHelper and BookmarkInteractor take that
     * same value from CalnovoApiConfiguration.
     */
    @Singleton
    @Provides
    fun provideCalnovoLogger(
        app: Application,
        apiConfiguration: CalnovoApiConfiguration
    ): LoggingController =
        LoggingControllerImpl(app, apiConfiguration.projectId)

    /**
     * The arguments are passed in a different order from the parameters: configuration first, then
     * logger, cache, interceptors and client.
     */
    @Singleton
    @Provides
    fun provideRetrofitAdapter(
        calnovoLoggerRepository: LoggingController,
        apiConfiguration: CalnovoApiConfiguration,
        networkCache: NetworkCache,
        authInterceptors: AuthInterceptors,
        okHttpClient: OkHttpClient
    ): RetrofitAdapter =
        RetrofitAdapter(
            apiConfiguration,
            calnovoLoggerRepository,
            networkCache,
            authInterceptors,
            okHttpClient
        )

    /**
     * A single dispatcher holder shared by ContentManager and AuthManager.
     */
    @Singleton
    @Provides
    fun provideCoroutineDispatchers(): CoroutineDispatchers =
        CoroutineDispatchers()

    /**
     * MODE_PRIVATE limits the file to this app. UserRepository is the only consumer of it in this
     * module.
     */
    @Singleton
    @Provides
    fun providePreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)

    /**
     * JvmName sets the JVM name of this internal method explicitly. Renaming it changes the name
     * that JVM-side callers must use.
     */
    @Singleton
    @Provides
    @JvmName("provideEncryptedPreferences\$reader_release")
    internal fun provideEncryptedPreferences(application: Application): EncryptedPreferences {
        return EncryptedPreferencesImpl(application)
    }

    /**
     * UserRepository feeds most repositories and interactors here, including the PDF password,
     * issue, bookmark and article layers.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        sharedPreferences: SharedPreferences,
        calnovoConfiguration: CalnovoConfiguration
    ): UserRepository =
        UserRepositoryImpl(sharedPreferences, calnovoConfiguration)

    /**
     * A client built with builder defaults. Interceptors and caching reach the network stack
     * separately, through RetrofitAdapter.
     */
    @Singleton
    @Provides
    @JvmName("provideDefaultHttpClient\$reader_release")
    internal fun provideDefaultHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .build()

    /**
     * Four providers here each call createApi for CalnovoApi themselves: the PDF password, issue,
     * bookmark and article repositories.
     */
    @Singleton
    @Provides
    fun providePdfPasswordRepository(
        retrofitAdapter: RetrofitAdapter,
        userRepository: UserRepository,
        encryptedPreferences: EncryptedPreferences
    ): PdfPasswordRepository =
        PdfPasswordRepositoryImpl(
            retrofitAdapter.createApi(CalnovoApi::class.java),
            userRepository,
            encryptedPreferences
        )

    /**
     * The method name says reader, but Dagger binds by return type, so this is the
     * IssueDownloaderInteractor used by ReaderManager and ContentManager.
     */
    @Singleton
    @Provides
    fun provideIssueReaderInteractor(
        issueRepository: IssueRepository,
        userRepository: UserRepository,
        downloadIssueRequestFactory: DownloadIssueRequestFactory,
        downloadServiceInteractor: DownloadServiceInteractor,
        pdfPasswordRepository: PdfPasswordRepository
    ): IssueDownloaderInteractor =
        IssueDownloaderInteractor(
            issueRepository,
            userRepository,
            downloadIssueRequestFactory,
            downloadServiceInteractor,
            pdfPasswordRepository
        )

    /**
     * The constructor takes the database repository third and the preferences fourth, so the
     * argument order differs from the parameter order. Requesting this pulls in the preferences,
     * engine and bookmark chains.
     */
    @Singleton
    @Provides
    fun provideCalnovoContent(
        downloadServiceInteractor: DownloadServiceInteractor,
        issueDownloaderInteractor: IssueDownloaderInteractor,
        preferences: CalnovoProPreferences,
        bookmarkInteractor: BookmarkInteractor,
        sdkContentProvider: SdkContentProvider,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository,
        coroutineDispatchers: CoroutineDispatchers,
        eventManager: EventManager
    ): CalnovoProContent =
        ContentManager(
            downloadServiceInteractor,
            issueDownloaderInteractor,
            databaseRepository,
            preferences,
            sdkContentProvider,
            fileSystemRepository,
            bookmarkInteractor,
            coroutineDispatchers,
            eventManager
        )

    @Singleton
    @Provides
    fun provideConnectivityRepository(application: Application): ConnectivityRepository {
        return ConnectivityRepositoryImpl(application)
    }

    /**
     * PreferencesManager depends on CalnovoProEngine, and BookmarkInteractor depends on
     * CalnovoProPreferences, so these three must not come to depend back on each other or Dagger
     * reports a cycle.
     */
    @Singleton
    @Provides
    fun provideCalnovoPreferences(
        userRepository: UserRepository,
        connectivityRepository: ConnectivityRepository,
        calnovoProEngine: CalnovoProEngine,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        configuration: CalnovoConfiguration
    ): CalnovoProPreferences =
        PreferencesManager(
            userRepository,
            connectivityRepository,
            configuration,
            calnovoProEngine,
            calnovoAnalyticsRepository
        )

    /**
     * AuthManager reaches the bookmark layer, and through it CalnovoProPreferences and
     * CalnovoProEngine, so building auth builds those as well.
     */
    @Singleton
    @Provides
    fun provideCalnovoAuth(
        userRepository: UserRepository,
        downloadServiceInteractor: DownloadServiceInteractor,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        bookmarkInteractor: BookmarkInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): CalnovoProAuth =
        AuthManager(
            userRepository,
            downloadServiceInteractor,
            calnovoAnalyticsRepository,
            bookmarkInteractor,
            coroutineDispatchers
        )

    /**
     * EngineManager wraps only DownloadServiceInteractor, which keeps it at the bottom of the
     * preferences, engine and bookmark chain described above.
     */
    @Singleton
    @Provides
    fun provideCalnovoEngine(downloadServiceInteractor: DownloadServiceInteractor): CalnovoProEngine =
        EngineManager(downloadServiceInteractor)

    /**
     * Request construction depends on reader configuration alone.
     */
    @Singleton
    @Provides
    fun provideDownloadIssueRequestFactory(
        readerConfigurationRepository: ReaderConfigurationRepository
    ): DownloadIssueRequestFactory =
        DownloadIssueRequestFactory(readerConfigurationRepository)

    @Singleton
    @Provides
    fun provideFileSystemRepository(application: Application): FileSystemRepository {
        return FileSystemRepositoryImpl(application)
    }

    /**
     * Unlike the project-id consumers, the issue repository is keyed with the configuration's
     * applicationId.
     */
    @Singleton
    @Provides
    fun issueRepository(
        retrofitAdapter: RetrofitAdapter,
        apiConfiguration: CalnovoApiConfiguration
    ): IssueRepository {
        return IssueRepositoryImpl(
            retrofitAdapter.createApi(CalnovoApi::class.java),
            apiConfiguration.applicationId
        )
    }

    /**
     * The name mentions featured articles, but the binding is ArticleReaderInteractor, built only
     * from user and file-system repositories.
     */
    @Singleton
    @Provides
    fun provideFeaturedArticleInteractor(
        userRepository: UserRepository,
        fileSystemRepository: FileSystemRepository
    ): ArticleReaderInteractor =
        ArticleReaderInteractor(
            userRepository,
            fileSystemRepository
        )

    /**
     * Combines the issue and article network repositories with local files for the article
     * screens.
     */
    @Singleton
    @Provides
    fun provideArticleInteractor(
        userRepository: UserRepository,
        issueRepository: IssueRepository,
        articleRepository: ArticleRepository,
        fileSystemRepository: FileSystemRepository
    ): ArticleInteractor =
        ArticleInteractor(
            userRepository,
            issueRepository,
            articleRepository,
            fileSystemRepository
        )

    /**
     * HtmlRepository feeds HtmlCleanerInteractor, which feeds ReaderSearchRepository. Search
     * results therefore pass through this cleaner.
     */
    @Singleton
    @Provides
    fun provideHtmlRepository(): HtmlRepository = HtmlRepositoryImpl()

    @Singleton
    @Provides
    fun provideHtmlCleanerInteractor(html: HtmlRepository): HtmlCleanerInteractor =
        HtmlCleanerInteractor(html)

    /**
     * One search repository is shared by the downloader engine, ReaderManager and
     * SdkContentProvider.
     */
    @Singleton
    @Provides
    fun provideSearchRepository(
        htmlCleaner: HtmlCleanerInteractor,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository
    ): ReaderSearchRepository =
        ReaderSearchRepositoryImpl(htmlCleaner, databaseRepository, fileSystemRepository)

    /**
     * Receives only the project id, not the whole CalnovoApiConfiguration.
     */
    @Singleton
    @Provides
    fun provideBookmarkInteractor(
        userRepository: UserRepository,
        databaseRepository: DatabaseRepository,
        bookmarkNetworkRepository: BookmarkNetworkRepository,
        fileSystemRepository: FileSystemRepository,
        calnovoPreferencesManager: CalnovoProPreferences,
        apiConfiguration: CalnovoApiConfiguration
    ): BookmarkInteractor =
        BookmarkInteractor(
            userRepository,
            databaseRepository,
            bookmarkNetworkRepository,
            fileSystemRepository,
            calnovoPreferencesManager,
            apiConfiguration.projectId
        )

    /**
     * The default of null applies only to direct Kotlin calls. Dagger always passes whatever it
     * resolves for LanguageIdentifier.
     */
    @Singleton
    @Provides
    fun provideLanguageIdentifierManager(
        app: Application,
        languageIdentifier: LanguageIdentifier? = null
    ): LanguageIdentifierManager =
        LanguageIdentifierManager(app, languageIdentifier)

    /**
     * Reads CalnovoPro at call time. The !! turns an unset apiConfiguration into a
     * NullPointerException, so CalnovoPro must be configured before any caller reaches this.
     */
    fun provideApiConfiguration(): CalnovoApiConfiguration =
        CalnovoPro.apiConfiguration!!

    /**
     * Like the method above, this is not a Dagger binding and throws when CalnovoPro has no
     * configuration.
     */
    fun provideConfiguration(): CalnovoConfiguration =
        CalnovoPro.configuration!!

    /**
     * Unlike the two methods above, this returns null instead of throwing when nothing is set.
     */
    fun provideLanguageIdentifier(): LanguageIdentifier? =
        CalnovoPro.languageIdentifier

    /**
     * Built on the Application context, like the launcher and repositories, rather than on an
     * Activity.
     */
    @Singleton
    @Provides
    fun provideSdkNavigator(application: Application): SdkNavigator =
        SdkNavigatorImpl(application)

    /**
     * Takes the same project id that the logger and BookmarkInteractor receive.
     */
    @Singleton
    @Provides
    fun getDatabaseHelper(
        application: Application,
        apiConfiguration: CalnovoApiConfiguration
    ): DatabaseHelper =
        DatabaseHelper(application, apiConfiguration.projectId)

    /**
     * The content provider shares its three repositories with the downloader engine.
     */
    @Singleton
    @Provides
    fun getSdkContentProvider(
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository,
        searchRepository: ReaderSearchRepository
    ): SdkContentProvider =
        SdkContentProviderImpl(databaseRepository, fileSystemRepository, searchRepository)

    /**
     * Holds the Application context only.
     */
    @Singleton
    @Provides
    fun provideNotificationRepository(
        application: Application
    ): NotificationRepository = NotificationRepositoryImpl(application)

    /**
     * The bookmark network layer also needs UserRepository, unlike the article repository, which
     * takes only the API.
     */
    @Singleton
    @Provides
    fun bookmarkRepository(
        retrofitAdapter: RetrofitAdapter,
        userRepository: UserRepository
    ): BookmarkNetworkRepository =
        BookmarkNetworkRepositoryImpl(
            retrofitAdapter.createApi(CalnovoApi::class.java),
            userRepository
        )

    /**
     * The only network repository built from the API alone.
     */
    @Singleton
    @Provides
    fun articleRepository(
        retrofitAdapter: RetrofitAdapter
    ): ArticleRepository =
        ArticleRepositoryImpl(retrofitAdapter.createApi(CalnovoApi::class.java))

    /**
     * One instance is shared by four consumers: IssueDownloaderInteractor, ContentManager,
     * AuthManager and EngineManager. It starts downloads through DownloaderLauncher.
     */
    @Singleton
    @Provides
    fun provideDownloadServiceInteractor(
        connectivityRepository: ConnectivityRepository,
        downloaderLauncher: DownloaderLauncher,
        readerConfigurationRepository: ReaderConfigurationRepository
    ): DownloadServiceInteractor =
        DownloadServiceInteractor(
            connectivityRepository,
            downloaderLauncher,
            readerConfigurationRepository
        )
}
