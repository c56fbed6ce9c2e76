/*
 * Supplies IssueRepository for injection through a held ReaderModule whose issueRepository method
 * takes a RetrofitAdapter and a CalnovoApiConfiguration. On each call, get() draws the adapter
 * first and then the configuration from their providers. It returns the module's result after a
 * null check.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.IssueRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_IssueRepositoryFactory implements Factory<IssueRepository> {
  /**
   * Module object that does the construction; set once in the constructor.
   */
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_IssueRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public IssueRepository get() {
    return issueRepository(module, retrofitAdapterProvider.get(), apiConfigurationProvider.get());
  }

  /**
   * Only stores its arguments; the providers are not called until get().
   */
  public static ReaderModule_IssueRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_IssueRepositoryFactory(module, retrofitAdapterProvider, apiConfigurationProvider);
  }

  public static IssueRepository issueRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter, CalnovoApiConfiguration apiConfiguration) {
    // Throws a NullPointerException if issueRepository returns null, so no null repository is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.issueRepository(retrofitAdapter, apiConfiguration));
  }
}
