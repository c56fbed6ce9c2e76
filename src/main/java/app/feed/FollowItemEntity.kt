/*
 * Parcelable holder of an item id, an optional resource id and a follow state. writeToParcel and
 * the creator must use the same field order: the id, a presence flag, the resource id if present,
 * then the follow flag as an int.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable

data class FollowItemEntity(
    var id: String,
    var resourceId: Int? = null,
    var isFollowing: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
       out.writeString(id)
       // Flag 0 marks a missing resourceId; otherwise flag 1 is followed by the value, so 42
       // writes 1 then 42.
       if(resourceId == null)
           out.writeInt(0)
       else{
           out.writeInt(1)
           out.writeInt(resourceId!!)
       }
        out.writeInt(if (isFollowing) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FollowItemEntity> = FollowItemCreator()
    }

    class FollowItemCreator : Parcelable.Creator<FollowItemEntity> {
        override fun createFromParcel(parcel: Parcel): FollowItemEntity {
            // Arguments are evaluated left to right, matching the write order; the flag decides
            // whether a second int is read.
            return FollowItemEntity(
                parcel.readString()!!,
                if((parcel.readInt() == 0)) null else parcel.readInt(),
                (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<FollowItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
