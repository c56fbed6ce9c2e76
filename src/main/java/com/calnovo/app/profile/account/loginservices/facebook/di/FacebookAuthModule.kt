/*
 * Dagger module for the Facebook sign-in: the contract resolves to FacebookAuthPresenter, and the
 * view comes from whatever View the graph provides.
 */
package com.calnovo.app.profile.account.loginservices.facebook.di

import android.view.View
import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthContract
import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthPresenter
import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface FacebookAuthModule {

    @Binds
    fun bindPresenter(presenter: FacebookAuthPresenter): FacebookAuthContract

    @Module
    companion object {

        @Provides
        fun provideView(view: View): FacebookAuthView {
            // The provided View must implement FacebookAuthView, or this cast throws when the view
            // is injected.
            return view as FacebookAuthView
        }
    }
}
