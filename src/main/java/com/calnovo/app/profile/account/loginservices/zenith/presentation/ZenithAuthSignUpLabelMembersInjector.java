/*
 * Dagger members injector that sets a ZenithAuthSignUpLabel's presenter. injectMembers fetches one
 * ZenithAuthPresenter from the provider and passes it to the static injectPresenter, which assigns
 * the field.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZenithAuthSignUpLabelMembersInjector implements MembersInjector<ZenithAuthSignUpLabel> {
  private final Provider<ZenithAuthPresenter> presenterProvider;

  public ZenithAuthSignUpLabelMembersInjector(Provider<ZenithAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZenithAuthSignUpLabel> create(
      Provider<ZenithAuthPresenter> presenterProvider) {
    return new ZenithAuthSignUpLabelMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZenithAuthSignUpLabel instance) {
    // The provider is queried on every call; its binding's scope decides whether labels share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZenithAuthSignUpLabel instance,
      ZenithAuthPresenter presenter) {
    // Direct field write, so presenter must be reachable from this package.
    instance.presenter = presenter;
  }
}
