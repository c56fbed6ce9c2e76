/*
 * Static-only entry point that forwards to PaymentsModule.Payments and holds no state.
 */
package payments;

import android.app.Activity;
import billing.BillingManager;
import billing.GoogleIapRepository;
import dagger.Lazy;
import payments.di.PaymentsModule;

/**
 * Provides the activity's BillingManager, handing it the IAP repository lazily.
 */
public final class PaymentsManagerFactory {
  private PaymentsManagerFactory() {
  }

  public static BillingManager providePaymentsManager(Activity activity,
      Lazy<GoogleIapRepository> googleIapRepository) {
    // The repository stays wrapped in Lazy, so it is created only if PaymentsModule calls get on
    // it.
    return PaymentsModule.Payments.createPaymentManager(activity, googleIapRepository);
  }
}
