/*
 * Book detail record that can travel in an Android Parcel. writeToParcel emits its twelve fields
 * in declaration order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order. The two sequences must stay aligned, because Parcel values
 * carry no names. ASingleBookResponse embeds this layout inline after its own presence flag.
 */
package com.renbevo.vooop.models

import android.os.Parcel
import android.os.Parcelable

data class ASingleBookDetail(
    val id: Int,
    val name: String,
    val description: String,
    val thumbnailId: String,
    val pdfId: String,
    val zipId: String,
    val audioCount: Int,
    val videoCount: Int,
    val docCount: Int,
    val price: Int,
    val discount: Int,
    val pdfPageDiff: Int
): Parcelable {
    /**
     * Each readString()!! throws if the stored string is null, so the writer and the reader must
     * both treat all five strings as present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(thumbnailId)
        parcel.writeString(pdfId)
        parcel.writeString(zipId)
        parcel.writeInt(audioCount)
        parcel.writeInt(videoCount)
        parcel.writeInt(docCount)
        parcel.writeInt(price)
        parcel.writeInt(discount)
        parcel.writeInt(pdfPageDiff)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ASingleBookDetail> {
        override fun createFromParcel(parcel: Parcel): ASingleBookDetail {
            return ASingleBookDetail(parcel)
        }

        override fun newArray(size: Int): Array<ASingleBookDetail?> {
            return arrayOfNulls(size)
        }
    }
}
