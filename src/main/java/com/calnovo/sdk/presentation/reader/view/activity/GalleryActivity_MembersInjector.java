/*
 * A static holder with a private constructor that passes the shared preferences to the activity
 * through setSharedPreferences; it keeps no state.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.SharedPreferences;

/**
 * Sets the injected fields of GalleryActivity; the components call these after building each value.
 */
public final class GalleryActivity_MembersInjector {
  private GalleryActivity_MembersInjector() {
  }

  public static void injectSharedPreferences(GalleryActivity instance, SharedPreferences sharedPreferences) {
    instance.setSharedPreferences(sharedPreferences);
  }
}
