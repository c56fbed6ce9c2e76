/*
 * Shows one onboarding step from values stored in its argument bundle, which newInstance fills, so
 * a recreated fragment rebuilds the same page.
 */
package com.calnovo.app.onboarding.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.onboarding.presentation.OnboardingStep
import app.ui.binding.OnboardingStepBinding

/**
 * One onboarding page: the step's image, title and subtitle.
 */
class OnboardingStepFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardingStepBinding.inflate(inflater, container, false)
        // requireArguments throws when the fragment was created without newInstance.
        val args = requireArguments()
        // A bundle without the image key reads as 0.
        binding.ivOnboarding.setImageResource(args.getInt(ARG_IMAGE))
        binding.tvTitle.text = args.getString(ARG_TITLE)
        binding.tvSubtitle.text = args.getString(ARG_SUBTITLE)
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_SUBTITLE = "SUBTITLE"
        private const val ARG_IMAGE = "IMAGE"

        /**
         * Only the step's title, subtitle and image resource are stored, and no binding is kept
         * after onCreateView returns.
         */
        fun newInstance(step: OnboardingStep) = OnboardingStepFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, step.title)
                putString(ARG_SUBTITLE, step.subtitle)
                putInt(ARG_IMAGE, step.imageRes)
            }
        }
    }
}
