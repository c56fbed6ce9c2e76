/*
 * A static holder with a private constructor; it gives the activity its HtmlReaderContract
 * presenter through setMainPresenter and keeps no state of its own.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

/**
 * Sets the injected fields of HtmlReaderActivity; the components call these after building each value.
 */
public final class HtmlReaderActivity_MembersInjector {
  private HtmlReaderActivity_MembersInjector() {
  }

  public static void injectMainPresenter(HtmlReaderActivity instance, HtmlReaderContract.Presenter mainPresenter) {
    instance.setMainPresenter(mainPresenter);
  }
}
