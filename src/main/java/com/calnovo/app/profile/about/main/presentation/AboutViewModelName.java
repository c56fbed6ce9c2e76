/*
 * Supplies the fully qualified AboutViewModel class name as a fixed string.
 */
package com.calnovo.app.profile.about.main.presentation;

public final class AboutViewModelName {
  private AboutViewModelName() {
  }

  public static String provide() {
    return "com.calnovo.app.profile.about.main.presentation.AboutViewModel";
  }
}
