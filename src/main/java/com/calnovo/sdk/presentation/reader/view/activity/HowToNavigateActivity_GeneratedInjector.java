/*
 * Hilt_HowToNavigateActivity casts its component to this type and calls its single method.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

/**
 * Entry point through which the Hilt components inject HowToNavigateActivity.
 */
public interface HowToNavigateActivity_GeneratedInjector {
  void injectHowToNavigateActivity(HowToNavigateActivity howToNavigateActivity);
}
