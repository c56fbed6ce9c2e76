/*
 * Assembles a PushNotificationManager from the Application, its Resources and a
 * NotificationManagerCompat through AppModule.providePushNotificationManager$app_release. get()
 * resolves the three providers in argument order (application, resources, then the notification
 * manager) and passes them to the static provide method, which rejects a null result. The
 * NotificationManagerCompat input is the same type NotificationManagerCompatFactory produces.
 * Nothing is stored between calls, so each get() asks all three providers and the module again.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;

import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notifications.PushNotificationManager;

public final class PushNotificationManagerFactory implements Factory<PushNotificationManager> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Held as a Provider rather than an instance, so the notification manager is only obtained
     * when get() runs.
     */
    private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

    public PushNotificationManagerFactory(AppModule module,
            Provider<Application> applicationProvider, Provider<Resources> resourcesProvider,
            Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.resourcesProvider = resourcesProvider;
        this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    }

    @Override
    public PushNotificationManager get() {
        return providePushNotificationManager$app_release(module, applicationProvider.get(), resourcesProvider.get(), notificationManagerCompatProvider.get());
    }

    public static PushNotificationManagerFactory create(AppModule module,
            Provider<Application> applicationProvider, Provider<Resources> resourcesProvider,
            Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
        return new PushNotificationManagerFactory(module, applicationProvider, resourcesProvider, notificationManagerCompatProvider);
    }

    public static PushNotificationManager providePushNotificationManager$app_release(AppModule instance,
            Application application, Resources resources,
            NotificationManagerCompat notificationManagerCompat) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePushNotificationManager$app_release(application, resources, notificationManagerCompat));
    }
}
