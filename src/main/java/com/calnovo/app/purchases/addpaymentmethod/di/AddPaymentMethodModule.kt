/*
 * Dagger wiring for the add-payment-method screen: requests for the presenter contract get
 * AddPaymentMethodPresenter, and the view is the injected Activity itself.
 */
package com.calnovo.app.purchases.addpaymentmethod.di

import android.app.Activity
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenterContract
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface AddPaymentMethodModule {

    @Binds
    fun bindPresenter(presenter: AddPaymentMethodPresenter): AddPaymentMethodPresenterContract

    @Module
    companion object {

        @Provides
        fun provideView(activity: Activity): AddPaymentMethodView = activity as AddPaymentMethodView
    }
}
