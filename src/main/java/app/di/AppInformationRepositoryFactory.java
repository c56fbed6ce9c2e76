/*
 * Supplies an AppInformation object for injection by passing the Application from its provider
 * into AppModule.provideAppInformationRepository. get() resolves the Application and delegates to
 * the static provide method. No result is cached here, so each get() call asks the module again.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import device.info.AppInformation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInformationRepositoryFactory implements Factory<AppInformation> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public AppInformationRepositoryFactory(AppModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppInformation get() {
        return provideAppInformationRepository(module, applicationProvider.get());
    }

    public static AppInformationRepositoryFactory create(AppModule module,
            Provider<Application> applicationProvider) {
        return new AppInformationRepositoryFactory(module, applicationProvider);
    }

    public static AppInformation provideAppInformationRepository(AppModule instance,
            Application application) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null AppInformation never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideAppInformationRepository(application));
    }
}
