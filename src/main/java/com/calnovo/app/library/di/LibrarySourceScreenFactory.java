/*
 * Supplies the library source screen string for injection. get() takes the Application from its
 * provider and passes it to LibraryModule's provideLibrarySourceScreen. The static method allows
 * the same call without a factory instance.
 */
package com.calnovo.app.library.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibrarySourceScreenFactory implements Factory<String> {
  private final Provider<Application> contextProvider;

  public LibrarySourceScreenFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Application is read from the provider on every get(), so no string is cached here.
    return provideLibrarySourceScreen(contextProvider.get());
  }

  public static LibrarySourceScreenFactory create(Provider<Application> contextProvider) {
    return new LibrarySourceScreenFactory(contextProvider);
  }

  public static String provideLibrarySourceScreen(Application context) {
    // Preconditions.checkNotNullFromProvides checks the module's result, so a null screen name from the module fails
    // here.
    return Preconditions.checkNotNullFromProvides(LibraryModule.Companion.provideLibrarySourceScreen(context));
  }
}
