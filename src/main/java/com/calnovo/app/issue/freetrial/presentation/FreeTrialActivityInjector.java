/*
 * Declares the single call that fills a FreeTrialActivity's injected fields.
 */
package com.calnovo.app.issue.freetrial.presentation;

public interface FreeTrialActivityInjector {
  void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity);
}
