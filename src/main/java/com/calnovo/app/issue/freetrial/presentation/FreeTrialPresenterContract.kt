package com.calnovo.app.issue.freetrial.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

/**
 * Interface to communicate the FreeTrialView and the presenter
 */
interface FreeTrialPresenterContract : Presenter {

    /**
     * Method to check if the user can perform a purchase depending on its subscription
     */
    fun checkUserSubscriptionsForTrialAction(productId: Long)

    /**
     * Presenter method to verify price information from the backend
     */
    fun getPriceAfterTrialInformation(productId: Long, isFreeTrial: Boolean = false)

    /**
     * Presenter method to navigate to shop screen
     */
    fun navigateToShop()

    /**
     * Presenter method called when the view is destroyed
     */
    override fun onDestroy()

    /**
     * Presenter method to execute purchase action
     */
    fun performFreeTrialAction()

    /**
     * Presenter method to verify user with FreeTrial action
     */
    fun validateFreeTrialAction(productId: Long)

    /**
     * Cancel a task
     * @see [CalnovoTask]
     */
    fun cancelTask(task: CalnovoTask)
}
