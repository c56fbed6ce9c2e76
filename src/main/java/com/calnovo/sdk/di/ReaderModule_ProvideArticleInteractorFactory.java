/*
 * Supplies an ArticleInteractor by resolving four repositories from their providers and handing
 * them to ReaderModule.provideArticleInteractor. The constructor and create only store the module
 * and the providers, and no repository is resolved until get() runs. Each get() resolves all four
 * providers again and asks the module anew, so whether instances are shared depends on how the
 * providers are bound, not on this class.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideArticleInteractorFactory implements Factory<ArticleInteractor> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Only stores references and calls no provider, so building the factory never creates a
   * dependency.
   */
  public ReaderModule_ProvideArticleInteractorFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ArticleInteractor get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order user,
    // issue, article, file system before the module runs. If one of them throws, the later ones
    // are not called and no interactor is built.
    return provideArticleInteractor(module, userRepositoryProvider.get(), issueRepositoryProvider.get(), articleRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ReaderModule_ProvideArticleInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // Passes the arguments to the constructor in the same order. Each provider has a distinct
    // type, so a mix-up in order fails to compile instead of silently swapping dependencies.
    return new ReaderModule_ProvideArticleInteractorFactory(module, userRepositoryProvider, issueRepositoryProvider, articleRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * Static form used when the repositories are already resolved. The module's result is passed
   * through Preconditions.checkNotNullFromProvides before it is handed back.
   */
  public static ArticleInteractor provideArticleInteractor(ReaderModule instance,
      UserRepository userRepository, IssueRepository issueRepository,
      ArticleRepository articleRepository, FileSystemRepository fileSystemRepository) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so a
    // caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleInteractor(userRepository, issueRepository, articleRepository, fileSystemRepository));
  }
}
