/*
 * Carries four required arguments for a PDF viewer screen into a Bundle and back. toBundle writes
 * each value under a fixed string key, and stores the two model objects as Parcelable or
 * Serializable depending on which interface their class implements. fromBundle reads the same keys
 * and rebuilds the object, so both methods must agree on key names. fromBundle rejects a bundle
 * with any key missing or holding null, so only complete argument sets round-trip.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PdfViewerFragmentArgs(
    val type: String,
    val tempBook: com.renbevo.vooop.models.ASingleBookResponse,
    val bookParentName: String,
    val postDetail: com.renbevo.vooop.models.PagePostDetail
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable wins when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(com.renbevo.vooop.models.ASingleBookResponse::class.java)) {
            result.putParcelable("tempBook", this.tempBook as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.renbevo.vooop.models.ASingleBookResponse::class.java)) {
            result.putSerializable("tempBook", this.tempBook as Serializable)
        } else {
            // Reached only when the model class implements neither interface, so this fails for
            // every value of that class rather than for one bad value.
            throw UnsupportedOperationException(com.renbevo.vooop.models.ASingleBookResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("bookParentName", this.bookParentName)
        if (Parcelable::class.java.isAssignableFrom(com.renbevo.vooop.models.PagePostDetail::class.java)) {
            result.putParcelable("postDetail", this.postDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.renbevo.vooop.models.PagePostDetail::class.java)) {
            result.putSerializable("postDetail", this.postDetail as Serializable)
        } else {
            throw UnsupportedOperationException(com.renbevo.vooop.models.PagePostDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfViewerFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel the app's own
            // model classes; without it, reading tempBook or postDetail could fail to find those
            // classes.
            bundle.setClassLoader(PdfViewerFragmentArgs::class.java.classLoader)
            val _type: String?
            if (bundle.containsKey("type")) {
                _type = bundle.getString("type")
                // A present key holding null is rejected just like a missing key, because the
                // constructor takes non-null Strings.
                if (_type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val _tempBook: com.renbevo.vooop.models.ASingleBookResponse?
            if (bundle.containsKey("tempBook")) {
                // Either interface is accepted on read because bundle.get returns the stored
                // object whichever put method wrote it; the cast then narrows it to the model
                // type.
                if (Parcelable::class.java.isAssignableFrom(com.renbevo.vooop.models.ASingleBookResponse::class.java) || Serializable::class.java.isAssignableFrom(com.renbevo.vooop.models.ASingleBookResponse::class.java)) {
                    _tempBook = bundle.get("tempBook") as com.renbevo.vooop.models.ASingleBookResponse?
                    if (_tempBook == null) {
                        throw IllegalArgumentException("Argument \"tempBook\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(com.renbevo.vooop.models.ASingleBookResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tempBook\" is missing and does not have an android:defaultValue")
            }
            val _bookParentName: String?
            if (bundle.containsKey("bookParentName")) {
                _bookParentName = bundle.getString("bookParentName")
                if (_bookParentName == null) {
                    throw IllegalArgumentException("Argument \"bookParentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookParentName\" is missing and does not have an android:defaultValue")
            }
            val _postDetail: com.renbevo.vooop.models.PagePostDetail?
            if (bundle.containsKey("postDetail")) {
                if (Parcelable::class.java.isAssignableFrom(com.renbevo.vooop.models.PagePostDetail::class.java) || Serializable::class.java.isAssignableFrom(com.renbevo.vooop.models.PagePostDetail::class.java)) {
                    // As with tempBook, a value of some other type under this key makes the cast
                    // throw ClassCastException rather than IllegalArgumentException.
                    _postDetail = bundle.get("postDetail") as com.renbevo.vooop.models.PagePostDetail?
                    if (_postDetail == null) {
                        throw IllegalArgumentException("Argument \"postDetail\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(com.renbevo.vooop.models.PagePostDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postDetail\" is missing and does not have an android:defaultValue")
            }
            // All four values are non-null here, since every path that leaves one null has already
            // thrown.
            return PdfViewerFragmentArgs(_type, _tempBook, _bookParentName, _postDetail)
        }
    }
}
