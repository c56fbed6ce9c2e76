/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * TextToolsDialogFragment.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

/**
 * Entry point through which the Hilt components inject TextToolsDialogFragment.
 */
public interface TextToolsDialogFragment_GeneratedInjector {
  void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment);
}
