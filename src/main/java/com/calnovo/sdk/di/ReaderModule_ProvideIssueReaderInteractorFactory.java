/*
 * Supplies an IssueDownloaderInteractor through ReaderModule.provideIssueReaderInteractor. The
 * module combines the issue and user repositories, a DownloadIssueRequestFactory, the download
 * service interactor and the PDF password repository. The factory holds the module plus five
 * Providers. get() resolves them left to right and passes the results to the static method, which
 * invokes the module and throws if it returns null.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideIssueReaderInteractorFactory
    implements Factory<IssueDownloaderInteractor> {
  /**
   * Performs the construction. This factory only collects the arguments and checks the result.
   */
  private final ReaderModule module;

  /**
   * None of the five Providers is resolved until get(), so constructing the factory creates no
   * repository or interactor.
   */
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider;

  public ReaderModule_ProvideIssueReaderInteractorFactory(
      ReaderModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    this.module = module;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadIssueRequestFactoryProvider = downloadIssueRequestFactoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.pdfPasswordRepositoryProvider = pdfPasswordRepositoryProvider;
  }

  @Override
  public IssueDownloaderInteractor get() {
    // Java evaluates arguments left to right, so the issue repository Provider is queried first
    // and the PDF password repository Provider last. If any Provider throws, the Providers after
    // it are not resolved.
    return provideIssueReaderInteractor(
        module,
        issueRepositoryProvider.get(),
        userRepositoryProvider.get(),
        downloadIssueRequestFactoryProvider.get(),
        downloadServiceInteractorProvider.get(),
        pdfPasswordRepositoryProvider.get());
  }

  public static ReaderModule_ProvideIssueReaderInteractorFactory create(
      ReaderModule module,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    // Builds a new factory on each call, using the same argument order as the constructor.
    return new ReaderModule_ProvideIssueReaderInteractorFactory(module, issueRepositoryProvider, userRepositoryProvider, downloadIssueRequestFactoryProvider, downloadServiceInteractorProvider, pdfPasswordRepositoryProvider);
  }

  public static IssueDownloaderInteractor provideIssueReaderInteractor(
      ReaderModule instance,
      IssueRepository issueRepository,
      UserRepository userRepository,
      DownloadIssueRequestFactory downloadIssueRequestFactory,
      DownloadServiceInteractor downloadServiceInteractor,
      PdfPasswordRepository pdfPasswordRepository) {
    // Turns a null module result into an exception, so callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIssueReaderInteractor(issueRepository, userRepository, downloadIssueRequestFactory, downloadServiceInteractor, pdfPasswordRepository));
  }
}
