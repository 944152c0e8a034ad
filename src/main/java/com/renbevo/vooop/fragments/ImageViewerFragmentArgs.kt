/*
 * Holds the four navigation arguments the image viewer needs and converts them to and from a
 * Bundle under matching string keys. toBundle writes each value, and fromBundle reads each one
 * back, throwing IllegalArgumentException for any key that is missing or holds null. As a result,
 * every instance it returns has all four fields set. The two model types are stored as Parcelable
 * or Serializable, decided at runtime by which interface the class implements.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.PagePostDetail
import java.io.Serializable

data class ImageViewerFragmentArgs(
  val type: String,
  val tempBook: ASingleBookResponse,
  val bookParentName: String,
  val postDetail: PagePostDetail
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable; a class that implements neither throws UnsupportedOperationException instead of
    // being left out silently.
    if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
      result.putParcelable("tempBook", this.tempBook as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
      result.putSerializable("tempBook", this.tempBook as Serializable)
    } else {
      throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // These keys must match the ones fromBundle reads exactly, or the round trip fails with a
    // "missing" error.
    result.putString("bookParentName", this.bookParentName)
    if (Parcelable::class.java.isAssignableFrom(PagePostDetail::class.java)) {
      result.putParcelable("postDetail", this.postDetail as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PagePostDetail::class.java)) {
      result.putSerializable("postDetail", this.postDetail as Serializable)
    } else {
      throw UnsupportedOperationException(PagePostDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageViewerFragmentArgs {
      // Setting the Bundle's class loader to the app's own loader lets it unparcel the app's model
      // classes, which the default loader may not resolve.
      bundle.classLoader = ImageViewerFragmentArgs::class.java.classLoader
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __tempBook : ASingleBookResponse?
      if (bundle.containsKey("tempBook")) {
        if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          // bundle.get returns the stored object whether it was put as Parcelable or Serializable,
          // so a single cast back to the model type covers both.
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
      val __bookParentName : String?
      if (bundle.containsKey("bookParentName")) {
        __bookParentName = bundle.getString("bookParentName")
        if (__bookParentName == null) {
          throw IllegalArgumentException("Argument \"bookParentName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookParentName\" is missing and does not have an android:defaultValue")
      }
      val __postDetail : PagePostDetail?
      if (bundle.containsKey("postDetail")) {
        if (Parcelable::class.java.isAssignableFrom(PagePostDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(PagePostDetail::class.java)) {
          __postDetail = bundle.get("postDetail") as PagePostDetail?
        } else {
          throw UnsupportedOperationException(PagePostDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__postDetail == null) {
          throw IllegalArgumentException("Argument \"postDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postDetail\" is missing and does not have an android:defaultValue")
      }
      // This is reached only after all four values have passed their null and presence checks.
      return ImageViewerFragmentArgs(__type, __tempBook, __bookParentName, __postDetail)
    }
  }
}
