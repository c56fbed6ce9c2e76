/*
 * Supplies BookmarkNetworkRepository for injection through a held ReaderModule, whose
 * bookmarkRepository method receives a RetrofitAdapter and a UserRepository. On each call, get()
 * fetches the adapter first and then the user repository from their providers, and the result must
 * not be null.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_BookmarkRepositoryFactory implements Factory<BookmarkNetworkRepository> {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReaderModule_BookmarkRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookmarkNetworkRepository get() {
    // The adapter is requested before the user repository, matching the parameter order of
    // bookmarkRepository.
    return bookmarkRepository(module, retrofitAdapterProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Holds the module and both providers; nothing is fetched yet.
   */
  public static ReaderModule_BookmarkRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReaderModule_BookmarkRepositoryFactory(module, retrofitAdapterProvider, userRepositoryProvider);
  }

  public static BookmarkNetworkRepository bookmarkRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bookmarkRepository(retrofitAdapter, userRepository));
  }
}
