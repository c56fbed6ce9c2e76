/*
 * Holds the one injection method that WelcomeAccountFragmentBase.inject() calls.
 */
package com.calnovo.app.profile.account.welcome;

public interface WelcomeAccountFragmentComponent {

    void injectWelcomeAccountFragment(WelcomeAccountFragment fragment);
}
