/*
 * Builds the onboarding cards from a fixed in-code list, cut to a configured count, records that
 * onboarding was seen, and sends the start action to analytics.
 */
package com.calnovo.app.onboarding.domain.interactor

import analytics.CalnovoAnalyticsRepository
import app.onboarding.domain.OnboardingStepEntity
import app.session.prefs.UserPreferences
import com.ten.stereophilemag.R
import configuration.ConfigurationRepository
import resources.ResourcesRepository

/**
 * Onboarding cards and what happens when the user leaves the carousel.
 */
class OnboardingInteractor(
    private val userManager: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val analyticsRepository: CalnovoAnalyticsRepository,
) {

    /**
     * The first onboardingCardsCount() of the cards defined in resources.
     */
    fun getOnboardingData(): List<OnboardingStepEntity> =
        CARDS.take(configurationRepository.onboardingCardsCount()).map { card ->
            OnboardingStepEntity(
                resourcesRepository.getString(card.title),
                resourcesRepository.getString(card.subtitle),
                card.image,
                card.colorStart,
                card.colorEnd,
            )
        }

    fun saveOnboardingPrefs() {
        // setRememberMe writes the "seen" key that the splash reads through isSyncPending.
        userManager.setRememberMe(true)
    }

    /**
     * Sends the onboarding-start action, given as a string resource id, to the analytics
     * repository.
     */
    fun trackAction() {
        analyticsRepository.trackAction(R.string.an_action_onboarding_start)
    }

    /**
     * Holds resource ids only; titles and subtitles are resolved to strings when the data is
     * built, while the image and colors stay ids.
     */
    private class Card(val title: Int, val subtitle: Int, val image: Int, val colorStart: Int, val colorEnd: Int)

    private companion object {
        /**
         * take stops at the list size: with this single card a count of 3 yields one card, 0
         * yields none, and a negative count throws IllegalArgumentException.
         */
        val CARDS = listOf(
            Card(
                R.string.onboarding_title_1,
                R.string.onboarding_subtitle_1,
                R.drawable.onboarding_image_1,
                R.color.onboarding_color_start_1,
                R.color.onboarding_color_end_1,
            ),
        )
    }
}
