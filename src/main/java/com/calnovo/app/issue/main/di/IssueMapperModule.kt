/*
 * Singleton-component module that picks the price and subscription mappers by the
 * isGoogleIapEnabled configuration flag. When the flag is true it builds the Google variants;
 * otherwise it builds the Braintree ones. The subscription mapper receives the PriceMapper from
 * the first provider, so both follow the flag as read when they are provided. GoogleIapRepository
 * arrives as a Provider, so get() is called only in the Google branch.
 */
package com.calnovo.app.issue.main.di

import configuration.ConfigurationRepository
import com.calnovo.app.issue.entitlements.mapper.BraintreePriceMapper
import com.calnovo.app.issue.entitlements.mapper.BraintreeSubscriptionMapper
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl
import com.calnovo.payments.domain.mapper.GooglePriceMapper
import com.calnovo.payments.domain.mapper.GoogleSubscriptionMapper
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import billing.GoogleIapRepository

@Module
@InstallIn(SingletonComponent::class)
interface IssueMapperModule {

    /**
     * Every injection of IssueMapper resolves to IssueMapperImpl.
     */
    @Binds
    fun provideIssueMapper(issueMapper: IssueMapperImpl): IssueMapper

    companion object {

        @Provides
        fun providesPriceMapper(
            configurationRepository: ConfigurationRepository,
            googleIapRepository: Provider<GoogleIapRepository>
        ): PriceMapper {
            // Both providers are unscoped, so the flag is read again each time a mapper is
            // provided.
            return if (configurationRepository.isGoogleIapEnabled) {
                // The repository is obtained only here; with the flag off it is never requested.
                val googleIap = googleIapRepository.get()
                GooglePriceMapper(googleIap)
            } else {
                BraintreePriceMapper()
            }
        }

        @Provides
        fun provideSubscriptionMapper(
            configurationRepository: ConfigurationRepository,
            priceMapper: PriceMapper,
            googleIapRepository: Provider<GoogleIapRepository>
        ): SubscriptionMapper {
            // Same flag as the price mapper, so a Google subscription mapper is paired with a
            // Google price mapper whenever the flag has not changed between the two reads.
            return if (configurationRepository.isGoogleIapEnabled) {
                val googleIap = googleIapRepository.get()
                GoogleSubscriptionMapper(priceMapper, googleIap)
            } else {
                BraintreeSubscriptionMapper(priceMapper)
            }
        }
    }
}
