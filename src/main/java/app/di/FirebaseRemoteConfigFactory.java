/*
 * Supplies FirebaseRemoteConfig with no input beyond the module: get() calls
 * AppModule.provideFirebaseRemoteConfig$app_release and fails with a NullPointerException if it
 * returns null. Nothing is cached in the factory itself.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
    private final AppModule module;

    public FirebaseRemoteConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FirebaseRemoteConfig get() {
        return provideFirebaseRemoteConfig$app_release(module);
    }

    public static FirebaseRemoteConfigFactory create(AppModule module) {
        return new FirebaseRemoteConfigFactory(module);
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig$app_release(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig$app_release());
    }
}
