/*
 * A static holder with a private constructor and no state. Each method hands one value to the
 * activity through a setter: the event manager through setEventManager, and the reader analytics
 * through setReaderAnalytics.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.base.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.presentation.events.EventManager;

/**
 * Sets the injected fields of BaseReaderActivity; the components call these after building each value.
 */
public final class BaseReaderActivity_MembersInjector {
  private BaseReaderActivity_MembersInjector() {
  }

  public static void injectEventManager(BaseReaderActivity instance, EventManager eventManager) {
    instance.setEventManager(eventManager);
  }

  public static void injectReaderAnalytics(BaseReaderActivity instance, ReaderAnalytics readerAnalytics) {
    instance.setReaderAnalytics(readerAnalytics);
  }
}
