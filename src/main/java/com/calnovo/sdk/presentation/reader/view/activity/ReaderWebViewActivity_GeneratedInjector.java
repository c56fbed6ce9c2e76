/*
 * Declares the method a Hilt component implements to inject ReaderWebViewActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

/**
 * Entry point through which the Hilt components inject ReaderWebViewActivity.
 */
public interface ReaderWebViewActivity_GeneratedInjector {
  void injectReaderWebViewActivity(ReaderWebViewActivity readerWebViewActivity);
}
