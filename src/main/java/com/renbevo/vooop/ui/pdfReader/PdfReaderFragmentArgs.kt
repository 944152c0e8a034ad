/*
 * Carries the five arguments of the PDF reader screen through navigation. toBundle and
 * toSavedStateHandle write each field under a fixed string key, and fromBundle and
 * fromSavedStateHandle read the same keys back into a new instance. Post and BookmarkContentType
 * are stored as Parcelable or Serializable, depending on which interface their class implements,
 * checked at run time. Reading is strict: a missing key, or null in any field, throws
 * IllegalArgumentException and no default is filled in, so writers and readers must use exactly
 * the same key names.
 */
package com.renbevo.vooop.ui.pdfReader

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import java.io.Serializable

/**
 * Arguments of the PDF reader destination, as
 * ContentDetailFragmentDirections.actionContentDetailFragmentToPdfReaderFragment writes them.
 */
data class PdfReaderFragmentArgs(
    val post: Post,
    val fileName: String,
    val bookId: String,
    val isTempDownload: Boolean,
    val contentType: BookmarkContentType,
) : NavArgs {
    /**
     * Writes every field into a new Bundle under the keys that fromBundle expects: "post",
     * "fileName", "bookId", "isTempDownload" and "contentType".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so if Post implements both Parcelable and Serializable it is
        // stored as Parcelable. If it implements neither, building the Bundle fails with
        // UnsupportedOperationException before any other field is written.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            result.putSerializable("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(Post::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The String and Boolean fields need no type check, because Bundle has typed putters for
        // them.
        result.putString("fileName", this.fileName)
        result.putString("bookId", this.bookId)
        result.putBoolean("isTempDownload", this.isTempDownload)
        // Same choice as for post. A Java enum is always Serializable, so an enum content type
        // takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.putParcelable("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.putSerializable("contentType", this.contentType as Serializable)
        } else {
            throw UnsupportedOperationException(BookmarkContentType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same keys and the same Parcelable-before-Serializable order as toBundle, but the values go
     * into a SavedStateHandle, for ViewModels that read their arguments from there.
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
        result.set("fileName", this.fileName)
        result.set("bookId", this.bookId)
        result.set("isTempDownload", this.isTempDownload)
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.set("contentType", this.contentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
            result.set("contentType", this.contentType as Serializable)
        } else {
            throw UnsupportedOperationException(BookmarkContentType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle, checking each key in the order post, fileName,
         * bookId, isTempDownload, contentType. The first problem found throws, so a Bundle missing
         * both fileName and bookId reports only fileName.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfReaderFragmentArgs {
            // The class loader is set before any value is read, so that Parcelable values such as
            // Post can be unmarshalled with the app's classes.
            bundle.classLoader = PdfReaderFragmentArgs::class.java.classLoader
            val __post : Post?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                        Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    // bundle.get returns an untyped value. The cast to Post? throws
                    // ClassCastException if the key holds an object of another type.
                    __post = bundle.get("post") as Post?
                } else {
                    throw UnsupportedOperationException(Post::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null counts as an error too, since post is
                // non-null in the constructor.
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            val __fileName : String?
            if (bundle.containsKey("fileName")) {
                __fileName = bundle.getString("fileName")
                if (__fileName == null) {
                    throw IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue")
            }
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            // getBoolean would quietly return false for an absent key. The containsKey check makes
            // a missing flag an error instead of a silent false.
            val __isTempDownload : Boolean
            if (bundle.containsKey("isTempDownload")) {
                __isTempDownload = bundle.getBoolean("isTempDownload")
            } else {
                throw IllegalArgumentException("Required argument \"isTempDownload\" is missing and does not have an android:defaultValue")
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
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            // At this point every local has passed its null check, so the non-null constructor
            // parameters are satisfied.
            return PdfReaderFragmentArgs(__post, __fileName, __bookId, __isTempDownload, __contentType)
        }

        /**
         * Counterpart of fromBundle for a SavedStateHandle, with the same keys, order and errors.
         * No class loader is set here, because the handle already holds unmarshalled objects.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfReaderFragmentArgs {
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
            val __fileName : String?
            if (savedStateHandle.contains("fileName")) {
                __fileName = savedStateHandle.get<String?>("fileName")
                if (__fileName == null) {
                    throw IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue")
            }
            val __bookId : String?
            if (savedStateHandle.contains("bookId")) {
                __bookId = savedStateHandle.get<String?>("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            // The handle stores boxed values, so the flag is read as Boolean? and a stored null is
            // rejected explicitly, unlike the Bundle path, where a primitive is always returned.
            val __isTempDownload : Boolean?
            if (savedStateHandle.contains("isTempDownload")) {
                __isTempDownload = savedStateHandle.get<Boolean?>("isTempDownload")
                if (__isTempDownload == null) {
                    throw IllegalArgumentException("Argument \"isTempDownload\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isTempDownload\" is missing and does not have an android:defaultValue")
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
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            // Same construction as in fromBundle, after every field has been checked.
            return PdfReaderFragmentArgs(__post, __fileName, __bookId, __isTempDownload, __contentType)
        }
    }
}
