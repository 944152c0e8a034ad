/*
 * Carries an id, a name and a page range, and flattens them into an Android Parcel; writeToParcel
 * and CREATOR must use the same field order.
 */
package com.renbevo.vooop.models

import android.os.Parcel
import android.os.Parcelable

data class SectionInfo(
    val id: Int,
    val name: String,
    val fromPage: Int,
    val toPage: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(fromPage)
        parcel.writeInt(toPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionInfo> {
        override fun createFromParcel(parcel: Parcel): SectionInfo {
            // Reads back in write order, id, name, fromPage, toPage; a null name throws at the
            // non-null assertion.
            return SectionInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SectionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
