/*
 * Declares the single injection method that fills a SubscriptionOptionsDialog's injected fields.
 */
package com.calnovo.app.issue.subscription.presentation;

public interface SubscriptionModesDialogFragmentComponent {
  void injectSubscriptionModesDialogFragment(SubscriptionOptionsDialog fragment);
}
