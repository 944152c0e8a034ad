/*
 * Passes search screen arguments through a Parcel by hand; writeToParcel and the Creator must
 * handle the same fields in the same order.
 */
package com.renbevo.vooop.ui.search.args

import android.os.Parcel
import android.os.Parcelable
import com.renbevo.vooop.utils.HomeServiceType

data class SearchArgs(
    val scene: String,
    val appService: HomeServiceType? = null,
    val bookId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scene)
        // A flag comes before the enum: 0 means null and no name follows, while 1 means its name
        // string follows.
        if (appService == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(appService.name)
        }
        dest.writeString(bookId)
    }

    class Creator : Parcelable.Creator<SearchArgs> {
        /**
         * Reads scene, then the flag and the optional enum name, then bookId; valueOf throws if
         * the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): SearchArgs {
            return SearchArgs(
                parcel.readString()!!,
                appService = if (parcel.readInt() == 0) null
                else HomeServiceType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArgs> = Creator()
    }
}
