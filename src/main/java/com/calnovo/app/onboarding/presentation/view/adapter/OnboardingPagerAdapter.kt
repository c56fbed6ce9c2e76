/*
 * Feeds a pager with one newly built step fragment for each list entry; the list is fixed at
 * construction, and only the current page is resumed.
 */
package com.calnovo.app.onboarding.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.onboarding.presentation.OnboardingStep
import com.calnovo.app.onboarding.presentation.view.fragment.OnboardingStepFragment

/**
 * One onboarding page per step, in order.
 */
class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    private val steps: List<OnboardingStep>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = steps.size

    /**
     * Builds a new fragment on each call; the step's data travels in that fragment's arguments.
     */
    override fun getItem(position: Int): Fragment = OnboardingStepFragment.newInstance(steps[position])

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getOnboardingStep(position: Int): OnboardingStep = steps[position]
}
