/*
 * Declares the one call that fills a PurchaseConfirmationActivity's injected fields.
 */
package com.calnovo.app.purchases.confirmation.presentation.view;

public interface PurchaseConfirmationActivityComponent {
  void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity purchaseConfirmationView);
}
