/*
 * Declares the one call that fills a RestorePurchaseActivity's injected fields.
 */
package com.calnovo.app.purchases.restore.presentation;

public interface RestorePurchaseActivityComponent {
  void injectRestorePurchaseActivity(RestorePurchaseActivity restorePurchaseView);
}
