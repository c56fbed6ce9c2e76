/*
 * Provides LastReadIssueShortcuts built from the Application, which is passed under the parameter
 * name context. get() reads contextProvider, then calls the static provide method. That method
 * delegates to AppModule.provideLauncherShortcutsRepository and turns a null result into a
 * NullPointerException.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import shortcuts.LastReadIssueShortcuts;

public final class LauncherShortcutsRepositoryFactory implements Factory<LastReadIssueShortcuts> {
    private final AppModule module;

    /**
     * Typed as Application rather than a general Context, so only the application object can be
     * handed to the module.
     */
    private final Provider<Application> contextProvider;

    public LauncherShortcutsRepositoryFactory(AppModule module,
            Provider<Application> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LastReadIssueShortcuts get() {
        return provideLauncherShortcutsRepository(module, contextProvider.get());
    }

    public static LauncherShortcutsRepositoryFactory create(AppModule module,
            Provider<Application> contextProvider) {
        return new LauncherShortcutsRepositoryFactory(module, contextProvider);
    }

    public static LastReadIssueShortcuts provideLauncherShortcutsRepository(AppModule instance,
            Application context) {
        return Preconditions.checkNotNullFromProvides(instance.provideLauncherShortcutsRepository(context));
    }
}
