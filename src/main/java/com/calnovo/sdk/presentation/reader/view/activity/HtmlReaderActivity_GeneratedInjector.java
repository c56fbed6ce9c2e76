/*
 * Hilt_HtmlReaderActivity casts its component to this type and calls its single method.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

/**
 * Entry point through which the Hilt components inject HtmlReaderActivity.
 */
public interface HtmlReaderActivity_GeneratedInjector {
  void injectHtmlReaderActivity(HtmlReaderActivity htmlReaderActivity);
}
