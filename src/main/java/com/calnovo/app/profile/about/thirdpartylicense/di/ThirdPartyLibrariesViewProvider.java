/*
 * Supplies a ThirdPartyLicenseView built from an Activity. get() resolves the activity provider
 * and passes the Activity to ThirdPartyLicenseModule, and a null result from the module is
 * rejected.
 */
package com.calnovo.app.profile.about.thirdpartylicense.di;

import android.app.Activity;

import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseView;

import javax.inject.Provider;

public final class ThirdPartyLibrariesViewProvider implements dagger.internal.Factory<ThirdPartyLicenseView> {
  private final Provider<Activity> activityProvider;

  public ThirdPartyLibrariesViewProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ThirdPartyLicenseView get() {
    // The Activity is resolved on every get(), so each view is built from whatever Activity the
    // provider returns at that moment.
    return provideView(activityProvider.get());
  }

  public static ThirdPartyLibrariesViewProvider create(Provider<Activity> activityProvider) {
    return new ThirdPartyLibrariesViewProvider(activityProvider);
  }

  public static ThirdPartyLicenseView provideView(Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so null
    // never reaches an injected field.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ThirdPartyLicenseModule.Companion.provideView(activity));
  }
}
