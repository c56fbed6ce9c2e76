/*
 * Called with an existing ThankYouForReadingFragment, whose presenter field the implementing
 * component then sets.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

/**
 * Entry point through which the Hilt components inject ThankYouForReadingFragment.
 */
public interface ThankYouForReadingFragment_GeneratedInjector {
  void injectThankYouForReadingFragment(ThankYouForReadingFragment thankYouForReadingFragment);
}
