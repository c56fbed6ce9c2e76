/*
 * Supplies an ArticleReaderInteractor through ReaderModule.provideFeaturedArticleInteractor, using
 * a UserRepository and a FileSystemRepository. The bound type is ArticleReaderInteractor, so this
 * factory answers requests for that type. Construction only stores the providers, and each get()
 * resolves both again and asks the module anew.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideFeaturedArticleInteractorFactory implements Factory<ArticleReaderInteractor> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_ProvideFeaturedArticleInteractorFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ArticleReaderInteractor get() {
    // The user repository is resolved before the file system repository. If the first provider
    // throws, the second is not called and the module is skipped.
    return provideFeaturedArticleInteractor(module, userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ReaderModule_ProvideFeaturedArticleInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideFeaturedArticleInteractorFactory(module, userRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * Static form for resolved dependencies. The module result goes through Preconditions.checkNotNullFromProvides.
   */
  public static ArticleReaderInteractor provideFeaturedArticleInteractor(ReaderModule instance,
      UserRepository userRepository, FileSystemRepository fileSystemRepository) {
    // A null interactor from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturedArticleInteractor(userRepository, fileSystemRepository));
  }
}
