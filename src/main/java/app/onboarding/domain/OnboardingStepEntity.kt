package app.onboarding.domain

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One onboarding card as configured: its texts, image and background gradient colours.
 */
data class OnboardingStepEntity(
    val title: String,
    val subtitle: String,
    @DrawableRes val imageRes: Int,
    @ColorRes val colorResStart: Int,
    @ColorRes val colorResEnd: Int,
)
