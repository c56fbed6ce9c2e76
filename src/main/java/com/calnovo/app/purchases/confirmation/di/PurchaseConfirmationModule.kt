/*
 * Dagger wiring for the purchase confirmation screen, binding the presenter to its contract
 * interface and supplying the view by casting the injected Activity.
 */
package com.calnovo.app.purchases.confirmation.di

import android.app.Activity
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationContract
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface PurchaseConfirmationModule {

    @Binds fun providePresenter(presenter: PurchaseConfirmationPresenter): PurchaseConfirmationContract

    @Module
    companion object {
        /**
         * Throws ClassCastException if the Activity does not implement PurchaseConfirmationView.
         */
        @Provides fun provideView(activity: Activity): PurchaseConfirmationView =
                activity as PurchaseConfirmationView
    }
}
