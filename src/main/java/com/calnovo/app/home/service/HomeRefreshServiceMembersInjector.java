/*
 * Fills HomeRefreshService's networkChangeReceiver: injectMembers takes a ConnectivityReceiver
 * from its provider at call time and stores it through injectNetworkChangeReceiver, which can also
 * be called directly with a receiver obtained elsewhere.
 */
package com.calnovo.app.home.service;

import app.network.connectivity.ConnectivityReceiver;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeRefreshServiceMembersInjector implements MembersInjector<HomeRefreshService> {
  private final Provider<ConnectivityReceiver> networkChangeReceiverProvider;

  public HomeRefreshServiceMembersInjector(
      Provider<ConnectivityReceiver> networkChangeReceiverProvider) {
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  public static MembersInjector<HomeRefreshService> create(
      Provider<ConnectivityReceiver> networkChangeReceiverProvider) {
    return new HomeRefreshServiceMembersInjector(networkChangeReceiverProvider);
  }

  @Override
  public void injectMembers(HomeRefreshService instance) {
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
  }

  public static void injectNetworkChangeReceiver(HomeRefreshService instance,
      ConnectivityReceiver networkChangeReceiver) {
    // Plain field write, so the field must not be private, and each call replaces the receiver
    // stored before.
    instance.networkChangeReceiver = networkChangeReceiver;
  }
}
