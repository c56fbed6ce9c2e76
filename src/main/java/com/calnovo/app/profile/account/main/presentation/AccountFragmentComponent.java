package com.calnovo.app.profile.account.main.presentation;

/**
 * This is the component that Hilt produces that allows us to inject deps for the fragment.
 */
public interface AccountFragmentComponent {
  /**
   * Called once per fragment instance, from inject() when the fragment is attached.
   */
  void injectAccountFragment(AccountFragment accountFragment);
}
