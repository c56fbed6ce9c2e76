/*
 * Supplies a LibrarySyncView for injection. get() takes the Service from its provider and passes
 * it to LibrarySyncServiceModule's provideView. The static provideView allows the same call
 * without building a factory.
 */
package com.calnovo.app.library.di;

import android.app.Service;

import com.calnovo.app.library.presentation.view.LibrarySyncView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryServiceViewFactory implements Factory<LibrarySyncView> {
  private final Provider<Service> serviceProvider;

  public LibraryServiceViewFactory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LibrarySyncView get() {
    // The service is fetched from the provider on each call to get().
    return provideView(serviceProvider.get());
  }

  public static LibraryServiceViewFactory create(Provider<Service> serviceProvider) {
    return new LibraryServiceViewFactory(serviceProvider);
  }

  public static LibrarySyncView provideView(Service service) {
    // Preconditions.checkNotNullFromProvides checks the view from the module, so it is expected never to be null.
    return Preconditions.checkNotNullFromProvides(LibrarySyncServiceModule.Companion.provideView(service));
  }
}
