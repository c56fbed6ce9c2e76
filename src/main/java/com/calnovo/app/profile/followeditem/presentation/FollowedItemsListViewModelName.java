package com.calnovo.app.profile.followeditem.presentation;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class FollowedItemsListViewModelName {
  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel}.
   */
  public static String provide() {
    // Must match the ViewModel's fully qualified name exactly, because the key is compared as a
    // string.
    return "com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel";
  }

  private FollowedItemsListViewModelName() {
  }
}
