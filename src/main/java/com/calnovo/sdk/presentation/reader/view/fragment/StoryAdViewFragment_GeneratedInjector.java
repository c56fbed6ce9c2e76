/*
 * Called with an already created StoryAdViewFragment, whose fields the component implementing this
 * interface then sets.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

/**
 * Entry point through which the Hilt components inject StoryAdViewFragment.
 */
public interface StoryAdViewFragment_GeneratedInjector {
  void injectStoryAdViewFragment(StoryAdViewFragment storyAdViewFragment);
}
