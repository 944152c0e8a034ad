/*
 * Holds the five navigation arguments for FolderFragment and converts them to and from a Bundle or
 * a SavedStateHandle under the same key names. folderId and folderName are required. postCount,
 * isDefaultFolder and folderColor fall back to 0, false and the constructor's default string when
 * their key is absent. Both readers throw IllegalArgumentException when a required key is missing
 * or a non-null argument holds null, so a built instance has every field set. Each writer pairs
 * with the reader of the same kind.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FolderFragmentArgs(
  val folderId: String,
  val folderName: String,
  val postCount: Int = 0,
  val isDefaultFolder: Boolean = false,
  @Suppress("PropertyName") val folderColor: String = "\"\""
) : NavArgs {
  /**
   * Every field is written, so reading this bundle back with fromBundle never takes a default
   * branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("folderId", this.folderId)
    result.putString("folderName", this.folderName)
    result.putInt("postCount", this.postCount)
    result.putBoolean("isDefaultFolder", this.isDefaultFolder)
    result.putString("folderColor", this.folderColor)
    return result
  }

  /**
   * Like toBundle, this writes all five keys, so fromSavedStateHandle on the result reads stored
   * values rather than defaults.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("folderId", this.folderId)
    result.set("folderName", this.folderName)
    result.set("postCount", this.postCount)
    result.set("isDefaultFolder", this.isDefaultFolder)
    result.set("folderColor", this.folderColor)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FolderFragmentArgs {
      // The class loader is set before any get so that unparcelled values resolve against this
      // app's classes.
      bundle.classLoader = FolderFragmentArgs::class.java.classLoader
      val __folderId : String?
      if (bundle.containsKey("folderId")) {
        __folderId = bundle.getString("folderId")
        if (__folderId == null) {
          throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
      }
      val __folderName : String?
      if (bundle.containsKey("folderName")) {
        __folderName = bundle.getString("folderName")
        if (__folderName == null) {
          throw IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderName\" is missing and does not have an android:defaultValue")
      }
      val __postCount : Int
      // getInt returns a primitive, so there is no null case here; an absent key and a stored 0
      // both give 0.
      if (bundle.containsKey("postCount")) {
        __postCount = bundle.getInt("postCount")
      } else {
        __postCount = 0
      }
      val __isDefaultFolder : Boolean
      if (bundle.containsKey("isDefaultFolder")) {
        __isDefaultFolder = bundle.getBoolean("isDefaultFolder")
      } else {
        __isDefaultFolder = false
      }
      val __folderColor : String?
      if (bundle.containsKey("folderColor")) {
        __folderColor = bundle.getString("folderColor")
        if (__folderColor == null) {
          throw IllegalArgumentException("Argument \"folderColor\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This matches the constructor default, so an absent key and an omitted parameter give the
        // same colour string.
        __folderColor = "\"\""
      }
      return FolderFragmentArgs(__folderId, __folderName, __postCount, __isDefaultFolder, __folderColor)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FolderFragmentArgs {
      val __folderId : String?
      if (savedStateHandle.contains("folderId")) {
        __folderId = savedStateHandle["folderId"]
        if (__folderId == null) {
          throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
      }
      val __folderName : String?
      if (savedStateHandle.contains("folderName")) {
        __folderName = savedStateHandle["folderName"]
        if (__folderName == null) {
          throw IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderName\" is missing and does not have an android:defaultValue")
      }
      val __postCount : Int?
      if (savedStateHandle.contains("postCount")) {
        // Example: a handle with postCount set to null throws, while a handle without the key
        // yields 0.
        __postCount = savedStateHandle["postCount"]
        if (__postCount == null) {
          throw IllegalArgumentException("Argument \"postCount\" of type integer does not support null values")
        }
      } else {
        __postCount = 0
      }
      val __isDefaultFolder : Boolean?
      if (savedStateHandle.contains("isDefaultFolder")) {
        __isDefaultFolder = savedStateHandle["isDefaultFolder"]
        if (__isDefaultFolder == null) {
          throw IllegalArgumentException("Argument \"isDefaultFolder\" of type boolean does not support null values")
        }
      } else {
        __isDefaultFolder = false
      }
      val __folderColor : String?
      if (savedStateHandle.contains("folderColor")) {
        __folderColor = savedStateHandle["folderColor"]
        if (__folderColor == null) {
          throw IllegalArgumentException("Argument \"folderColor\" is marked as non-null but was passed a null value")
        }
      } else {
        __folderColor = "\"\""
      }
      // Arguments are passed in constructor order, so reordering the parameters means updating
      // both readers.
      return FolderFragmentArgs(__folderId, __folderName, __postCount, __isDefaultFolder,
          __folderColor)
    }
  }
}
