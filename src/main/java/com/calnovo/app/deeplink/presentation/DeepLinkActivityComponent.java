/*
 * Implemented by the generated component; BaseHiltDeepLinkActivity calls it once.
 */
package com.calnovo.app.deeplink.presentation;

/**
 * Single injection entry point for DeepLinkActivity.
 */
public interface DeepLinkActivityComponent {
  void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
