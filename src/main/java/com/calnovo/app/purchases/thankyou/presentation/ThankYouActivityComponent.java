/*
 * Declares the one method through which the component injects a ThankYouActivity.
 */
package com.calnovo.app.purchases.thankyou.presentation;

public interface ThankYouActivityComponent {
  void injectThankYouActivity(ThankYouActivity thankYouActivity);
}
