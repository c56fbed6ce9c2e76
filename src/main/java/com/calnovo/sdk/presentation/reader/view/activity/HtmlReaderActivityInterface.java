/*
 * Calls from the text reader's pages to their host: the pages report onReaderScrolled and
 * onActionUp, and ask the host to close, show or hide its bars, or hand over its conversion box.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.common.view.ConversionBoxView;

/**
 * What the pages of the text reader ask of the activity that hosts them.
 */
public interface HtmlReaderActivityInterface {
  void closeScreen();

  ConversionBoxView getConversionBox();

  void hideBars();

  void onActionUp();

  void onReaderScrolled();

  void showBars();
}
