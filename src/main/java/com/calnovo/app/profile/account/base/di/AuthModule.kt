/*
 * Wires the auth layer for Hilt. TokenCallbackImpl becomes the app-wide AuthStateListener, and
 * three provider methods choose between Gigya and Zenith implementations using
 * ConfigurationRepository.isGigyaEnabled. Each method receives both candidates as a Provider, so
 * only the selected one is built when get() is called.
 */
package com.calnovo.app.profile.account.base.di

import configuration.ConfigurationRepository
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaLoginInteractor
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaSignUpInteractor
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithLoginInteractor
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithSignUpInteractor
import app.signup.domain.SignUpRepository
import com.calnovo.auth.data.AuthStateListener
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.auth.AccountValidationRules
import app.auth.DefaultAccountValidator
import app.auth.GigyaAccountValidator
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AuthModule {

    /**
     * Scoped to the singleton component, so every AuthStateListener injection receives the same
     * TokenCallbackImpl instance.
     */
    @Singleton
    @Binds
    fun bindTokenExpiredCallback(tokenExpiredCallback: TokenCallbackImpl): AuthStateListener

    companion object {
        /**
         * These provides methods carry no scope, so the Gigya check runs again on each injection
         * and a configuration change applies to later injections.
         */
        @Provides
        fun provideSignInInteractor(
            configuration: ConfigurationRepository,
            zenithLoginInteractor: Provider<ZenithLoginInteractor>,
            gigyaLoginInteractor: Provider<GigyaLoginInteractor>
        ): PasswordLoginInteractor =
            if (configuration.isGigyaEnabled()) {
                gigyaLoginInteractor.get()
            } else {
                zenithLoginInteractor.get()
            }

        /**
         * Uses the same Gigya-or-Zenith rule as sign-in, here returning a SignUpRepository.
         */
        @Provides
        fun provideSignUpInteractor(
            configuration: ConfigurationRepository,
            zenithSignUpInteractor: Provider<ZenithSignUpInteractor>,
            gigyaSignUpInteractor: Provider<GigyaSignUpInteractor>
        ): SignUpRepository =
            if (configuration.isGigyaEnabled()) {
                gigyaSignUpInteractor.get()
            } else {
                zenithSignUpInteractor.get()
            }

        /**
         * Despite the parameter names, both candidates are account validators: the Gigya one when
         * enabled, otherwise DefaultAccountValidator.
         */
        @Provides
        fun provideForgotPasswordInteractor(
            configuration: ConfigurationRepository,
            zenithForgotPasswordInteractor: Provider<DefaultAccountValidator>,
            gigyaForgotPasswordInteractor: Provider<GigyaAccountValidator>
        ): AccountValidationRules =
            if (configuration.isGigyaEnabled()) {
                gigyaForgotPasswordInteractor.get()
            } else {
                zenithForgotPasswordInteractor.get()
            }
    }
}
