/*
 * Builds a LibrarySyncManager from the Application and SharedPreferences through
 * AppModule.provideSyncLibraryServiceRepository$app_release. get() resolves the Application
 * provider before the preferences provider, matching the static method's parameter order, then
 * delegates. The static method rejects a null result with a NullPointerException.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import com.calnovo.app.library.domain.LibrarySyncManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncLibraryServiceRepositoryFactory implements Factory<LibrarySyncManager> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Queried only inside get(), so preferences are not obtained when the factory is built.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public SyncLibraryServiceRepositoryFactory(AppModule module,
            Provider<Application> applicationProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public LibrarySyncManager get() {
        return provideSyncLibraryServiceRepository$app_release(module, applicationProvider.get(), sharedPreferencesProvider.get());
    }

    public static SyncLibraryServiceRepositoryFactory create(AppModule module,
            Provider<Application> applicationProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SyncLibraryServiceRepositoryFactory(module, applicationProvider, sharedPreferencesProvider);
    }

    /**
     * Public and static, so the manager can be built from a module, an Application and
     * SharedPreferences directly, skipping the providers.
     */
    public static LibrarySyncManager provideSyncLibraryServiceRepository$app_release(AppModule instance,
            Application application, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideSyncLibraryServiceRepository$app_release(application, sharedPreferences));
    }
}
