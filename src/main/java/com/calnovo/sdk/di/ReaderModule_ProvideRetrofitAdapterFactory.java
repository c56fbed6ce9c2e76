/*
 * Supplies the RetrofitAdapter by giving ReaderModule a LoggingController, the
 * CalnovoApiConfiguration, a NetworkCache, AuthInterceptors and an OkHttpClient. The factory
 * stores the module together with five Providers. get() resolves them in that order and passes
 * them to the static provideRetrofitAdapter, which invokes the module and throws on a null return.
 */
package com.calnovo.sdk.di;

import com.calnovo.auth.data.remote.AuthInterceptors;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.data.webservice.NetworkCache;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;

import logging.LoggingController;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideRetrofitAdapterFactory
    implements Factory<RetrofitAdapter> {
  private final ReaderModule module;

  /**
   * The LoggingController it yields is passed as the module's first argument.
   */
  private final Provider<LoggingController> calnovoLoggerRepositoryProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  private final Provider<AuthInterceptors> authInterceptorsProvider;

  /**
   * The HTTP client comes last in every signature here. None of the five Providers is used until
   * get() runs.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ReaderModule_ProvideRetrofitAdapterFactory(
      ReaderModule module,
      Provider<LoggingController> calnovoLoggerRepositoryProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider,
      Provider<NetworkCache> networkCacheProvider,
      Provider<AuthInterceptors> authInterceptorsProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.networkCacheProvider = networkCacheProvider;
    this.authInterceptorsProvider = authInterceptorsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetrofitAdapter get() {
    // Arguments evaluate left to right, so the logger is resolved first and the OkHttpClient last.
    // If any Provider fails, the later ones are never queried and no adapter is built.
    return provideRetrofitAdapter(
        module,
        calnovoLoggerRepositoryProvider.get(),
        apiConfigurationProvider.get(),
        networkCacheProvider.get(),
        authInterceptorsProvider.get(),
        okHttpClientProvider.get());
  }

  public static ReaderModule_ProvideRetrofitAdapterFactory create(
      ReaderModule module,
      Provider<LoggingController> calnovoLoggerRepositoryProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider,
      Provider<NetworkCache> networkCacheProvider,
      Provider<AuthInterceptors> authInterceptorsProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Uses the same argument order as the constructor and returns a new factory on each call.
    return new ReaderModule_ProvideRetrofitAdapterFactory(module, calnovoLoggerRepositoryProvider, apiConfigurationProvider, networkCacheProvider, authInterceptorsProvider, okHttpClientProvider);
  }

  public static RetrofitAdapter provideRetrofitAdapter(
      ReaderModule instance,
      LoggingController loggingController,
      CalnovoApiConfiguration calnovoApiConfiguration,
      NetworkCache networkCache,
      AuthInterceptors authInterceptors,
      OkHttpClient httpClient) {
    // A null adapter from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofitAdapter(loggingController, calnovoApiConfiguration, networkCache, authInterceptors, httpClient));
  }
}
