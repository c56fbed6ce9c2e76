/*
 * Dagger members injector that fills the presenter field of a ReaderClauseAuthView. injectMembers
 * pulls one presenter from the provider and passes it to the static injectPresenter, which assigns
 * the field directly.
 */
package com.calnovo.app.profile.account.loginservices.readerclause.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderClauseSignUpLabelMembersInjector implements MembersInjector<ReaderClauseAuthView> {
  private final Provider<ReaderClausePresenter> presenterProvider;

  public ReaderClauseSignUpLabelMembersInjector(Provider<ReaderClausePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReaderClauseAuthView> create(
      Provider<ReaderClausePresenter> presenterProvider) {
    return new ReaderClauseSignUpLabelMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReaderClauseAuthView instance) {
    // Asks the provider on every call; whether the presenter is fresh or shared depends on how its
    // binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReaderClauseAuthView instance,
      ReaderClausePresenter presenter) {
    // Plain field write, so presenter must be reachable from this package.
    instance.presenter = presenter;
  }
}
