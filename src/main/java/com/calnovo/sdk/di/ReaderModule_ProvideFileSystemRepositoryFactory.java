/*
 * Supplies a FileSystemRepository that ReaderModule builds from the Application. get() resolves
 * the Application Provider and forwards to the static provideFileSystemRepository, which turns a
 * null module result into an exception.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.domain.repository.FileSystemRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideFileSystemRepositoryFactory
    implements Factory<FileSystemRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideFileSystemRepositoryFactory(
      ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileSystemRepository get() {
    // The Application is fetched on every call, because this factory keeps no cached repository.
    return provideFileSystemRepository(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideFileSystemRepositoryFactory create(
      ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideFileSystemRepositoryFactory(module, applicationProvider);
  }

  public static FileSystemRepository provideFileSystemRepository(
      ReaderModule instance, Application application) {
    // Throws a NullPointerException if the module returns null, so a null never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFileSystemRepository(application));
  }
}
