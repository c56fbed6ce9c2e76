/*
 * Lets AboutFragmentBase cast its component and inject an AboutFragment.
 */
package com.calnovo.app.profile.about.main.presentation;

public interface AboutFragmentInjector {
    void injectAboutFragment(AboutFragment aboutFragment);
}
