/*
 * Supplies a ConnectivityReceiver for injection: get() takes the Service from its provider and
 * passes it to HomeServiceModule.Companion.provideReceiver, whose result must not be null.
 */
package com.calnovo.app.home.di;

import android.app.Service;

import app.network.connectivity.ConnectivityReceiver;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceReceiverFactory implements Factory<ConnectivityReceiver> {
  private final Provider<Service> serviceProvider;

  public ServiceReceiverFactory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceReceiverFactory create(Provider<Service> serviceProvider) {
    return new ServiceReceiverFactory(serviceProvider);
  }

  public static ConnectivityReceiver provideReceiver(Service service) {
    // A null result from provideReceiver fails here instead of being injected, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(HomeServiceModule.Companion.provideReceiver(service));
  }

  @Override
  public ConnectivityReceiver get() {
    return provideReceiver(serviceProvider.get());
  }
}
