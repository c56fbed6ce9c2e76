/*
 * Turns ConfigurationRepository settings into the authentication options offered to the user.
 * getAuthenticationAvailableOptions builds the list of option keys, and the other getters map that
 * list to integer view types. Nothing is cached, so each call reads the configuration again.
 */
package com.calnovo.app.profile.account.base.domain

import com.ten.stereophilemag.R
import configuration.ConfigurationRepository
import resources.ResourcesRepository
import auth.view.toAuthViewType
import javax.inject.Inject

class AuthenticationConfigurationInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository
) {

    fun isSignUpAllowed(): Boolean = configurationRepository.isSignUpEnabled()

    fun isFacebookSignUpAllowed(): Boolean = configurationRepository.isFacebookSignUpEnabled()

    fun hasCustomPrivacyPolicyUrl(): Boolean = configurationRepository.getPrivacyPolicyUrl().isNotEmpty()

    fun hasCustomTermsOfServiceUrl(): Boolean = configurationRepository.getTermsOfServiceUrl().isNotEmpty()

    fun existsPublisherName(): Boolean = getPublisherName().isNotEmpty()

    fun getPublisherName(): String = configurationRepository.getPublisherName()

    fun getCancelAnytimeUrl(): String = resourcesRepository.getString(R.string.cancel_anytime)

    fun getAuthenticationAvailableOptions(): List<String> {
        // The list is copied into a mutable list so the reader clause key can be appended without
        // changing the repository's list. The key is added only when the clause is enabled and its
        // URL is non-empty.
        val options = configurationRepository.getAuthenticationOptions().toMutableList()
        if (configurationRepository.isReaderClauseEnabled() && configurationRepository.getReaderClauseUrl().isNotEmpty()) {
            options.add("reader_clause_auth")
        }
        return options
    }

    /**
     * Returns either an empty list or a single value, depending on whether the signup key is
     * present.
     */
    fun getAuthViewTypeSignUpZenith(): List<Int> {
        val options = mutableListOf<Int>()
        if (getAuthenticationAvailableOptions().contains("signup")) {
            options.add(9)
        }
        return options
    }

    fun getAuthViewTypeSignUpGigya(): List<Int> {
        val options = mutableListOf<Int>()
        if (getAuthenticationAvailableOptions().contains("gigya_signup")) {
            options.add(13)
        }
        return options
    }

    fun getAuthViewTypeSignInOptions(): List<Int> = filterOnlySignInAuthViewTypes(getAuthenticationAvailableOptions())

    /**
     * Keeps the options found in SIGN_IN_OPTIONS in their original order and maps each through
     * toAuthViewType. It then appends at most one value: 8 when signup is present without
     * signin_label, otherwise 12 when gigya_signup is present without gigya_signin_label. For
     * example, [signup, facebook] gives facebook's view type followed by 8.
     */
    private fun filterOnlySignInAuthViewTypes(options: List<String>): List<Int> {
        val signIn = options.filter {
            SIGN_IN_OPTIONS.contains(it)
        }

        val authViewTypes = signIn.map {
            it.toAuthViewType()
        }.toMutableList()

        if (options.contains("signup") && !options.contains("signin_label")) {
            authViewTypes.add(8)
        } else if (options.contains("gigya_signup") && !options.contains("gigya_signin_label")) {
            authViewTypes.add(12)
        }

        return authViewTypes
    }
}
