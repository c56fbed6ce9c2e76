/*
 * Supplies a NotificationManagerCompat by passing the Application to
 * AppModule.provideNotificationManagerCompat$app_release. The type produced here is one of the
 * inputs PushNotificationManagerFactory requests. get() resolves the Application on each call and
 * holds no instance.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public NotificationManagerCompatFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NotificationManagerCompat get() {
        return provideNotificationManagerCompat$app_release(module, applicationProvider.get());
    }

    public static NotificationManagerCompatFactory create(AppModule module,
            Provider<Application> applicationProvider) {
        return new NotificationManagerCompatFactory(module, applicationProvider);
    }

    public static NotificationManagerCompat provideNotificationManagerCompat$app_release(AppModule instance,
            Application application) {
        // A null from the module is turned into a NullPointerException before it can be injected.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat$app_release(application));
    }
}
