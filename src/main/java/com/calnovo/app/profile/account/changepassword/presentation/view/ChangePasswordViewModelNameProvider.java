/*
 * Exposes the change-password key string as a Dagger Factory. Both get() and provide() return
 * ChangePasswordViewModelKey.provide() through a check that throws if it is null. create() returns
 * the single instance held lazily in InstanceHolder.
 */
package com.calnovo.app.profile.account.changepassword.presentation.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordViewModelNameProvider implements Factory<String> {
  public static ChangePasswordViewModelNameProvider create() {
    return ChangePasswordViewModelNameProvider.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePasswordViewModelKey.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class InstanceHolder {
    private static final ChangePasswordViewModelNameProvider INSTANCE = new ChangePasswordViewModelNameProvider();
  }
}
