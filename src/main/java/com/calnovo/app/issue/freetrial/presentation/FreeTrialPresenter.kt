package com.calnovo.app.issue.freetrial.presentation

import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.freetrial.interactor.FreeTrialInteractor
import app.issue.model.Price
import app.navigation.PurchaseNavigator
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import purchase.mapping.PurchaseInfoMapper
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.services.model.response.BundleStatus
import javax.inject.Inject

/**
 * Presenter that contains all business logic within a FreeTrialActivity
 */
class FreeTrialPresenter @Inject constructor(
    private val view: FreeTrialView,
    private val freeTrialInteractor: FreeTrialInteractor,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val purchasesNavigator: PurchaseNavigator,
    private val homeNavigator: HomeNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val validationInteractor: AccessSubscriptionValidationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), FreeTrialPresenterContract {

    /**
     * Variable that contain Price data
     */
    private var price: Price? = null

    /**
     * Method to check the user's subscriptions: shows an alert when one is active, otherwise
     * loads the price information
     */
    override fun checkUserSubscriptionsForTrialAction(productId: Long) {
        view.showLoading()
        runTask(
            task = { validationInteractor.getBundleStatuses() },
            onSuccess = { userSubscriptions ->
                // Verify if active subscriptions exist on user account
                val isActiveSubscriptions =
                    userSubscriptions?.any { it == BundleStatus.ACTIVE } == true
                if (isActiveSubscriptions) {
                    view.hideLoading()
                    view.showSubscriptionAlert()
                } else {
                    // Only an empty list, meaning no bundles at all, marks the product as a free
                    // trial. A null list or one holding only inactive statuses does not.
                    getPriceAfterTrialInformation(productId, userSubscriptions?.isEmpty() ?: false)
                }
            },
            onError = { view.hideLoading() },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Method to get product price information from the backend
     */
    override fun getPriceAfterTrialInformation(productId: Long, isFreeTrial: Boolean) {
        view.showLoading()
        runTask(
            task = { freeTrialInteractor.getFreeTrialProductPrice(productId) },
            onSuccess = { result ->
                price = result
                price?.let { price -> price.isFree = isFreeTrial }
                view.hideLoading()
                view.showFreeTrialInformationAlert(
                    result.taxInclusiveDisplayPrice,
                    result.currencyCode ?: ""
                )
            },
            onError = { view.hideLoading() },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Method to navigateToShop when product is already activated on users account
     */
    override fun navigateToShop() {
        // 1010 identifies the shop tab
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen(1010))
    }

    /**
     * Method to navigate to purchase screen with price information, or to sign in when logged out
     */
    override fun performFreeTrialAction() {
        // This relies on a price having been loaded. The button that calls this is only set up
        // after a successful price fetch.
        if (freeTrialInteractor.isUserLogged()) {
            val purchaseInfo = productPurchaseViewMapper.mapFromBundlePurchaseInfo(
                price!!,
                price?.isFree ?: false
            )
            price?.let { purchasesNavigator.navigateToPurchaseSummary(purchaseInfo) }
        } else {
            authenticationNavigator.navigateToWelcomeForResult(
                view.signInTitle,
                view.sourceScreen
            )
        }
    }

    /**
     * Method to manage the free trial based on user session
     */
    override fun validateFreeTrialAction(productId: Long) {
        // Logged-out users skip the subscription check and load the price with the free-trial flag
        // off.
        if (freeTrialInteractor.isUserLogged()) {
            checkUserSubscriptionsForTrialAction(productId)
        } else {
            getPriceAfterTrialInformation(productId, false)
        }
    }
}
