/*
 * Turns follow and unfollow actions on a SourcedItem into analytics events sent through
 * CalnovoAnalyticsRepository. Both public methods build the same parameter set with
 * mapTypeToParams and differ only in which action resource they pick, so a follow event and its
 * matching unfollow event carry the same parameters.
 */
package app.analytics.follow

import android.util.SparseArray
import com.ten.stereophilemag.R
import analytics.CalnovoAnalyticsRepository
import app.feed.SourcedItem
import javax.inject.Inject

class ResourceFollowTracker @Inject constructor(
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : AnalyticsTracker {

    override fun trackFollowItem(resourceType: SourcedItem, publicationId: Int) {
        val sparseArray = mapTypeToParams(resourceType, publicationId)
        calnovoAnalyticsRepository.trackEvent(mapTypeToFollowAction(resourceType), sparseArray)
    }

    override fun trackUnfollowItem(resourceType: SourcedItem, publicationId: Int?) {
        val sparseArray = mapTypeToParams(resourceType, publicationId)
        calnovoAnalyticsRepository.trackEvent(mapTypeToUnfollowAction(resourceType), sparseArray)
    }

    private fun mapTypeToParams(
        resourceType: SourcedItem,
        publicationId: Int?
    ): SparseArray<String> {
        // Parameters are keyed by string resource IDs from both the SDK's R and the app's R. Every
        // event carries the source screen, and publication items add the name, category and
        // publication ID.
        val params = SparseArray<String>()
        params.put(com.calnovo.sdk.R.string.an_param_source_screen, resourceType.sourceScreen)

        when (resourceType) {
            is SourcedItem.PublicationItem -> params.apply {
                put(com.calnovo.sdk.R.string.an_param_publication_name, resourceType.publicationName)
                put(com.calnovo.sdk.R.string.an_param_category_id, "${resourceType.categoryId}")
                // A string template writes a null publicationId, which the unfollow path allows,
                // as the text "null" rather than leaving the key out.
                put(R.string.an_param_publication_id, "$publicationId")
            }
        }
        return params
    }

    /**
     * Each action mapper is a when expression, so it must cover every SourcedItem subtype to
     * compile.
     */
    private fun mapTypeToFollowAction(resourceType: SourcedItem) =
        when (resourceType) {
            is SourcedItem.PublicationItem -> R.string.an_action_follow_publication
        }

    private fun mapTypeToUnfollowAction(resourceType: SourcedItem) =
        when (resourceType) {
            is SourcedItem.PublicationItem -> R.string.an_action_unfollow_publication
        }
}
