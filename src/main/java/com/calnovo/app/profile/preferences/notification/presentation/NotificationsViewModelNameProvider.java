/*
 * Dagger factory for the notifications view model name. get reads the static provider each time,
 * and create returns one shared instance held lazily in a nested class.
 */
package com.calnovo.app.profile.preferences.notification.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsViewModelNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails if the supplied name is null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(NotificationsViewModelName.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationsViewModelNameProvider INSTANCE = new NotificationsViewModelNameProvider();
  }
}
