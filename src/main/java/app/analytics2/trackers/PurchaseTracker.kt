/*
 * Tracker kind that receives purchase events with their named purchase item.
 */
package app.analytics2.trackers

import app.purchase3.AnalyticsPurchaseEvent

interface PurchaseTracker : Tracker {
    fun trackPurchase(eventName: String, purchaseItem: AnalyticsPurchaseEvent)
}
