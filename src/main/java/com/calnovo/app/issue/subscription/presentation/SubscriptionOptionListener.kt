/*
 * Callback that receives the Subscription chosen as an option.
 */
package com.calnovo.app.issue.subscription.presentation

import app.subscription.model.Subscription

interface SubscriptionOptionListener {

    fun onOptionSelected(option: Subscription)
}
