/*
 * Declares the one method through which the activity component injects a PaymentSummaryActivity.
 */
package com.calnovo.app.purchases.summary.presentation;

public interface PaymentSummaryActivityComponent {
  void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity);
}
