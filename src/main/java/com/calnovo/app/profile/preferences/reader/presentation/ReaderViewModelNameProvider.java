/*
 * Dagger factory for the reader view model name. get delegates to the static provider, and create
 * always returns one shared instance from a lazy holder class.
 */
package com.calnovo.app.profile.preferences.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderViewModelNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null name fails here, so callers always get a value.
    return Preconditions.checkNotNullFromProvides(ReaderViewModelName.provide());
  }

  private static final class InstanceHolder {
    private static final ReaderViewModelNameProvider INSTANCE = new ReaderViewModelNameProvider();
  }
}
