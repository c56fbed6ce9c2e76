/*
 * Dagger module for the restore-purchases screen. It binds RestorePurchasesPresenter as the
 * presenter contract and supplies the view by casting the injected Activity.
 */
package com.calnovo.app.purchases.restore.di

import android.app.Activity
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface RestorePurchasesModule {

    /**
     * Bind presenter of type [RestorePurchasesPresenter] where [RestorePurchasesPresenterContract] is required.
     */
    @Binds
    fun bindPresenter(presenter: RestorePurchasesPresenter): RestorePurchasesPresenterContract

    companion object {

        /**
         * Provides the contract view.
         */
        @Provides
        fun provideView(activity: Activity): RestorePurchasesView {
            // The cast works for RestorePurchaseActivity, which implements RestorePurchasesView.
            // Any other Activity here would throw a ClassCastException.
            return activity as RestorePurchasesView
        }
    }
}
