/*
 * Declares the one method a Hilt component implements to fill the injected fields of a TocLayout.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

/**
 * Entry point through which the Hilt components inject TocLayout.
 */
public interface TocLayout_GeneratedInjector {
  void injectTocLayout(TocLayout tocLayout);
}
