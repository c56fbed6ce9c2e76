package com.calnovo.app.profile.followeditem.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class FollowedItemsListViewModelKey implements Factory<String> {
  /**
   * Holder idiom: one shared instance, created lazily and thread safely when the holder class
   * loads.
   */
  private static final class InstanceHolder {
    private static final FollowedItemsListViewModelKey INSTANCE = new FollowedItemsListViewModelKey();
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel}.
   */
  public static String provide() {
    // The name goes through a Dagger precondition before it is returned as the key.
    return Preconditions.checkNotNullFromProvides(FollowedItemsListViewModelName.provide());
  }

  public static FollowedItemsListViewModelKey create() {
    return InstanceHolder.INSTANCE;
  }
}
