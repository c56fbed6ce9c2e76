/*
 * Lets OnboardingActivityBase cast its component and inject an OnboardingActivity.
 */
package com.calnovo.app.onboarding.presentation.view.activity;

public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
