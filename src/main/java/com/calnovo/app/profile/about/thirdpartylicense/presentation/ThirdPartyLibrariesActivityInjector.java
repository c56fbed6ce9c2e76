/*
 * Lets ThirdPartyLibrariesActivityBase cast its component and inject a
 * ThirdPartyLibrariesActivity.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation;

public interface ThirdPartyLibrariesActivityInjector {
    void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity thirdPartyLibrariesActivity);
}
