/*
 * Holds one issue's ids, display strings and selection flag as a list item, and lets it pass
 * through an Android Parcel. writeToParcel and the private Parcel constructor must stay in step.
 * The constructor reads the fields back in the same order they were written, so a field added or
 * moved in one needs the same change in the other.
 */
package app.issue.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseRecyclerItem

data class Issue(
  override var issueId: Int = 0,
  override var publicationId: Int = 0,
  var issueName: String? = null,
  var coverImage: String? = null,
  var publicationName: String? = null,
  var followItemId: String? = null,
  var isSelected: Boolean = false,
  val recommendationId: String? = null
) : BaseRecyclerItem(issueId, publicationId), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flag: Int) {
    out.writeInt(issueId)
    out.writeInt(publicationId)
    out.writeString(issueName)
    out.writeString(coverImage)
    out.writeString(publicationName)
    out.writeString(followItemId)
    // Parcel has no Boolean write here, so the flag goes out as 1 or 0, and the reading
    // constructor treats any non-zero int as true.
    out.writeInt(if (isSelected) 1 else 0)
    out.writeString(recommendationId)
  }

  companion object {
    /**
     * Both ids are 0 and every other field keeps its default.
     */
    val Empty = Issue(0, 0)
    @JvmField
    val CREATOR: Parcelable.Creator<Issue> = object : Parcelable.Creator<Issue> {
      override fun createFromParcel(inParcel: Parcel) = Issue(inParcel)

      override fun newArray(size: Int): Array<Issue?> {
        return arrayOfNulls(size)
      }
    }
  }

  private constructor(inParcel: Parcel) : this(
      issueId = inParcel.readInt(),
      publicationId = inParcel.readInt(),
      issueName = inParcel.readString(),
      coverImage = inParcel.readString(),
      publicationName = inParcel.readString(),
      followItemId = inParcel.readString(),
      isSelected = inParcel.readInt() != 0,
      recommendationId = inParcel.readString()
  )
}
