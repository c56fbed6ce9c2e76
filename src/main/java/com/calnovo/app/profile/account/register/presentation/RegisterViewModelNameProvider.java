/*
 * Dagger factory for the register view model's class name. get and the static provide both return
 * RegisterViewModelName.provide(), rejecting null. create always hands back one shared instance.
 */
package com.calnovo.app.profile.account.register.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the qualified class name of the register view model.
 */
public final class RegisterViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterViewModelNameProvider create() {
    return RegisterViewModelNameProvider.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterViewModelName.provide());
  }

  /**
   * The single instance is built when create first touches this holder, relying on class
   * initialization for lazy, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final RegisterViewModelNameProvider INSTANCE = new RegisterViewModelNameProvider();
  }
}
