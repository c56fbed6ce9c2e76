/*
 * Declares the one method through which the component injects a BundleThankYouActivity.
 */
package com.calnovo.app.purchases.thankyou.presentation;

public interface BundleThankYouActivityComponent {
  void injectBundleThankYouActivity(BundleThankYouActivity bundleThankYouActivity);
}
