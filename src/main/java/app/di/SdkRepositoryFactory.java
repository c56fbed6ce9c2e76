package app.di;

import injection.Factory;
import injection.Preconditions;
import reader.SdkRepository;

/**
 * Needs only the module; ReaderConfigurationRepositoryFactory consumes the SdkRepository this
 * produces.
 */
public final class SdkRepositoryFactory implements Factory<SdkRepository> {
    private final AppModule module;

    public SdkRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SdkRepository get() {
        return provideCalnovoSdkRepository$app_release(module);
    }

    public static SdkRepositoryFactory create(AppModule module) {
        return new SdkRepositoryFactory(module);
    }

    public static SdkRepository provideCalnovoSdkRepository$app_release(AppModule instance) {
        // Fails fast on a null return so reader configuration never receives a missing SDK
        // repository.
        return Preconditions.checkNotNullFromProvides(instance.provideCalnovoSdkRepository$app_release());
    }
}
