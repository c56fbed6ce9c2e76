/*
 * Factory methods for the app's shared services. Each one either constructs a new object from its
 * arguments or returns a framework singleton, so the graph that calls them decides lifetime and
 * sharing. The backend host and the project, application and directory ids come from this app's
 * resources. Several repositories get the same SharedPreferences and ConfigurationRepository
 * passed in.
 */
package app.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import com.calnovo.app.library.data.LibraryPreferencesRepository;
import com.calnovo.app.library.data.LibrarySyncConnector;
import com.calnovo.app.library.domain.LibraryPreferences;
import com.calnovo.app.library.domain.LibrarySyncManager;
import com.calnovo.app.reader.data.CalnovoSdkDataSource;
import com.calnovo.app.reader.data.ReaderConfigurationRepositoryImpl2;
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository;
import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2;
import com.calnovo.app.search.main.domain.RecentSearchHistory;
import com.calnovo.auth.data.remote.AuthInterceptors;
import com.calnovo.services.service.ArchiveNetworkServiceImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ten.stereophilemag.R;

import app.api.ApiModule;
import app.database.migration2.AppDatabaseHelper;
import app.environment.ApplicationEnvironmentInfo;
import app.environment.EnvironmentInfo;
import app.network.api.ArchiveService;
import app.network.api.CydenexService;
import app.search.suggestions.RecentSearchHistoryImpl;
import app.sharing.SharingOriginListener;
import configuration.ConfigurationRepository;
import device.info.AppInformation;
import logging.LoggingController;
import notifications.PushNotificationManager;
import okhttp3.OkHttpClient;
import reflection.ClassInstantiator;
import shortcuts.LastReadIssueShortcutManager;
import shortcuts.LastReadIssueShortcuts;

/**
 * Application-wide bindings of the app: repositories, the backend adapter and the ids of this
 * app's project, application and directory, read from the app's resources.
 */
public class AppModule {

    /**
     * The device-information reader needs the Application for system services and package data.
     */
    public AppInformation provideAppInformationRepository(Application application) {
        return new AppInformationRepository(application);
    }

    /**
     * Wraps the CydenexService in the archive implementation, exposed as ArchiveService.
     */
    public ArchiveService provideArchiveNetworkRepository$app_release(CydenexService newsstandsService) {
        return new ArchiveNetworkServiceImpl(newsstandsService);
    }

    /**
     * Constructing the helper does not open the database; onCreate or onUpgrade runs on its first
     * open.
     */
    public AppDatabaseHelper getDatabaseHelper$app_release(Application application) {
        return new AppDatabaseHelper(application);
    }

    public EnvironmentInfo provideEnvironmentRepository$app_release(Application baseApplication) {
        return new ApplicationEnvironmentInfo(baseApplication);
    }

    /**
     * Returns Firebase Remote Config for the default Firebase app, which must already be
     * initialized.
     */
    public FirebaseRemoteConfig provideFirebaseRemoteConfig$app_release() {
        return FirebaseRemoteConfig.getInstance();
    }

    /**
     * The last-read-issue launcher shortcuts are managed with the Application context.
     */
    public LastReadIssueShortcuts provideLauncherShortcutsRepository(Application context) {
        return new LastReadIssueShortcutManager(context);
    }

    /**
     * Note the argument order: the repository takes the configuration before the preferences.
     */
    public LibraryPreferences provideLibraryConfigurationRepository$app_release(
            SharedPreferences preferences, ConfigurationRepository configurationRepository) {
        return new LibraryPreferencesRepository(configurationRepository, preferences);
    }

    public NotificationManagerCompat provideNotificationManagerCompat$app_release(
            Application application) {
        // Wraps the system notification service for the application context.
        return NotificationManagerCompat.from(application);
    }

    public PushNotificationManager providePushNotificationManager$app_release(
            Application application, Resources resources,
            NotificationManagerCompat notificationManagerCompat) {
        // The push manager gets the application, its resources and the compat notification manager
        // from the graph.
        return new PushNotificationManager(application, resources, notificationManagerCompat);
    }

    public ReaderConfigurationRepository2 provideReaderConfigurationRepository$app_release(
            ConfigurationRepository configurationRepository, ContentResolver contentResolver,
            SharedPreferences preferences, CalnovoSdkRepository sdkRepository) {
        return new ReaderConfigurationRepositoryImpl2(configurationRepository, contentResolver,
                preferences, sdkRepository);
    }


    public RecentSearchHistory provideRecentSearchRepository(Application context) {
        return new RecentSearchHistoryImpl(context);
    }

    /**
     * A plain ClassInstantiator with no configuration.
     */
    public ClassInstantiator providesReflectionManager$app_release() {
        return new ClassInstantiator();
    }

    /**
     * The app's backend adapter, on the host named by the zenith_host resource.
     */
    public ApiModule provideRetrofitAdapter$app_release(Application application,
            LoggingController loggerRepository, AuthInterceptors authInterceptors,
            OkHttpClient okHttpClient) {
        // The host is read from the zenith_host string resource on each call, and the same
        // OkHttpClient and auth interceptors go to the adapter.
        return new ApiModule(application.getString(R.string.zenith_host), loggerRepository,
                application, authInterceptors, okHttpClient);
    }

    public CalnovoSdkRepository provideCalnovoSdkRepository$app_release() {
        return new CalnovoSdkDataSource();
    }

    public SharingOriginListener provideSharingConfigurationRepository$app_release(
            SharedPreferences preferences) {
        return new SharingConfigurationRepository(preferences);
    }


    public LibrarySyncManager provideSyncLibraryServiceRepository$app_release(
            Application application, SharedPreferences sharedPreferences) {
        // The library sync connector gets the Application and the user preferences passed in.
        return new LibrarySyncConnector(application, sharedPreferences);
    }

    /**
     * Resources.getInteger throws Resources.NotFoundException if the integer is absent, so the
     * project, application and directory ids read here and below must be defined in the app's
     * resources.
     */
    public int provideProjectId$app_release(Context context) {
        return context.getResources().getInteger(R.integer.zenith_project_id);
    }

    public int provideApplicationId$app_release(Context context) {
        return context.getResources().getInteger(R.integer.zenith_application_id);
    }

    public int provideDirectoryId$app_release(Context context) {
        return context.getResources().getInteger(R.integer.zenith_directory_id);
    }
}
