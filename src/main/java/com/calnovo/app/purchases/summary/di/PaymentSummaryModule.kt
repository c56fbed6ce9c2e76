/*
 * Dagger wiring for the payment summary screen: it binds the injectable presenter to its contract
 * and provides the view from the current Activity.
 */
package com.calnovo.app.purchases.summary.di

import android.app.Activity
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterContract
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface PaymentSummaryModule {

    @Binds
    fun bindPresenter(presenter: PaymentSummaryPresenter): PaymentSummaryPresenterContract

    @Module
    companion object {
        @Provides
        fun provideView(activity: Activity): PaymentSummaryView = activity as PaymentSummaryView
    }
}
