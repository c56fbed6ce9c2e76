/*
 * Declares the one method the component uses to fill the web view activity.
 */
package com.calnovo.app.profile.support.presentation;

public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
