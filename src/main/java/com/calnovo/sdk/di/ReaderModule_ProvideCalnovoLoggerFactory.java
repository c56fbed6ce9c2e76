/*
 * Supplies the LoggingController by resolving the Application and the API configuration, then
 * letting ReaderModule.provideCalnovoLogger build the logger from both.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.CalnovoApiConfiguration;

import javax.inject.Provider;

import logging.LoggingController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoLoggerFactory implements Factory<LoggingController> {
  private final ReaderModule module;

  /**
   * Resolved on each get together with apiConfigurationProvider, application first and
   * configuration second, matching the parameter order of provideCalnovoLogger.
   */
  private final Provider<Application> appProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_ProvideCalnovoLoggerFactory(ReaderModule module,
      Provider<Application> appProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public LoggingController get() {
    return provideCalnovoLogger(module, appProvider.get(), apiConfigurationProvider.get());
  }

  public static ReaderModule_ProvideCalnovoLoggerFactory create(ReaderModule module,
      Provider<Application> appProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_ProvideCalnovoLoggerFactory(module, appProvider, apiConfigurationProvider);
  }

  public static LoggingController provideCalnovoLogger(ReaderModule instance, Application app,
      CalnovoApiConfiguration apiConfiguration) {
    // Throws NullPointerException if the module returns no logger, so get never yields null. The
    // module comes in as a parameter rather than from a field, which lets this static form run
    // without a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoLogger(app, apiConfiguration));
  }
}
