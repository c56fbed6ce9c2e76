/*
 * The activity's injection component must implement this; InjectableAycrStartReadingActivity casts
 * to it and calls this method once.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation;

/**
 * Single injection entry point for AycrStartReadingActivity.
 */
public interface AycrStartReadingComponent {
  void injectAycrStartReadingActivity(AycrStartReadingActivity aycrStartReadingActivity);
}
