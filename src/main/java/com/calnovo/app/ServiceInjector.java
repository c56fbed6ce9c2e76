/*
 * Declares the service-scoped Hilt component: ServiceComponentBuilder binds a Service and build
 * returns the component, whose inject methods fill the @Inject members of the app's two services;
 * it also implements the SDK's DownloaderService injector.
 */
package com.calnovo.app;

import android.app.Service;

import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.home.service.HomeRefreshServiceInjector;
import com.calnovo.app.library.presentation.service.LibrarySyncService;
import com.calnovo.app.library.presentation.service.LibrarySyncServiceInjector;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_GeneratedInjector;

/**
 * Service-level component that injects the app and SDK services.
 */
public abstract class ServiceInjector
        implements
        HomeRefreshServiceInjector,
        LibrarySyncServiceInjector,
        DownloaderService_GeneratedInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
    @Override
    public abstract void injectHomeRefreshService(HomeRefreshService service);

    @Override
    public abstract void injectLibrarySyncService(LibrarySyncService service);

    /**
     * SingletonInjector.serviceComponentBuilder returns this type; service(...) must be called
     * before build().
     */
    interface ServiceComponentBuilder
            extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {

        @Override
        dagger.hilt.android.components.ServiceComponent build();

        /**
         * Binds the service so service-scoped bindings can use it.
         */
        @Override
        dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
    }
}
