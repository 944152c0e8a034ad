/*
 * Carries one post's details and converts them to and from an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and the nested Creator reads them back in that same order, so the
 * two must change together. The companion's CREATOR is what Android uses to rebuild instances.
 */
package com.renbevo.vooop.models

import android.os.Parcel
import android.os.Parcelable

data class PagePostDetail(
    val postId: Int,
    val tabId: Int,
    val fileId: String,
    val thumbnailId: String?,
    val fileType: String,
    val name: String,
    val description: String,
    val publisherId: Int,
    val publisherName: String,
    val publisherThumbnailId: String,
    val updatedAt: String,
    val fromOutside: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(postId)
            writeInt(tabId)
            writeString(fileId)
            writeString(thumbnailId)
            writeString(fileType)
            writeString(name)
            writeString(description)
            writeInt(publisherId)
            writeString(publisherName)
            writeString(publisherThumbnailId)
            writeString(updatedAt)
            // Stored as an int, 1 for true and 0 for false; createFromParcel treats any nonzero
            // value as true.
            writeInt(if (fromOutside) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PagePostDetail> {
        override fun createFromParcel(parcel: Parcel): PagePostDetail {
            // All strings except thumbnailId are non-null, so `!!` throws if a null string was
            // written in their slot.
            return PagePostDetail(
                postId = parcel.readInt(),
                tabId = parcel.readInt(),
                fileId = parcel.readString()!!,
                thumbnailId = parcel.readString(),
                fileType = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                publisherId = parcel.readInt(),
                publisherName = parcel.readString()!!,
                publisherThumbnailId = parcel.readString()!!,
                updatedAt = parcel.readString()!!,
                fromOutside = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PagePostDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagePostDetail> = Creator()
    }
}
