/*
 * Defines a closed set of four singleton tab ids, each parcelable on its own. Each object writes
 * the same single int, and its CREATOR consumes that int and returns its singleton. So which tab
 * comes back depends on which CREATOR the reader uses, such as the one found from the class name
 * that writeParcelable stores. No object has state, so returning the existing instance loses
 * nothing.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.os.Parcel
import android.os.Parcelable

sealed class LibraryTabId : Parcelable{
  object TabIdOne: LibraryTabId(){
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Writes one int to match the single read in createFromParcel; every object writes the value
      // 1.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TabIdOne> = object : Parcelable.Creator<TabIdOne> {
      override fun createFromParcel(parcel: Parcel): TabIdOne {
        // Consumes the int so later reads from the same parcel stay aligned; its value is not
        // checked.
        parcel.readInt()
        return TabIdOne
      }

      override fun newArray(size: Int): Array<TabIdOne?> {
        return arrayOfNulls(size)
      }
    }
  }

  object TabIdTwo: LibraryTabId(){
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TabIdTwo> = object : Parcelable.Creator<TabIdTwo> {
      override fun createFromParcel(parcel: Parcel): TabIdTwo {
        parcel.readInt()
        return TabIdTwo
      }

      override fun newArray(size: Int): Array<TabIdTwo?> {
        return arrayOfNulls(size)
      }
    }
  }


  object TabIdThree: LibraryTabId(){
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TabIdThree> = object : Parcelable.Creator<TabIdThree> {
      override fun createFromParcel(parcel: Parcel): TabIdThree {
        parcel.readInt()
        return TabIdThree
      }

      override fun newArray(size: Int): Array<TabIdThree?> {
        return arrayOfNulls(size)
      }
    }
  }

  object TabIdFour : LibraryTabId(){
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TabIdFour> = object : Parcelable.Creator<TabIdFour> {
      override fun createFromParcel(parcel: Parcel): TabIdFour {
        parcel.readInt()
        return TabIdFour
      }

      override fun newArray(size: Int): Array<TabIdFour?> {
        return arrayOfNulls(size)
      }
    }
  }

}
