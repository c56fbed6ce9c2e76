/*
 * Dagger factory for the user id view model's class name. get and the static provide both return
 * UserIdViewModelName.provide(), rejecting null. create returns a single shared instance.
 */
package com.calnovo.app.profile.account.userId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the qualified class name of the user id view model.
 */
public final class UserIdViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserIdViewModelNameProvider create() {
    return UserIdViewModelNameProvider.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserIdViewModelName.provide());
  }

  /**
   * Class initialization builds the instance lazily and thread-safely on the first call to create.
   */
  private static final class InstanceHolder {
    private static final UserIdViewModelNameProvider INSTANCE = new UserIdViewModelNameProvider();
  }
}
