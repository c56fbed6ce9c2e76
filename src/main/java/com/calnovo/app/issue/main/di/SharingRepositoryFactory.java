/*
 * Supplies a SharingMenu by taking a SharingManager from its provider and passing it to
 * IssueListBindingModule's provideSharingRepository. The SharingManager is requested from the
 * provider on every get(). A null result from the module raises NullPointerException rather than
 * being injected.
 */
package com.calnovo.app.issue.main.di;

import com.calnovo.app.issue.main.domain.interactor.SharingManager;

import javax.inject.Provider;

import app.sharing.SharingMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharingRepositoryFactory implements Factory<SharingMenu> {
  private final Provider<SharingManager> sharingRepositoryInteractorProvider;

  public SharingRepositoryFactory(
      Provider<SharingManager> sharingRepositoryInteractorProvider) {
    this.sharingRepositoryInteractorProvider = sharingRepositoryInteractorProvider;
  }

  @Override
  public SharingMenu get() {
    return provideSharingRepository(sharingRepositoryInteractorProvider.get());
  }

  public static SharingRepositoryFactory create(
      Provider<SharingManager> sharingRepositoryInteractorProvider) {
    return new SharingRepositoryFactory(sharingRepositoryInteractorProvider);
  }

  /**
   * Usable without a factory instance when a SharingManager is already at hand.
   */
  public static SharingMenu provideSharingRepository(SharingManager sharingRepositoryInteractor) {
    return Preconditions.checkNotNullFromProvides(IssueListBindingModule.Companion.provideSharingRepository(sharingRepositoryInteractor));
  }
}
