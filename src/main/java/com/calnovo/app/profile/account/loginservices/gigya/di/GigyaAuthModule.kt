/*
 * Dagger module that binds the AuthenticationService interface to GigyaAuthenticationServiceImpl
 * as a singleton. It also provides the Gigya SDK instance, typed to GigyaAccountData, as a
 * singleton. The @Provides method sits in the companion object because the module itself is an
 * interface that holds only @Binds declarations.
 */
package com.calnovo.app.profile.account.loginservices.gigya.di

import app.auth.model.GigyaAccountData
import com.gigya.android.sdk.Gigya
import com.calnovo.services.login.gigya.AuthenticationService
import com.calnovo.services.login.gigya.GigyaAuthenticationServiceImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
interface GigyaAuthModule {

    @Binds
    @Singleton
    fun bindGigyaAuthenticationService(implementation: GigyaAuthenticationServiceImpl): AuthenticationService

    @Module
    companion object {
        @Provides
        @Singleton
        fun provideGigyaInstance(): Gigya<GigyaAccountData> {
            return Gigya.getInstance() as Gigya<GigyaAccountData>
        }
    }

}
