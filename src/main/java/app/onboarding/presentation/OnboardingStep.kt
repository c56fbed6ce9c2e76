package app.onboarding.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One page of the onboarding carousel.
 */
data class OnboardingStep(
    val title: String,
    val subtitle: String,
    @DrawableRes val imageRes: Int,
    @ColorRes val colorResStart: Int,
    @ColorRes val colorResEnd: Int,
)
