/*
 * Static helpers that store injected values into a CoverImageFragment, one per injected field; the
 * private constructor means the class is never instantiated.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

/**
 * Sets the injected fields of CoverImageFragment; the components call these after building each value.
 */
public final class CoverImageFragment_MembersInjector {
  private CoverImageFragment_MembersInjector() {
  }

  public static void injectPresenter(CoverImageFragment instance, CoverImageContract.ViewActions presenter) {
    // Stores the value through the fragment's setPresenter.
    instance.setPresenter(presenter);
  }

  public static void injectEventManager(CoverImageFragment instance, EventManager eventManager) {
    // Stores the value through the fragment's setEventManager; each helper sets one field on its
    // own.
    instance.setEventManager(eventManager);
  }
}
