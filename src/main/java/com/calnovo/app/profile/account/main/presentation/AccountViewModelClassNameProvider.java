/*
 * Dagger factory that supplies the account view model's fully qualified class name as a String,
 * taken from AccountViewModelClassName and checked to be non-null.
 */
package com.calnovo.app.profile.account.main.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModelClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountViewModelClassNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountViewModelClassName.provide());
  }

  // Lazily built single instance returned by every create call.
  private static final class InstanceHolder {
    private static final AccountViewModelClassNameProvider INSTANCE = new AccountViewModelClassNameProvider();
  }
}
