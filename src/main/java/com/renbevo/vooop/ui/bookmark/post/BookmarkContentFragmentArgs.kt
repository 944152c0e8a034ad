/*
 * Carries the six navigation arguments of a bookmark content screen and converts them to and from
 * the two containers Jetpack Navigation uses, a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write each property under a key equal to its name, and fromBundle and
 * fromSavedStateHandle read the same keys back, so the key strings must stay identical across all
 * four methods. On read, the three string ids and bookmarkContentType are required.
 * examBookmarkType and isExamFile fall back to EASY and false when their keys are absent.
 * Arguments written by one method of a pair come back as an equal instance from the other.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.BookmarkContentType
import java.io.Serializable

/**
 * As a data class, equality covers all six properties, so a round trip through either container
 * can be checked with ==.
 */
data class BookmarkContentFragmentArgs(
    val bookId: String,
    val itemId: String,
    val sectionId: String,
    val bookmarkContentType: BookmarkContentType,
    val examBookmarkType: ExamBookmarkType = ExamBookmarkType.EASY,
    val isExamFile: Boolean = false,
) : NavArgs {
  /**
   * Builds a new Bundle on each call; the strings go in with putString and the flag with
   * putBoolean.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookId", this.bookId)
    result.putString("itemId", this.itemId)
    result.putString("sectionId", this.sectionId)
    // The isAssignableFrom tests compare fixed class objects, so every call takes the same branch.
    // Parcelable is tried first; an enum implements Serializable through java.lang.Enum, so an
    // enum type lands in the putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.putParcelable("bookmarkContentType", this.bookmarkContentType as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.putSerializable("bookmarkContentType", this.bookmarkContentType as Serializable)
    }
    else {
      // Throwing here stops the call before isExamFile is written, so the caller never receives a
      // partly filled Bundle.
      throw UnsupportedOperationException(BookmarkContentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike bookmarkContentType, this chain has no throwing branch: if neither test passed, the
    // key would be left out and fromBundle would read the value back as EASY.
    if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.putParcelable("examBookmarkType", this.examBookmarkType as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.putSerializable("examBookmarkType", this.examBookmarkType as Serializable)
    }
    result.putBoolean("isExamFile", this.isExamFile)
    return result
  }

  /**
   * Mirrors toBundle key for key, putting each value through set for use by a ViewModel; the same
   * type checks choose the cast, and the same exception stops the call.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bookId", this.bookId)
    result.set("itemId", this.itemId)
    result.set("sectionId", this.sectionId)
    if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.set("bookmarkContentType", this.bookmarkContentType as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.set("bookmarkContentType", this.bookmarkContentType as Serializable)
    }
    else {
      throw UnsupportedOperationException(BookmarkContentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.set("examBookmarkType", this.examBookmarkType as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.set("examBookmarkType", this.examBookmarkType as Serializable)
    }
    result.set("isExamFile", this.isExamFile)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookmarkContentFragmentArgs {
      // Parcelable values are unmarshalled with this class loader, which can resolve app classes
      // such as BookmarkContentType.
      bundle.classLoader = BookmarkContentFragmentArgs::class.java.classLoader
      // Each required string follows one pattern: a missing key and a key mapped to null both
      // throw IllegalArgumentException, with different messages so the two cases can be told
      // apart.
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      val __itemId : String?
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getString("itemId")
        if (__itemId == null) {
          throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      val __sectionId : String?
      if (bundle.containsKey("sectionId")) {
        __sectionId = bundle.getString("sectionId")
        if (__sectionId == null) {
          throw IllegalArgumentException("Argument \"sectionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
      }
      val __bookmarkContentType : BookmarkContentType?
      if (bundle.containsKey("bookmarkContentType")) {
        // The same fixed type test as the writers guards the read, so the reader fails in the same
        // way as the writer for an unsupported type.
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          // bundle.get returns an untyped value, so it is cast to the nullable type and then
          // checked for null separately below.
          __bookmarkContentType = bundle.get("bookmarkContentType") as BookmarkContentType?
        } else {
          throw UnsupportedOperationException(BookmarkContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookmarkContentType == null) {
          throw IllegalArgumentException("Argument \"bookmarkContentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookmarkContentType\" is missing and does not have an android:defaultValue")
      }
      val __examBookmarkType : ExamBookmarkType?
      if (bundle.containsKey("examBookmarkType")) {
        if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java) ||
            Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
          __examBookmarkType = bundle.get("examBookmarkType") as ExamBookmarkType?
        } else {
          throw UnsupportedOperationException(ExamBookmarkType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__examBookmarkType == null) {
          throw IllegalArgumentException("Argument \"examBookmarkType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __examBookmarkType = ExamBookmarkType.EASY
      }
      val __isExamFile : Boolean
      // getBoolean would also give false for a missing key, so both branches yield false when
      // isExamFile is absent.
      if (bundle.containsKey("isExamFile")) {
        __isExamFile = bundle.getBoolean("isExamFile")
      } else {
        __isExamFile = false
      }
      // Example: arguments ("b1", "i1", "s1", some type) with defaults produce a Bundle with six
      // keys, and this call rebuilds an instance equal to the original.
      return BookmarkContentFragmentArgs(__bookId, __itemId, __sectionId, __bookmarkContentType,
          __examBookmarkType, __isExamFile)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookmarkContentFragmentArgs {
      val __bookId : String?
      if (savedStateHandle.contains("bookId")) {
        // A key present with a null value is rejected here, just as in fromBundle.
        __bookId = savedStateHandle["bookId"]
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      val __itemId : String?
      if (savedStateHandle.contains("itemId")) {
        __itemId = savedStateHandle["itemId"]
        if (__itemId == null) {
          throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      val __sectionId : String?
      if (savedStateHandle.contains("sectionId")) {
        __sectionId = savedStateHandle["sectionId"]
        if (__sectionId == null) {
          throw IllegalArgumentException("Argument \"sectionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
      }
      val __bookmarkContentType : BookmarkContentType?
      if (savedStateHandle.contains("bookmarkContentType")) {
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          // The value is read as BookmarkContentType? and then checked for null separately below.
          __bookmarkContentType = savedStateHandle["bookmarkContentType"]
        } else {
          throw UnsupportedOperationException(BookmarkContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookmarkContentType == null) {
          throw IllegalArgumentException("Argument \"bookmarkContentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookmarkContentType\" is missing and does not have an android:defaultValue")
      }
      val __examBookmarkType : ExamBookmarkType?
      if (savedStateHandle.contains("examBookmarkType")) {
        if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java) ||
            Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
          // The fallback to EASY applies only when the key is absent; a key stored with null still
          // throws below.
          __examBookmarkType = savedStateHandle["examBookmarkType"]
        } else {
          throw UnsupportedOperationException(ExamBookmarkType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__examBookmarkType == null) {
          throw IllegalArgumentException("Argument \"examBookmarkType\" is marked as non-null but was passed a null value")
        }
      } else {
        __examBookmarkType = ExamBookmarkType.EASY
      }
      // Declared nullable because the handle can hold a null under this key, unlike
      // Bundle.getBoolean, which returns a primitive.
      val __isExamFile : Boolean?
      if (savedStateHandle.contains("isExamFile")) {
        __isExamFile = savedStateHandle["isExamFile"]
        if (__isExamFile == null) {
          // A stored null is rejected rather than treated as false; only an absent key gives
          // false.
          throw IllegalArgumentException("Argument \"isExamFile\" of type boolean does not support null values")
        }
      } else {
        __isExamFile = false
      }
      // Values saved by toSavedStateHandle satisfy every check above, so that pair also
      // round-trips to an equal instance.
      return BookmarkContentFragmentArgs(__bookId, __itemId, __sectionId, __bookmarkContentType,
          __examBookmarkType, __isExamFile)
    }
  }
}
