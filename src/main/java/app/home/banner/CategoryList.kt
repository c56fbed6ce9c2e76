/*
 * Wraps an optional list of categories as a parcelable list item. The parcel holds a presence
 * flag, then a count, then each category's own fields, so the read side must mirror that layout
 * step for step.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.storefront.domain.model.Category
import com.calnovo.app.base.domain.model.BaseListItem

class CategoryList(
    var categories: List<Category>? = null
) : BaseListItem() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            for (item in categories!!) {
                // Each category writes itself directly, with no class name, so createFromParcel
                // must rebuild every element through Category.CREATOR in this same order.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryList> {

        override fun createFromParcel(parcel: Parcel): CategoryList {
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val categories = mutableListOf<Category>()
                for (index in 0 until parcel.readInt()) {
                    categories += Category.CREATOR.createFromParcel(parcel)
                }
                categories
            }

            return CategoryList(categories)
        }

        override fun newArray(size: Int): Array<CategoryList?> {
            return arrayOfNulls(size)
        }
    }
}
