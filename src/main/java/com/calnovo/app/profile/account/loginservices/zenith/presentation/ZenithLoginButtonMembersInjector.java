/*
 * Dagger members injector that sets a ZenithLoginButton's presenter. injectMembers fetches a
 * ZenithAuthPresenter from the provider and hands it to the static injectPresenter for assignment.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZenithLoginButtonMembersInjector implements MembersInjector<ZenithLoginButton> {
  private final Provider<ZenithAuthPresenter> presenterProvider;

  public ZenithLoginButtonMembersInjector(Provider<ZenithAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZenithLoginButton> create(
      Provider<ZenithAuthPresenter> presenterProvider) {
    return new ZenithLoginButtonMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZenithLoginButton instance) {
    // Each call queries the provider; its binding's scope decides whether buttons share one
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZenithLoginButton instance,
      ZenithAuthPresenter presenter) {
    // Direct field write, so presenter must be package-reachable.
    instance.presenter = presenter;
  }
}
