package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import yj.c_2;
import yj.e_2;

/**
 * Factory binding ArticleReaderInteractor through provideFeaturedArticleInteractor. The bound type
 * and the method name differ, so look up the type when searching for usages.
 */
public final class ReaderModule_ProvideFeaturedArticleInteractorFactory implements c_2<ArticleReaderInteractor> {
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
    // User repository first, then file system repository, matching the module signature.
    return provideFeaturedArticleInteractor(module, userRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ReaderModule_ProvideFeaturedArticleInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideFeaturedArticleInteractorFactory(module, userRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * Static form for resolved dependencies. The module result goes through e_2.e.
   */
  public static ArticleReaderInteractor provideFeaturedArticleInteractor(ReaderModule instance,
      UserRepository userRepository, FileSystemRepository fileSystemRepository) {
    return e_2.e(instance.provideFeaturedArticleInteractor(userRepository, fileSystemRepository));
  }
}
