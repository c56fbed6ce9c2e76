/*
 * Sets a StorefrontFragment's presenter field, typed StorefrontContract, from a provider. The
 * static injectPresenter lets a component set that field without building this injector.
 */
package com.calnovo.app.storefront.presentation.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calnovo.app.storefront.presentation.contract.StorefrontContract;

public final class StorefrontFragmentMembersInjector implements MembersInjector<StorefrontFragment> {
  private final Provider<StorefrontContract> presenterProvider;

  public StorefrontFragmentMembersInjector(Provider<StorefrontContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StorefrontFragment> create(
      Provider<StorefrontContract> presenterProvider) {
    return new StorefrontFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StorefrontFragment instance) {
    // One value is taken from the provider on each injectMembers call and assigned without a null
    // check.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StorefrontFragment instance, StorefrontContract presenter) {
    instance.presenter = presenter;
  }
}
