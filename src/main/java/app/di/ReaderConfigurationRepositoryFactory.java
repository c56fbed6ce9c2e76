/*
 * Builds a ReaderConfigurationRepository2 from a ConfigurationRepository, a ContentResolver,
 * SharedPreferences and a CalnovoSdkRepository, all handed to
 * AppModule.provideReaderConfigurationRepository$app_release. get() resolves the four providers in
 * constructor order and passes the results straight to the static provide method. The module
 * method's result must be non-null; otherwise a NullPointerException is thrown before anything is
 * injected.
 */
package app.di;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import javax.inject.Provider;

import configuration.ConfigurationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2;
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository;

/**
 * Assembles ReaderConfigurationRepository2 from four dependencies, including the CalnovoSdkRepository
 * bound by SdkRepositoryFactory, so that binding must also be present.
 */
public final class ReaderConfigurationRepositoryFactory implements Factory<ReaderConfigurationRepository2> {
    private final AppModule module;

    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Resolved last in get(), after the configuration, content resolver and preferences, so a
     * failure here only surfaces once the other three have been obtained.
     */
    private final Provider<CalnovoSdkRepository> calnovoSdkRepositoryProvider;

    public ReaderConfigurationRepositoryFactory(AppModule module,
            Provider<ConfigurationRepository> configurationRepositoryProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<CalnovoSdkRepository> calnovoSdkRepositoryProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.preferencesProvider = preferencesProvider;
        this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
    }

    @Override
    public ReaderConfigurationRepository2 get() {
        // All four providers are queried on every call, so this factory keeps no reader
        // configuration of its own between calls.
        return provideReaderConfigurationRepository$app_release(module, configurationRepositoryProvider.get(), contentResolverProvider.get(), preferencesProvider.get(), calnovoSdkRepositoryProvider.get());
    }

    public static ReaderConfigurationRepositoryFactory create(AppModule module,
            Provider<ConfigurationRepository> configurationRepositoryProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<CalnovoSdkRepository> calnovoSdkRepositoryProvider) {
        return new ReaderConfigurationRepositoryFactory(module, configurationRepositoryProvider, contentResolverProvider, preferencesProvider, calnovoSdkRepositoryProvider);
    }

    /**
     * Public and static, so code that already holds the module and the four values can build the
     * repository without a factory instance or any providers.
     */
    public static ReaderConfigurationRepository2 provideReaderConfigurationRepository$app_release(
            AppModule instance, ConfigurationRepository configurationRepository,
            ContentResolver contentResolver, SharedPreferences preferences,
            CalnovoSdkRepository sdkRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideReaderConfigurationRepository$app_release(configurationRepository, contentResolver, preferences, sdkRepository));
    }
}
