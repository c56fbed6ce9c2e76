/*
 * Wraps an optional list of Issue objects as a base item. It parcels a presence flag, then a
 * count, then each Issue in Issue's own field order, and the private constructor reads that same
 * sequence back.
 */
package app.issue.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem

class IssueList(var issues: MutableList<Issue>? = null) : BaseItem(), Parcelable {

  // A null issue list is exposed as an empty item list.
  override var items: List<BaseRecyclerItem> = issues.orEmpty() as List<BaseRecyclerItem>

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flag: Int) {
    val list = issues
    // A leading 0 marks a null list, so null and empty stay distinct: an empty list writes 1 and
    // then size 0.
    if (list == null) {
      out.writeInt(0)
      return
    }

    out.writeInt(1)
    out.writeInt(list.size)
    list.forEach { it.writeToParcel(out, flag) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IssueList> = object : Parcelable.Creator<IssueList> {
      override fun createFromParcel(inParcel: Parcel) = IssueList(inParcel)

      override fun newArray(size: Int): Array<IssueList?> {
        return arrayOfNulls(size)
      }
    }
  }

  private constructor(inParcel: Parcel) : this(
      issues = inParcel.run {
        // Flag 0 restores null. Any other flag is followed by a count, so 1, 2 reads two Issues in
        // a row.
        when (readInt()) {
          0 -> null
          else -> MutableList(readInt()) { Issue.CREATOR.createFromParcel(this) }
        }
      }
  )
}
