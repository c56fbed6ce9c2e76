/*
 * Holds only static helpers, since the private constructor blocks instances; each forwards one
 * value to a fragment setter, so setPresenter and setEventManager on StoryAdViewFragment must stay
 * reachable from this package.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

/**
 * Sets the injected fields of StoryAdViewFragment; the components call these after building each value.
 */
public final class StoryAdViewFragment_MembersInjector {
  private StoryAdViewFragment_MembersInjector() {
  }

  public static void injectPresenter(StoryAdViewFragment instance, StoryAdViewContract.ViewActions presenter) {
    instance.setPresenter(presenter);
  }

  public static void injectEventManager(StoryAdViewFragment instance, EventManager eventManager) {
    instance.setEventManager(eventManager);
  }
}
