/*
 * Contract for reporting follow and unfollow events on a sourced item.
 */
package app.analytics.follow

import app.feed.SourcedItem

interface AnalyticsTracker {
    fun trackFollowItem(resourceType: SourcedItem, publicationId: Int)
    fun trackUnfollowItem(resourceType: SourcedItem, publicationId: Int?)
}
