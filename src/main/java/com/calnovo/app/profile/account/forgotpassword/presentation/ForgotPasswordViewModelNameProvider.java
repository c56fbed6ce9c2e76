/*
 * Exposes the forgot-password key string as a Dagger Factory. get() and provide() both return
 * ForgotPasswordViewModelKey.provide() after a check that throws on null. create() returns the one
 * shared instance held lazily in InstanceHolder.
 */
package com.calnovo.app.profile.account.forgotpassword.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordViewModelNameProvider implements Factory<String> {
  public static ForgotPasswordViewModelNameProvider create() {
    return ForgotPasswordViewModelNameProvider.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotPasswordViewModelKey.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class InstanceHolder {
    private static final ForgotPasswordViewModelNameProvider INSTANCE = new ForgotPasswordViewModelNameProvider();
  }
}
