/*
 * Presents an issue's table-of-contents stories as a BaseItem whose recycler items are those same
 * stories.
 */
package app.issue.toc.model

import android.os.Parcel
import com.calnovo.app.base.domain.model.BaseItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/**
 * An issue's table of contents as one list entry: its stories are the entry's items.
 */
class IssueTocInformationList(val stories: List<TocStory2>) : BaseItem() {

    /**
     * Refers to the same list object as stories rather than a copy.
     */
    override var items: List<BaseRecyclerItem> = stories

    /**
     * Only the list's header fields travel; the stories are reloaded from the backend.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(type)
    }
}
