/*
 * Supplies a CalnovoSdkRepository: get() calls the static provide method, which asks
 * AppModule.provideCalnovoSdkRepository$app_release and throws a NullPointerException on a null
 * result. The factory keeps no instance, so each get() asks the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository;

/**
 * Needs only the module; ReaderConfigurationRepositoryFactory consumes the CalnovoSdkRepository this
 * produces.
 */
public final class SdkRepositoryFactory implements Factory<CalnovoSdkRepository> {
    private final AppModule module;

    public SdkRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CalnovoSdkRepository get() {
        return provideCalnovoSdkRepository$app_release(module);
    }

    public static SdkRepositoryFactory create(AppModule module) {
        return new SdkRepositoryFactory(module);
    }

    public static CalnovoSdkRepository provideCalnovoSdkRepository$app_release(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCalnovoSdkRepository$app_release());
    }
}
