/*
 * Builds LibraryPreferences from SharedPreferences and a ConfigurationRepository via
 * AppModule.provideLibraryConfigurationRepository$app_release. get() resolves the preferences
 * provider first and the configuration provider second. Any failure in the first provider
 * therefore happens before the second is touched. The static method is the one path to the module
 * and rejects a null result with a NullPointerException.
 */
package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.calnovo.app.library.domain.LibraryPreferences;
import configuration.ConfigurationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryConfigurationRepositoryFactory implements Factory<LibraryPreferences> {
    private final AppModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public LibraryConfigurationRepositoryFactory(AppModule module,
            Provider<SharedPreferences> preferencesProvider,
            Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public LibraryPreferences get() {
        // Both providers are asked again on every call; whether they return shared instances
        // depends on how those providers behave, not on this class.
        return provideLibraryConfigurationRepository$app_release(module, preferencesProvider.get(), configurationRepositoryProvider.get());
    }

    public static LibraryConfigurationRepositoryFactory create(AppModule module,
            Provider<SharedPreferences> preferencesProvider,
            Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new LibraryConfigurationRepositoryFactory(module, preferencesProvider, configurationRepositoryProvider);
    }

    public static LibraryPreferences provideLibraryConfigurationRepository$app_release(
            AppModule instance, SharedPreferences preferences,
            ConfigurationRepository configurationRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryConfigurationRepository$app_release(preferences, configurationRepository));
    }
}
