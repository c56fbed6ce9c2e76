/*
 * Dagger members injector that fills PartialUserSignUpFragment's injectedPresenter field.
 * injectMembers asks the provider for a presenter on every call and assigns it through the static
 * injectInjectedPresenter helper.
 */
package com.calnovo.app.profile.account.partialregister.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PartialUserSignUpFragmentMembersInjector implements MembersInjector<PartialUserSignUpFragment> {
  private final Provider<PartialUserSignUpPresenter> injectedPresenterProvider;

  public PartialUserSignUpFragmentMembersInjector(
      Provider<PartialUserSignUpPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<PartialUserSignUpFragment> create(
      Provider<PartialUserSignUpPresenter> injectedPresenterProvider) {
    return new PartialUserSignUpFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(PartialUserSignUpFragment instance) {
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(PartialUserSignUpFragment instance,
      PartialUserSignUpPresenter injectedPresenter) {
    // Writes the field directly, so it has to stay visible to this package; the presenter is not
    // checked for null here.
    instance.injectedPresenter = injectedPresenter;
  }
}
