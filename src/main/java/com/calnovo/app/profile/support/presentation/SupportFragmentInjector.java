/*
 * Declares the one method the component uses to fill the support fragment.
 */
package com.calnovo.app.profile.support.presentation;

public interface SupportFragmentInjector {
    void injectSupportFragment(SupportFragment supportFragment);
}
