/*
 * Supplies ArticleRepository for injection by calling articleRepository on a held ReaderModule
 * instance, using the RetrofitAdapter drawn from its provider. The adapter is fetched on each
 * get() call, and the module's result is checked for null before it is returned.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.ArticleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ArticleRepositoryFactory implements Factory<ArticleRepository> {
  /**
   * Module object that builds the repository; fixed at construction.
   */
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ReaderModule_ArticleRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public ArticleRepository get() {
    return articleRepository(module, retrofitAdapterProvider.get());
  }

  public static ReaderModule_ArticleRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ReaderModule_ArticleRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static ArticleRepository articleRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter) {
    // Throws a NullPointerException if the module returns null, rather than injecting it.
    return Preconditions.checkNotNullFromProvides(instance.articleRepository(retrofitAdapter));
  }
}
