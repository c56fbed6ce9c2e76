/*
 * Loads the onboarding steps through the interactor, maps them to view objects and publishes them
 * as DataLoaded state for the activity. On request it also completes onboarding by saving
 * preferences, tracking the action and navigating to the home tab.
 */
package com.calnovo.app.onboarding.presentation.view.viewmodel

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.core.presentation.viewmodel.DataLoaded
import com.calnovo.core.presentation.viewmodel.StateViewModel
import app.onboarding.domain.OnboardingStepEntity
import com.calnovo.app.onboarding.domain.interactor.OnboardingInteractor
import app.presentation.mapper.OnboardingMapper
import app.onboarding.presentation.OnboardingStep
import com.calnovo.app.home.navigation.HomeNavigator

class OnboardingViewModel(
    private val interactor: OnboardingInteractor,
    private val mapper: OnboardingMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : StateViewModel<List<OnboardingStep>>() {

    /**
     * Saves the onboarding preferences and records the action before opening home. The activity
     * finishes right after this returns.
     */
    fun onStartApp(homeNavigator: HomeNavigator) {
        interactor.saveOnboardingPrefs()
        interactor.trackAction()
        navigateToHome(homeNavigator)
    }

    private fun navigateToHome(homeNavigator: HomeNavigator) {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen())
    }

    /**
     * Runs the fetch through launchTask on the given dispatchers and registers it with addTask.
     * Only success is handled here, and the mapped list becomes the new state.
     */
    public override fun execute() {
        addTask(
            launchTask({ interactor.getOnboardingData() },
                onSuccess = { data: List<OnboardingStepEntity> ->
                    updateState(
                        DataLoaded(
                            mapper.mapToView(data)
                        )
                    )
                },
                coroutineDispatchers = coroutineDispatchers)
        )
    }
}
