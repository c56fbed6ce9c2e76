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
        rj.d_2,
        xj.a_2 {
    /**
     * Fills the injectable fields of the home refresh service.
     */
    @Override
    public abstract void injectHomeRefreshService(HomeRefreshService service);

    /**
     * Fills the injectable fields of the library sync service.
     */
    @Override
    public abstract void injectLibrarySyncService(LibrarySyncService service);

    /**
     * Builder that binds the concrete service; service must be called before build, once per
     * service instance.
     */
    interface ServiceComponentBuilder
            extends uj.d_2 {

        @Override
        rj.d_2 build();

        @Override
        uj.d_2 service(Service service);
    }
}
