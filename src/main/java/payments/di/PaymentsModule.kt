/*
 * Creates a GiapManager as the BillingManager for an activity, and gets the GiapManager type back
 * from a provided BillingManager.
 */
package payments.di

import android.app.Activity
import billing.BillingManager
import com.calnovo.payments.domain.GiapManager
import billing.GoogleIapRepository
import dagger.Lazy
import javax.inject.Provider

interface PaymentsModule {

    companion object Payments {

        fun provideGiapManager(provider: Provider<BillingManager>): GiapManager {
            // The cast throws ClassCastException if the provider yields any other BillingManager
            // implementation.
            return provider.get() as GiapManager
        }

        fun createPaymentManager(
                activity: Activity,
                googleIapRepository: Lazy<GoogleIapRepository>
        ): BillingManager {
            return GiapManager(activity, googleIapRepository)
        }
    }
}
