/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * ReaderWebView.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

/**
 * Entry point through which the Hilt components inject ReaderWebView.
 */
public interface ReaderWebView_GeneratedInjector {
  void injectReaderWebView(ReaderWebView readerWebView);
}
