/*
 * Carries the four arguments the ebook screen receives through Android Navigation and converts
 * them to and from a Bundle. toBundle writes each field under a key equal to its property name,
 * and fromBundle reads those same keys back, so the two must change together when a key or type
 * changes. fromBundle rejects a missing or null type, bookParentName or tempBook with
 * IllegalArgumentException, while shouldReverseForKanoon is optional and falls back to false.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.ASingleBookResponse
import java.io.Serializable

/**
 * Being a data class, two instances holding the same four values compare equal; the false default
 * here matches the fallback that fromBundle uses for an absent key.
 */
data class EbookFragmentArgs(
  val type: String,
  val bookParentName: String,
  val tempBook: ASingleBookResponse,
  val shouldReverseForKanoon: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putString("bookParentName", this.bookParentName)
    // Parcelable is checked before Serializable, so a book class implementing both is always
    // written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
      result.putParcelable("tempBook", this.tempBook as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
      result.putSerializable("tempBook", this.tempBook as Serializable)
    } else {
      // Reached only when ASingleBookResponse implements neither interface, in which case every
      // call to toBundle throws instead of dropping the book.
      throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("shouldReverseForKanoon", this.shouldReverseForKanoon)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EbookFragmentArgs {
      // The class loader is set before any read so that the app's own book type can be found when
      // the Bundle is unmarshalled.
      bundle.setClassLoader(EbookFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        // A key that is present but holds null is reported separately from a key that is absent,
        // so the message shows which of the two happened.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __bookParentName : String?
      if (bundle.containsKey("bookParentName")) {
        __bookParentName = bundle.getString("bookParentName")
        if (__bookParentName == null) {
          throw IllegalArgumentException("Argument \"bookParentName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookParentName\" is missing and does not have an android:defaultValue")
      }
      val __tempBook : ASingleBookResponse?
      if (bundle.containsKey("tempBook")) {
        if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          // bundle.get returns the stored object whichever put method wrote it, so a single cast
          // covers both the Parcelable and the Serializable case.
          __tempBook = bundle.get("tempBook") as ASingleBookResponse?
        } else {
          throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tempBook == null) {
          throw IllegalArgumentException("Argument \"tempBook\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tempBook\" is missing and does not have an android:defaultValue")
      }
      val __shouldReverseForKanoon : Boolean
      // This is the only optional argument: an absent key yields false, the same value the
      // constructor default gives, while a present key is read as written.
      if (bundle.containsKey("shouldReverseForKanoon")) {
        __shouldReverseForKanoon = bundle.getBoolean("shouldReverseForKanoon")
      } else {
        __shouldReverseForKanoon = false
      }
      return EbookFragmentArgs(__type, __bookParentName, __tempBook, __shouldReverseForKanoon)
    }
  }
}
