/*
 * Carries the seven navigation arguments for the post more-menu screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle; each pair must use the same key names,
 * because the readers look values up by key. The readers require every argument except
 * examBookmarkType and throw IllegalArgumentException when a key is absent, while a missing
 * examBookmarkType falls back to NORMAL. The two type-valued arguments are stored as Parcelable
 * when their class implements it, otherwise as Serializable.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.BookmarkContentType
import java.io.Serializable

/**
 * examBookmarkType is the only property with a default, which matches the readers' fallback to
 * NORMAL when its key is missing.
 */
data class PostMoreMenuFragmentArgs(
  val folderId: String,
  val bookId: String,
  val contentItemId: String?,
  val postId: Int,
  val bookmarkType: BookmarkContentType,
  val examId: Int,
  val examBookmarkType: ExamBookmarkType = ExamBookmarkType.NORMAL
) : NavArgs {
  /**
   * The casts below only run after an isAssignableFrom test on the declared class, so the compiler
   * warning that they can never succeed is silenced.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("folderId", this.folderId)
    result.putString("bookId", this.bookId)
    // A null contentItemId is still stored under its key, so the key is present and fromBundle
    // accepts the null value.
    result.putString("contentItemId", this.contentItemId)
    result.putInt("postId", this.postId)
    // The storage form is chosen from the declared class, not from the value. A Java enum fails
    // the Parcelable test but passes the Serializable one, because every enum implements
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.putParcelable("bookmarkType", this.bookmarkType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.putSerializable("bookmarkType", this.bookmarkType as Serializable)
    } else {
      // This is thrown before examBookmarkType and examId are written, so a failing call returns
      // no partly filled Bundle.
      throw UnsupportedOperationException(BookmarkContentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // There is no else branch here. If ExamBookmarkType were neither Parcelable nor Serializable,
    // the key would be left out and fromBundle would read back NORMAL.
    if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.putParcelable("examBookmarkType", this.examBookmarkType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.putSerializable("examBookmarkType", this.examBookmarkType as Serializable)
    }
    result.putInt("examId", this.examId)
    return result
  }

  /**
   * This uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the
   * handle it builds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("folderId", this.folderId)
    result.set("bookId", this.bookId)
    result.set("contentItemId", this.contentItemId)
    result.set("postId", this.postId)
    if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.set("bookmarkType", this.bookmarkType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
      result.set("bookmarkType", this.bookmarkType as Serializable)
    } else {
      throw UnsupportedOperationException(BookmarkContentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.set("examBookmarkType", this.examBookmarkType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
      result.set("examBookmarkType", this.examBookmarkType as Serializable)
    }
    result.set("examId", this.examId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PostMoreMenuFragmentArgs {
      // This is set before any read so that Parcelable values are unparcelled with this app's
      // class loader.
      bundle.classLoader = PostMoreMenuFragmentArgs::class.java.classLoader
      val __folderId : String?
      if (bundle.containsKey("folderId")) {
        __folderId = bundle.getString("folderId")
        if (__folderId == null) {
          throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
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
      // The key must exist, but its value may be null, which matches the nullable contentItemId
      // property.
      val __contentItemId : String?
      if (bundle.containsKey("contentItemId")) {
        __contentItemId = bundle.getString("contentItemId")
      } else {
        throw IllegalArgumentException("Required argument \"contentItemId\" is missing and does not have an android:defaultValue")
      }
      val __postId : Int
      if (bundle.containsKey("postId")) {
        // Bundle.getInt returns 0 when the stored value is not an Int, so a mistyped postId reads
        // as 0 instead of being rejected.
        __postId = bundle.getInt("postId")
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __bookmarkType : BookmarkContentType?
      if (bundle.containsKey("bookmarkType")) {
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          // get returns the raw stored object. The cast to the nullable type lets a null through
          // to the explicit check below, while a value of another type throws ClassCastException.
          __bookmarkType = bundle.get("bookmarkType") as BookmarkContentType?
        } else {
          throw UnsupportedOperationException(BookmarkContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookmarkType == null) {
          throw IllegalArgumentException("Argument \"bookmarkType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookmarkType\" is missing and does not have an android:defaultValue")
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
        // Only an absent key falls back to NORMAL; a present key holding null is rejected above.
        __examBookmarkType = ExamBookmarkType.NORMAL
      }
      val __examId : Int
      if (bundle.containsKey("examId")) {
        __examId = bundle.getInt("examId")
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed by position in constructor order, where examId comes before
      // examBookmarkType, not in the order they were read.
      return PostMoreMenuFragmentArgs(__folderId, __bookId, __contentItemId, __postId,
          __bookmarkType, __examId, __examBookmarkType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostMoreMenuFragmentArgs {
      val __folderId : String?
      if (savedStateHandle.contains("folderId")) {
        // The handle can hold null under a present key, so presence and non-null are checked
        // separately.
        __folderId = savedStateHandle["folderId"]
        if (__folderId == null) {
          throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
      }
      val __bookId : String?
      if (savedStateHandle.contains("bookId")) {
        __bookId = savedStateHandle["bookId"]
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      val __contentItemId : String?
      if (savedStateHandle.contains("contentItemId")) {
        __contentItemId = savedStateHandle["contentItemId"]
      } else {
        throw IllegalArgumentException("Required argument \"contentItemId\" is missing and does not have an android:defaultValue")
      }
      // This is declared Int? because the handle can return null here. The check below turns that
      // into an error, where Bundle.getInt would have given 0.
      val __postId : Int?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __bookmarkType : BookmarkContentType?
      if (savedStateHandle.contains("bookmarkType")) {
        if (Parcelable::class.java.isAssignableFrom(BookmarkContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(BookmarkContentType::class.java)) {
          __bookmarkType = savedStateHandle["bookmarkType"]
        } else {
          throw UnsupportedOperationException(BookmarkContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookmarkType == null) {
          throw IllegalArgumentException("Argument \"bookmarkType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookmarkType\" is missing and does not have an android:defaultValue")
      }
      val __examBookmarkType : ExamBookmarkType?
      if (savedStateHandle.contains("examBookmarkType")) {
        if (Parcelable::class.java.isAssignableFrom(ExamBookmarkType::class.java) ||
            Serializable::class.java.isAssignableFrom(ExamBookmarkType::class.java)) {
          __examBookmarkType = savedStateHandle["examBookmarkType"]
        } else {
          throw UnsupportedOperationException(ExamBookmarkType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__examBookmarkType == null) {
          throw IllegalArgumentException("Argument \"examBookmarkType\" is marked as non-null but was passed a null value")
        }
      } else {
        // This is the same fallback as fromBundle: an absent key yields NORMAL.
        __examBookmarkType = ExamBookmarkType.NORMAL
      }
      val __examId : Int?
      if (savedStateHandle.contains("examId")) {
        __examId = savedStateHandle["examId"]
        if (__examId == null) {
          throw IllegalArgumentException("Argument \"examId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      // The constructor order again puts examId before examBookmarkType.
      return PostMoreMenuFragmentArgs(__folderId, __bookId, __contentItemId, __postId,
          __bookmarkType, __examId, __examBookmarkType)
    }
  }
}
