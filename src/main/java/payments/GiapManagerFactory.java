/*
 * Static-only entry point that forwards to PaymentsModule.Payments and holds no state.
 */
package payments;

import billing.BillingManager;
import com.calnovo.payments.domain.GiapManager;
import javax.inject.Provider;
import payments.di.PaymentsModule;

/**
 * Provides the GiapManager behind the activity's BillingManager binding.
 */
public final class GiapManagerFactory {
  private GiapManagerFactory() {
  }

  /**
   * Passes the provider itself rather than a BillingManager, so PaymentsModule decides when the
   * BillingManager is resolved.
   */
  public static GiapManager provideGiapManager(Provider<BillingManager> provider) {
    return PaymentsModule.Payments.provideGiapManager(provider);
  }
}
