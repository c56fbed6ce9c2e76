/*
 * Holds an optional mutable list of recommended issues as a base item, and items copies that list
 * at construction. The parcel stores a presence flag, a count and each issue written by its own
 * writeToParcel.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable
import app.issue.model.Issue
import com.calnovo.app.base.domain.model.BaseItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem

class RecommendationSection(
    var recommendations: MutableList<Issue>? = null
) : BaseItem() {

    /**
     * Evaluated once at construction; a null recommendations list yields empty items, and later
     * reassigning recommendations does not update items.
     */
    override var items: List<BaseRecyclerItem> = recommendations.orEmpty() as List<BaseRecyclerItem>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0. An empty list becomes 1 then 0, and it comes back
        // as an empty list, not null.
        if (recommendations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendations!!.size)
            recommendations!!.forEach { recommendation ->
                recommendation.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecommendationSection> {

        override fun createFromParcel(parcel: Parcel): RecommendationSection {
            val recommendations = if (parcel.readInt() == 0) {
                null
            } else {
                val recommendations = mutableListOf<Issue>()
                // The count is read once before the loop. Each Issue is rebuilt through
                // Issue.CREATOR in written order, and passing the list to the constructor also
                // rebuilds items from it.
                repeat(parcel.readInt()) {
                    recommendations.add(Issue.CREATOR.createFromParcel(parcel))
                }
                recommendations
            }

            return RecommendationSection(recommendations)
        }

        override fun newArray(size: Int): Array<RecommendationSection?> {
            return arrayOfNulls(size)
        }
    }
}
