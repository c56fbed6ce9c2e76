/*
 * Dagger factory for the support view model name. get calls the static provider, and create
 * returns one shared instance from a lazy holder class.
 */
package com.calnovo.app.profile.support.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportViewModelNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null name fails here, so callers always get a value.
    return Preconditions.checkNotNullFromProvides(SupportViewModelName.provide());
  }

  private static final class InstanceHolder {
    private static final SupportViewModelNameProvider INSTANCE = new SupportViewModelNameProvider();
  }
}
