/*
 * Carries one recent-file record: book and post identifiers, page data, view and like counts,
 * provider details and a server address. It implements Parcelable so a record can travel through
 * an Android Parcel. writeToParcel flattens the properties, and the nested Creator rebuilds them.
 * The two must keep the same field order and types, or values shift into the wrong properties.
 */
package com.renbevo.vooop.database.models

import android.os.Parcel
import android.os.Parcelable

data class DBRecentFiles(
    val BookParentName: String,
    val BookId: String,
    val PostName: String,
    val PostFileName: String,
    val Description: String,
    val PostId: String,
    val PostFileId: String?,
    val HasThumbnail: Int,
    val PageNumber: String,
    val PracticeNumber: String,
    val FileType: String,
    val PageIndex: String?,
    val PostViewCount: String,
    val PostLikeCount: String,
    val LikeStatus: Int,
    val ProviderUsername: String?,
    val ProviderName: String?,
    val ProviderAvatarUrl: String?,
    val ServerAddress: String

) : Parcelable {

    /**
     * Writes all nineteen properties in constructor order. HasThumbnail and LikeStatus use
     * writeInt, and the other seventeen use writeString, nulls included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BookParentName)
        parcel.writeString(BookId)
        parcel.writeString(PostName)
        parcel.writeString(PostFileName)
        parcel.writeString(Description)
        parcel.writeString(PostId)
        parcel.writeString(PostFileId)
        parcel.writeInt(HasThumbnail)
        parcel.writeString(PageNumber)
        parcel.writeString(PracticeNumber)
        parcel.writeString(FileType)
        parcel.writeString(PageIndex)
        parcel.writeString(PostViewCount)
        parcel.writeString(PostLikeCount)
        parcel.writeInt(LikeStatus)
        parcel.writeString(ProviderUsername)
        parcel.writeString(ProviderName)
        parcel.writeString(ProviderAvatarUrl)
        parcel.writeString(ServerAddress)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DBRecentFiles> = Creator()
    }

    class Creator : Parcelable.Creator<DBRecentFiles> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): DBRecentFiles {
            // Each non-null property is read with !!, so a null string in one of those positions
            // throws a NullPointerException. PostFileId, PageIndex and the three provider fields
            // accept null.
            return DBRecentFiles(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Supplies an array of nulls of the requested size for reading arrays of records from a
         * parcel.
         */
        override fun newArray(size: Int): Array<DBRecentFiles?> {
            return arrayOfNulls(size)
        }
    }


}
