// Stand-in for the Localytics SDK's CallToActionListener (com.localytics.androidx, not on Maven Central).
package com.localytics.androidx;

public interface CallToActionListener {

    boolean localyticsShouldDeeplink(String deeplinkUrl, Campaign campaign);

    void localyticsDidPrivacyOptOut(boolean optedOut, Campaign campaign);

    void localyticsDidOptOut(boolean optedOut, Campaign campaign);

    boolean localyticsShouldPromptForLocationPermissions(Campaign campaign);
}
