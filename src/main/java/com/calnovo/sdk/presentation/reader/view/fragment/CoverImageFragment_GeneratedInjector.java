/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * CoverImageFragment.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

/**
 * Entry point through which the Hilt components inject CoverImageFragment.
 */
public interface CoverImageFragment_GeneratedInjector {
  void injectCoverImageFragment(CoverImageFragment coverImageFragment);
}
