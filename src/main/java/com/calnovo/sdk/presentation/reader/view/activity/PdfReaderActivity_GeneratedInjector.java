/*
 * Declares the one method a Hilt component implements to fill the injected members of
 * PdfReaderActivity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

/**
 * Entry point through which the Hilt components inject PdfReaderActivity.
 */
public interface PdfReaderActivity_GeneratedInjector {
  void injectPdfReaderActivity(PdfReaderActivity pdfReaderActivity);
}
