/*
 * Dagger factory that supplies a PartialUserSignUpView for the partial sign-up screen. Each get()
 * call pulls a Fragment from the injected provider and hands it to provideView. provideView
 * delegates to PartialSignUpModule's companion.
 */
package com.calnovo.app.profile.account.partialregister.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartialRegisterViewProvider implements Factory<PartialUserSignUpView> {
  private final Provider<Fragment> fragmentProvider;

  public PartialRegisterViewProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PartialUserSignUpView get() {
    return provideView(fragmentProvider.get());
  }

  public static PartialRegisterViewProvider create(Provider<Fragment> fragmentProvider) {
    return new PartialRegisterViewProvider(fragmentProvider);
  }

  public static PartialUserSignUpView provideView(Fragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so anything injected with
    // this view never receives null.
    return Preconditions.checkNotNullFromProvides(PartialSignUpModule.Companion.provideView(fragment));
  }
}
