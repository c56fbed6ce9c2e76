/*
 * Called with an already created StoryViewFragment, whose fields the implementing component then
 * sets.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

/**
 * Entry point through which the Hilt components inject StoryViewFragment.
 */
public interface StoryViewFragment_GeneratedInjector {
  void injectStoryViewFragment(StoryViewFragment storyViewFragment);
}
