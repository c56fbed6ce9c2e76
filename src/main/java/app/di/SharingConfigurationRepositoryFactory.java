/*
 * Produces a SharingOriginListener from SharedPreferences by way of
 * AppModule.provideSharingConfigurationRepository$app_release. get() reads the preferences
 * provider on each call and delegates to the static method, where a null from the module becomes a
 * NullPointerException. The factory holds only the module and the provider and carries no other
 * state.
 */
package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.sharing.SharingOriginListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharingConfigurationRepositoryFactory implements Factory<SharingOriginListener> {
    private final AppModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    public SharingConfigurationRepositoryFactory(AppModule module,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SharingOriginListener get() {
        return provideSharingConfigurationRepository$app_release(module, preferencesProvider.get());
    }

    public static SharingConfigurationRepositoryFactory create(AppModule module,
            Provider<SharedPreferences> preferencesProvider) {
        return new SharingConfigurationRepositoryFactory(module, preferencesProvider);
    }

    public static SharingOriginListener provideSharingConfigurationRepository$app_release(AppModule instance,
            SharedPreferences preferences) {
        // Public and static, so a listener can be built from a module and SharedPreferences
        // directly, without a factory instance.
        return Preconditions.checkNotNullFromProvides(instance.provideSharingConfigurationRepository$app_release(preferences));
    }
}
