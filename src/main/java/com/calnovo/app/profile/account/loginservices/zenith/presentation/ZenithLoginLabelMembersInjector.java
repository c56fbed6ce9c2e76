/*
 * Dagger members injector that sets a ZenithLoginLabel's presenter. injectMembers takes a
 * ZenithAuthPresenter from the provider and passes it to the static injectPresenter.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZenithLoginLabelMembersInjector implements MembersInjector<ZenithLoginLabel> {
  private final Provider<ZenithAuthPresenter> presenterProvider;

  public ZenithLoginLabelMembersInjector(Provider<ZenithAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZenithLoginLabel> create(
      Provider<ZenithAuthPresenter> presenterProvider) {
    return new ZenithLoginLabelMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZenithLoginLabel instance) {
    // The provider is queried on each call; scope decides whether labels share a presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZenithLoginLabel instance,
      ZenithAuthPresenter presenter) {
    // Direct field write, so presenter must be package-reachable.
    instance.presenter = presenter;
  }
}
