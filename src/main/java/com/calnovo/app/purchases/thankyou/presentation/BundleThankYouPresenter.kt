/*
 * Contract the bundle thank-you activity calls: home navigation from the explore button, bundle
 * purchase tracking from onCreate, task cancellation and teardown.
 */
package com.calnovo.app.purchases.thankyou.presentation

import app.purchase.BundleOrderResult
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.PromotionType

interface BundleThankYouPresenter : Presenter {
    fun cancelTask(task: CalnovoTask)

    fun goToHome()

    override fun onDestroy()

    fun trackBundlePurchase(orderResult: BundleOrderResult, promotionType: PromotionType?)
}
