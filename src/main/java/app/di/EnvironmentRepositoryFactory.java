/*
 * Yields EnvironmentInfo by handing the Application to
 * AppModule.provideEnvironmentRepository$app_release. get() fetches the Application lazily from
 * baseApplicationProvider, then calls the static provide method. A caller that already holds the
 * module and an Application can use that static method directly without building a factory.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import app.environment.EnvironmentInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentRepositoryFactory implements Factory<EnvironmentInfo> {
    private final AppModule module;

    private final Provider<Application> baseApplicationProvider;

    public EnvironmentRepositoryFactory(AppModule module,
            Provider<Application> baseApplicationProvider) {
        this.module = module;
        this.baseApplicationProvider = baseApplicationProvider;
    }

    @Override
    public EnvironmentInfo get() {
        return provideEnvironmentRepository$app_release(module, baseApplicationProvider.get());
    }

    public static EnvironmentRepositoryFactory create(AppModule module,
            Provider<Application> baseApplicationProvider) {
        return new EnvironmentRepositoryFactory(module, baseApplicationProvider);
    }

    public static EnvironmentInfo provideEnvironmentRepository$app_release(AppModule instance,
            Application baseApplication) {
        // Throws a NullPointerException if the module returns null, so EnvironmentInfo is never
        // injected as null.
        return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentRepository$app_release(baseApplication));
    }
}
