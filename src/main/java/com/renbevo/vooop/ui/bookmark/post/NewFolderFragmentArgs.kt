/*
 * Holds the four navigation arguments of the new-folder screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store each property under a string key equal to its
 * name, and both readers look up those same keys. When a key is missing, the readers use the
 * constructor default. When a key is present but holds null, they throw IllegalArgumentException.
 * Renaming a key in only one method would quietly turn a round trip into default values.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Tells the screen whether it is editing an existing folder and which folder. The JvmName
 * annotation keeps the Boolean getter named isFolderEdit for Java callers.
 */
data class NewFolderFragmentArgs(
  @get:JvmName("isFolderEdit")
  val isFolderEdit: Boolean = false,
  val folderId: String = "\"\"",
  val folderColor: String = "\"\"",
  val folderName: String = "\"\""
) : NavArgs {
  /**
   * Writes every property, defaults included, so fromBundle always finds all four keys in a Bundle
   * built here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFolderEdit", this.isFolderEdit)
    result.putString("folderId", this.folderId)
    result.putString("folderColor", this.folderColor)
    result.putString("folderName", this.folderName)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle rebuilds an equal instance from the
   * result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFolderEdit", this.isFolderEdit)
    result.set("folderId", this.folderId)
    result.set("folderColor", this.folderColor)
    result.set("folderName", this.folderName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewFolderFragmentArgs {
      // Points the Bundle at this class's loader before any value is read, so unparcelling
      // resolves classes with it.
      bundle.classLoader = NewFolderFragmentArgs::class.java.classLoader
      val __isFolderEdit : Boolean
      // The containsKey check keeps an absent key apart from a stored value: an absent
      // "isFolderEdit" gives false through the default branch, and a stored true gives true.
      if (bundle.containsKey("isFolderEdit")) {
        __isFolderEdit = bundle.getBoolean("isFolderEdit")
      } else {
        __isFolderEdit = false
      }
      val __folderId : String
      if (bundle.containsKey("folderId")) {
        // A key that is present with a null value is rejected rather than replaced by the default,
        // so putString("folderId", null) makes this call throw.
        __folderId = bundle.getString("folderId") ?: throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.")
      } else {
        __folderId = "\"\""
      }
      val __folderColor : String
      if (bundle.containsKey("folderColor")) {
        __folderColor = bundle.getString("folderColor") ?: throw IllegalArgumentException("Argument \"folderColor\" is marked as non-null but was passed a null value.")
      } else {
        __folderColor = "\"\""
      }
      val __folderName : String
      if (bundle.containsKey("folderName")) {
        __folderName = bundle.getString("folderName") ?: throw IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.")
      } else {
        __folderName = "\"\""
      }
      // The arguments are positional and must follow the constructor order: edit flag, id, color,
      // name.
      return NewFolderFragmentArgs(__isFolderEdit, __folderId, __folderColor, __folderName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewFolderFragmentArgs {
      // Nullable because reading from a SavedStateHandle can yield null; a stored null is rejected
      // below, since the Boolean property cannot hold it.
      val __isFolderEdit : Boolean?
      if (savedStateHandle.contains("isFolderEdit")) {
        __isFolderEdit = savedStateHandle["isFolderEdit"]
        if (__isFolderEdit == null) {
          throw IllegalArgumentException("Argument \"isFolderEdit\" of type boolean does not support null values")
        }
      } else {
        __isFolderEdit = false
      }
      val __folderId : String?
      if (savedStateHandle.contains("folderId")) {
        __folderId = savedStateHandle["folderId"]
        if (__folderId == null) {
          throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __folderId = "\"\""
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
      val __folderName : String?
      if (savedStateHandle.contains("folderName")) {
        __folderName = savedStateHandle["folderName"]
        if (__folderName == null) {
          throw IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value")
        }
      } else {
        __folderName = "\"\""
      }
      // Reached only when every present key held a non-null value, so the smart casts to non-null
      // types hold.
      return NewFolderFragmentArgs(__isFolderEdit, __folderId, __folderColor, __folderName)
    }
  }
}
