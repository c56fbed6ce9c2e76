/*
 * Declares the one call that fills an AddPaymentMethodActivity's injected fields.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation.view;

public interface AddPaymentMethodActivityComponent {
  void injectAddPaymentMethodActivity(AddPaymentMethodActivity addPaymentMethodView);
}
