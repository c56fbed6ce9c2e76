/*
 * Static helpers only, as the private constructor blocks instances; the presenter passed here is
 * the concrete StoryViewPresenter class, so the fragment's setPresenter must accept that type and
 * stay reachable from this package.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;

/**
 * Sets the injected fields of StoryViewFragment; the components call these after building each value.
 */
public final class StoryViewFragment_MembersInjector {
  private StoryViewFragment_MembersInjector() {
  }

  public static void injectPresenter(StoryViewFragment instance, StoryViewPresenter presenter) {
    instance.setPresenter(presenter);
  }

  public static void injectEventManager(StoryViewFragment instance, EventManager eventManager) {
    instance.setEventManager(eventManager);
  }
}
