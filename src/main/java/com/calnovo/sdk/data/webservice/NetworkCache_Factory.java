/*
 * Supplies NetworkCache objects built from the Application. The Application is fetched from its
 * provider on each get() call and passed to the constructor through newInstance.
 */
package com.calnovo.sdk.data.webservice;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkCache_Factory implements Factory<NetworkCache> {
  private final Provider<Application> applicationProvider;

  public NetworkCache_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkCache get() {
    return newInstance(applicationProvider.get());
  }

  public static NetworkCache_Factory create(Provider<Application> applicationProvider) {
    return new NetworkCache_Factory(applicationProvider);
  }

  /**
   * Usable directly when an Application is already at hand; returns a new cache on each call.
   */
  public static NetworkCache newInstance(Application application) {
    return new NetworkCache(application);
  }
}
