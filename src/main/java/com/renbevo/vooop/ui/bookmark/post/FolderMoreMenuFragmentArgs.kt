/*
 * Carries the four navigation arguments of a folder more-menu screen and converts them to and from
 * a Bundle or a SavedStateHandle under the same four string keys. toBundle and toSavedStateHandle
 * write every field, and fromBundle and fromSavedStateHandle read them back, so the key names in
 * the writers and readers must stay identical. Only folderId is required: both readers throw
 * IllegalArgumentException when it is absent or null. The other three fall back to the
 * constructor's defaults when absent, but a key that is present with a null String value throws
 * rather than defaulting.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FolderMoreMenuFragmentArgs(
    val folderId: String,
    val isDefaultFolder: Boolean = false,
    val folderColor: String = "\"\"",
    val folderName: String = "\"\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("folderId", this.folderId)
        result.putBoolean("isDefaultFolder", this.isDefaultFolder)
        result.putString("folderColor", this.folderColor)
        result.putString("folderName", this.folderName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("folderId", this.folderId)
        result.set("isDefaultFolder", this.isDefaultFolder)
        result.set("folderColor", this.folderColor)
        result.set("folderName", this.folderName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FolderMoreMenuFragmentArgs {
            // Sets the loader the Bundle uses for unparcelling before any key is read.
            bundle.setClassLoader(FolderMoreMenuFragmentArgs::class.java.classLoader)
            val folderId: String
            if (bundle.containsKey("folderId")) {
                folderId = bundle.getString("folderId")
                    ?: throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
            }

            // The containsKey check makes the fallback explicit and ties it to the constructor
            // default; keep the two in step if the default changes.
            val isDefaultFolder = if (bundle.containsKey("isDefaultFolder")) {
                bundle.getBoolean("isDefaultFolder")
            } else {
                false
            }

            val folderColor = if (bundle.containsKey("folderColor")) {
                bundle.getString("folderColor")
                    ?: throw IllegalArgumentException("Argument \"folderColor\" is marked as non-null but was passed a null value.")
            } else {
                "\"\""
            }

            // A present key with a null value throws here instead of taking the default, so
            // writers must omit the key rather than store null.
            val folderName = if (bundle.containsKey("folderName")) {
                bundle.getString("folderName")
                    ?: throw IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value.")
            } else {
                "\"\""
            }
            return FolderMoreMenuFragmentArgs(folderId, isDefaultFolder, folderColor, folderName)
        }


        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FolderMoreMenuFragmentArgs {
            val folderId: String
            if (savedStateHandle.contains("folderId")) {
                folderId = savedStateHandle.get<String>("folderId")
                    ?: throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
            }
            // The SavedStateHandle reader mirrors fromBundle key for key, so any argument added to
            // one reader has to be added to the other.
            val isDefaultFolder = if (savedStateHandle.contains("isDefaultFolder")) {
                // Unlike Bundle.getBoolean, SavedStateHandle.get can return a stored null, so the
                // null has to be rejected explicitly.
                savedStateHandle.get<Boolean>("isDefaultFolder") ?: throw IllegalArgumentException(
                    "Argument \"isDefaultFolder\" of type boolean does not support null values")
            } else {
                false
            }

            val folderColor = if (savedStateHandle.contains("folderColor")) {
                savedStateHandle.get<String>("folderColor")
                    ?: throw IllegalArgumentException("Argument \"folderColor\" is marked as non-null but was passed a null value")
            } else {
                "\"\""
            }

            val folderName = if (savedStateHandle.contains("folderName")) {
                savedStateHandle.get<String>("folderName")
                    ?: throw IllegalArgumentException("Argument \"folderName\" is marked as non-null but was passed a null value")
            } else {
                "\"\""
            }
            return FolderMoreMenuFragmentArgs(folderId, isDefaultFolder, folderColor, folderName)
        }
    }
}
