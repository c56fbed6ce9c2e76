/*
 * Supplies a PdfPasswordRepository that ReaderModule builds from a RetrofitAdapter, the
 * UserRepository and EncryptedPreferences. The module and three Providers are stored at
 * construction. get() resolves the Providers in that order and forwards to the static
 * providePdfPasswordRepository, which calls the module and rejects a null result. Callers that
 * hold resolved dependencies can use the static method directly.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvidePdfPasswordRepositoryFactory
    implements Factory<PdfPasswordRepository> {
  private final ReaderModule module;

  /**
   * The three Providers are queried only inside get(), so creating the factory creates no adapter,
   * user repository or encrypted preferences.
   */
  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EncryptedPreferences> encryptedPreferencesProvider;

  public ReaderModule_ProvidePdfPasswordRepositoryFactory(
      ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public PdfPasswordRepository get() {
    // Resolution order is adapter, then user repository, then encrypted preferences. If one
    // Provider throws, the later ones are not queried.
    return providePdfPasswordRepository(
        module,
        retrofitAdapterProvider.get(),
        userRepositoryProvider.get(),
        encryptedPreferencesProvider.get());
  }

  public static ReaderModule_ProvidePdfPasswordRepositoryFactory create(
      ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    return new ReaderModule_ProvidePdfPasswordRepositoryFactory(module, retrofitAdapterProvider, userRepositoryProvider, encryptedPreferencesProvider);
  }

  public static PdfPasswordRepository providePdfPasswordRepository(
      ReaderModule instance,
      RetrofitAdapter retrofitAdapter,
      UserRepository userRepository,
      EncryptedPreferences encryptedPreferences) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(
        instance.providePdfPasswordRepository(retrofitAdapter, userRepository, encryptedPreferences));
  }
}
