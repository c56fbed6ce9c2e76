/*
 * Supplies the SdkNavigator that ReaderModule builds from the Application. get() resolves the
 * Application and forwards to the static provideSdkNavigator, which throws if the module returns
 * null.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.presentation.common.SdkNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideSdkNavigatorFactory
    implements Factory<SdkNavigator> {
  private final ReaderModule module;

  /**
   * Resolved only inside get(), once per call.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Stores references only; nothing is resolved or validated at construction.
   */
  public ReaderModule_ProvideSdkNavigatorFactory(
      ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SdkNavigator get() {
    return provideSdkNavigator(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideSdkNavigatorFactory create(
      ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideSdkNavigatorFactory(module, applicationProvider);
  }

  public static SdkNavigator provideSdkNavigator(
      ReaderModule instance, Application application) {
    // Guards injection sites against a null navigator from the module.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSdkNavigator(application));
  }
}
