/*
 * Turns domain onboarding steps into view steps, copying the title, subtitle, image and both
 * colour resources in order.
 */
package app.presentation.mapper

import app.onboarding.domain.OnboardingStepEntity
import app.onboarding.presentation.OnboardingStep
import javax.inject.Inject

class OnboardingMapper @Inject constructor() {

    /**
     * Keeps list order and size, and empty input gives an empty list.
     */
    fun mapToView(data: List<OnboardingStepEntity>): List<OnboardingStep> = data.map(::mapToView)

    private fun mapToView(data: OnboardingStepEntity): OnboardingStep = with(data) {
        OnboardingStep(title, subtitle, imageRes, colorResStart, colorResEnd)
    }
}
