/*
 * Provides RecentSearchHistory by passing the Application, named context here, to
 * AppModule.provideRecentSearchRepository. get() resolves the Application on each call and
 * delegates to the static method, which turns a null module result into a NullPointerException.
 * The factory stores only the module and the provider.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import com.calnovo.app.search.main.domain.RecentSearchHistory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentSearchRepositoryFactory implements Factory<RecentSearchHistory> {
    private final AppModule module;

    private final Provider<Application> contextProvider;

    public RecentSearchRepositoryFactory(AppModule module, Provider<Application> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RecentSearchHistory get() {
        return provideRecentSearchRepository(module, contextProvider.get());
    }

    public static RecentSearchRepositoryFactory create(AppModule module,
            Provider<Application> contextProvider) {
        // create only wraps the constructor, so either can be used to build the factory.
        return new RecentSearchRepositoryFactory(module, contextProvider);
    }

    public static RecentSearchHistory provideRecentSearchRepository(AppModule instance,
            Application context) {
        return Preconditions.checkNotNullFromProvides(instance.provideRecentSearchRepository(context));
    }
}
