/*
 * Carries one required SearchArgs value for navigation and converts it to and from a Bundle or a
 * SavedStateHandle under the key searchArgs. The write side chooses Parcelable or Serializable
 * storage by checking at runtime which interface SearchArgs implements, and the read side accepts
 * either kind. Reading fails with IllegalArgumentException when the key is absent or holds null,
 * and every path throws UnsupportedOperationException when SearchArgs is neither Parcelable nor
 * Serializable. A value written by toBundle is read back with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle.
 */
package com.renbevo.vooop.ui.search

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.renbevo.vooop.ui.search.args.SearchArgs

import java.io.Serializable

data class SearchFragmentArgs(
  val searchArgs: SearchArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SearchArgs::class.java)) {
      result.putParcelable("searchArgs", this.searchArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchArgs::class.java)) {
      result.putSerializable("searchArgs", this.searchArgs as Serializable)
    } else {
      throw UnsupportedOperationException(SearchArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same order of type checks as toBundle, so both forms store the value the same way.
    if (Parcelable::class.java.isAssignableFrom(SearchArgs::class.java)) {
      result.set("searchArgs", this.searchArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchArgs::class.java)) {
      result.set("searchArgs", this.searchArgs as Serializable)
    } else {
      throw UnsupportedOperationException(SearchArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild app classes such as
      // SearchArgs.
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __searchArgs : SearchArgs?
      if (bundle.containsKey("searchArgs")) {
        if (Parcelable::class.java.isAssignableFrom(SearchArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchArgs::class.java)) {
          // The type check only decides whether reading is allowed; the value is then cast to
          // SearchArgs however it was stored.
          __searchArgs = bundle.get("searchArgs") as SearchArgs?
        } else {
          throw UnsupportedOperationException(SearchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, though with a
        // different message.
        if (__searchArgs == null) {
          throw IllegalArgumentException("Argument \"searchArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchArgs\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__searchArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __searchArgs : SearchArgs?
      if (savedStateHandle.contains("searchArgs")) {
        if (Parcelable::class.java.isAssignableFrom(SearchArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchArgs::class.java)) {
          // Unlike fromBundle, the handle is read without setting a class loader first.
          __searchArgs = savedStateHandle.get<SearchArgs?>("searchArgs")
        } else {
          throw UnsupportedOperationException(SearchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchArgs == null) {
          throw IllegalArgumentException("Argument \"searchArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchArgs\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__searchArgs)
    }
  }
}
