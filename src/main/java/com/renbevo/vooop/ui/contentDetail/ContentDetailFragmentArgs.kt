/*
 * Converts the content detail arguments to and from the two containers navigation uses, a Bundle
 * and a SavedStateHandle, under the fixed keys "post", "bookId", "contentType" and "isExam". The
 * writing methods store every field. The reading methods insist on "post", fall back to the
 * declared defaults for the other three keys when they are absent, and reject a null stored under
 * "post", "bookId" or "contentType". All four methods must agree on the key names, so a key
 * renamed in one must be renamed in all of them.
 */
package com.renbevo.vooop.ui.contentDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import java.io.Serializable

/**
 * Arguments of the content detail destination, as
 * NavigationGraphDirections.actionGlobalContentDetailFragment writes them. The defaults repeat
 * those of that action.
 */
data class ContentDetailFragmentArgs(
    val post: Post,
    val bookId: String = "\"-1\"",
    val contentType: BookmarkContentType = BookmarkContentType.POST,
    val isExam: Boolean = false,
) : NavArgs {
    /**
     * Puts all four values in, so fromBundle on the result reads every value from the bundle and
     * uses none of its defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Post implements both Parcelable and Serializable, so this first branch is the one taken;
        // the Serializable and throwing branches never run for it.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            result.putSerializable("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(Post::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The default bookId keeps its quote characters, so it is stored as the four characters
        // quote, minus, one, quote, not as the two-character -1.
        result.putString("bookId", this.bookId)
        // Which branch runs depends on what BookmarkContentType implements; if it implements
        // neither interface, every call of this method throws.
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.putSerializable("contentType", this.contentType as Serializable)
        } else {
            throw UnsupportedOperationException(BookmarkContentType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isExam", this.isExam)
        return result
    }

    /**
     * Mirrors toBundle key for key, for code that reads arguments through fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            result.set("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            result.set("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(Post::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("bookId", this.bookId)
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.set("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.set("contentType", this.contentType as Serializable)
        } else {
            throw UnsupportedOperationException(BookmarkContentType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isExam", this.isExam)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentDetailFragmentArgs {
            // Set before any read so that unparcelling "post" uses a class loader that can find
            // Post; a bundle restored from a parcel could otherwise fail to load the class.
            bundle.classLoader = ContentDetailFragmentArgs::class.java.classLoader
            val __post : Post?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                        Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    // bundle.get returns the stored object untyped; the cast to Post? throws
                    // ClassCastException if the key holds some other type.
                    __post = bundle.get("post") as Post?
                } else {
                    throw UnsupportedOperationException(Post::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is refused here, separately from the
                // missing-key case below.
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
                }
            } else {
                // post has no default, so a bundle without it, such as an empty one, always
                // throws.
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key falls back to the constructor default; a bundle holding only
                // "post" yields bookId "\"-1\"", contentType POST and isExam false.
                __bookId = "\"-1\""
            }
            val __contentType : BookmarkContentType?
            if (bundle.containsKey("contentType")) {
                if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
                    __contentType = bundle.get("contentType") as BookmarkContentType?
                } else {
                    throw UnsupportedOperationException(BookmarkContentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__contentType == null) {
                    throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __contentType = BookmarkContentType.POST
            }
            val __isExam : Boolean
            if (bundle.containsKey("isExam")) {
                // getBoolean yields false both when the stored value is false and when it is not a
                // Boolean, so a wrongly typed "isExam" is read as false rather than rejected.
                __isExam = bundle.getBoolean("isExam")
            } else {
                __isExam = false
            }
            return ContentDetailFragmentArgs(__post, __bookId, __contentType, __isExam)
        }

        /**
         * Applies the same keys, defaults and null checks as fromBundle, this time to a
         * SavedStateHandle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentDetailFragmentArgs {
            val __post : Post?
            if (savedStateHandle.contains("post")) {
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                        Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    __post = savedStateHandle.get<Post?>("post")
                } else {
                    throw UnsupportedOperationException(Post::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            val __bookId : String?
            if (savedStateHandle.contains("bookId")) {
                __bookId = savedStateHandle.get<String?>("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value")
                }
            } else {
                __bookId = "\"-1\""
            }
            val __contentType : BookmarkContentType?
            if (savedStateHandle.contains("contentType")) {
                if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
                    __contentType = savedStateHandle.get<BookmarkContentType?>("contentType")
                } else {
                    throw UnsupportedOperationException(BookmarkContentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__contentType == null) {
                    throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value")
                }
            } else {
                __contentType = BookmarkContentType.POST
            }
            // Unlike fromBundle, isExam is read here as a nullable Boolean, so a key that is
            // present but null throws instead of becoming false.
            val __isExam : Boolean?
            if (savedStateHandle.contains("isExam")) {
                __isExam = savedStateHandle.get<Boolean?>("isExam")
                if (__isExam == null) {
                    throw IllegalArgumentException("Argument \"isExam\" of type boolean does not support null values")
                }
            } else {
                __isExam = false
            }
            return ContentDetailFragmentArgs(__post, __bookId, __contentType, __isExam)
        }
    }
}
