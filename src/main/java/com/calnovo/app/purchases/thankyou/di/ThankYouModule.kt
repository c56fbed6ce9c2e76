/*
 * Dagger module for the thank-you screen: it binds the concrete ThankYouPresenter to its contract
 * and supplies the view by casting the injected Activity.
 */
package com.calnovo.app.purchases.thankyou.di

import android.app.Activity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouPresenterContract
import com.calnovo.app.purchases.thankyou.presentation.ThankYouView
import com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ThankYouModule {

    @Binds fun bindPresenter(presenter: ThankYouPresenter): ThankYouPresenterContract

    companion object {

        /**
         * The cast throws ClassCastException if the bound Activity does not implement
         * ThankYouView.
         */
        @Provides
        fun provideView(activity: Activity): ThankYouView = activity as ThankYouView
    }
}
