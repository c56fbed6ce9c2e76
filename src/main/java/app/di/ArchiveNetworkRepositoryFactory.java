package app.di;

import javax.inject.Provider;

import app.network.api.ArchiveService;
import app.network.api.CydenexService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Maps a CydenexService to an ArchiveService through the module, so the archive side depends on
 * the cydenex service being resolvable first.
 */
public final class ArchiveNetworkRepositoryFactory implements Factory<ArchiveService> {
    private final AppModule module;

    private final Provider<CydenexService> newsstandsServiceProvider;

    public ArchiveNetworkRepositoryFactory(AppModule module,
            Provider<CydenexService> newsstandsServiceProvider) {
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
    }

    @Override
    public ArchiveService get() {
        // The cydenex service is fetched on every call; no instance is kept between get() calls.
        return provideArchiveNetworkRepository$app_release(module, newsstandsServiceProvider.get());
    }

    public static ArchiveNetworkRepositoryFactory create(AppModule module,
            Provider<CydenexService> newsstandsServiceProvider) {
        return new ArchiveNetworkRepositoryFactory(module, newsstandsServiceProvider);
    }

    public static ArchiveService provideArchiveNetworkRepository$app_release(AppModule instance,
            CydenexService newsstandsService) {
        // Rejects a null return from the module so that consumers always receive an
        // ArchiveService.
        return Preconditions.checkNotNullFromProvides(instance.provideArchiveNetworkRepository$app_release(newsstandsService));
    }
}
