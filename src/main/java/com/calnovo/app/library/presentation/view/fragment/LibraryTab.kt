/*
 * Parcelable wrapper around one LibraryTabId, written and read back as a nested parcelable through
 * the companion CREATOR.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.os.Parcel
import android.os.Parcelable

data class LibraryTab(val id: LibraryTabId) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(id, flags)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<LibraryTab> {
    /**
     * Reads the nested id with this class's loader; a null result throws at the !! assertion.
     */
    override fun createFromParcel(parcel: Parcel) = LibraryTab(
        parcel.readParcelable(LibraryTab::class.java.classLoader)!!)
    override fun newArray(size: Int): Array<LibraryTab?> {
      return arrayOfNulls(size)
    }
  }
}
