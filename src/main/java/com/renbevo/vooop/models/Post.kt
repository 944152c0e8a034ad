/*
 * Carries one post between screens and to disk: writeToParcel lays out every field in declaration
 * order, and CREATOR reads them back in exactly that order, because a Parcel has no keys. Booleans
 * travel as the ints 1 and 0, and text travels as nullable strings.
 */
package com.renbevo.vooop.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One educational post as the server sends it. Parcelable for bundles and navigation arguments,
 * and Serializable because it is written to disk inside SerializedContent. isLiked and
 * isBookMarked are var so screens can change them in place.
 */
data class Post(
    val postId: Int,
    val itemId: String,
    val publisherId: Int,
    val tabId: Int,
    val sectionId: Int,
    val publisherPriority: Int,
    val likeCount: Int,
    val viewCount: Int,
    val postTitle: String,
    val postDescription: String?,
    val duration: String,
    val thumbnailAdd: String,
    val fileAdd: String,
    val fileType: String,
    val publisherName: String,
    val publisherThumbnailAdd: String,
    var isLiked: Boolean = false,
    var isBookMarked: Boolean = false,
    val isUGC: Boolean = false,
    val createdAt: String = "",
    val isPin: Boolean = false,
    val isLock: Boolean = false,
    val lockMessage: String = "",
) : Parcelable, Serializable {

    /**
     * A new field must be written here and read in createFromParcel at the same position; a
     * mismatch shifts every later read, so each following value lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(postId)
        parcel.writeString(itemId)
        parcel.writeInt(publisherId)
        parcel.writeInt(tabId)
        parcel.writeInt(sectionId)
        parcel.writeInt(publisherPriority)
        parcel.writeInt(likeCount)
        parcel.writeInt(viewCount)
        parcel.writeString(postTitle)
        // postDescription is the only field declared nullable; its null is written and read back
        // as null.
        parcel.writeString(postDescription)
        parcel.writeString(duration)
        parcel.writeString(thumbnailAdd)
        parcel.writeString(fileAdd)
        parcel.writeString(fileType)
        parcel.writeString(publisherName)
        parcel.writeString(publisherThumbnailAdd)
        // isLiked true goes out as 1 and comes back through readInt() == 1; any other int would
        // read back as false.
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeInt(if (isBookMarked) 1 else 0)
        parcel.writeInt(if (isUGC) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeInt(if (isPin) 1 else 0)
        parcel.writeInt(if (isLock) 1 else 0)
        parcel.writeString(lockMessage)
    }

    /**
     * 0 tells Parcel that the post holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion must keep the name CREATOR, since Android finds a Parcelable's creator through
     * a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<Post> {
        /**
         * Reads in the order writeToParcel writes. Strings that Gson left null come back as "".
         */
        override fun createFromParcel(parcel: Parcel): Post = Post(
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString().orEmpty(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString().orEmpty(),
        )

        /**
         * Used by Parcel when it reads arrays of posts; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
    }
}
