/*
 * Holds the arguments of the index destination and converts them to and from a Bundle or a
 * SavedStateHandle under identical string keys. Four arguments are required non-null strings;
 * homeService is optional and falls back to the text "null" when its key is absent. Both readers
 * throw IllegalArgumentException when a required key is missing or maps to null, so a round trip
 * through toBundle then fromBundle, or toSavedStateHandle then fromSavedStateHandle, returns an
 * equal object.
 */
package com.renbevo.vooop.ui.index

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IndexFragmentArgs(
    val bookId: String,
    val bookName: String,
    val parentName: String,
    val contentListType: String,
    val homeService: String? = "null"
) : NavArgs {
    /**
     * Keys written here are exactly the keys fromBundle checks, so the two must change together.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("bookName", this.bookName)
        result.putString("parentName", this.parentName)
        result.putString("contentListType", this.contentListType)
        result.putString("homeService", this.homeService)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild the same object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bookId", this.bookId)
        result.set("bookName", this.bookName)
        result.set("parentName", this.parentName)
        result.set("contentListType", this.contentListType)
        result.set("homeService", this.homeService)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IndexFragmentArgs {
            // Set before any read so the bundle unparcels its contents with this class's loader.
            bundle.classLoader = IndexFragmentArgs::class.java.classLoader
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __bookName : String?
            if (bundle.containsKey("bookName")) {
                __bookName = bundle.getString("bookName")
                if (__bookName == null) {
                    throw IllegalArgumentException("Argument \"bookName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookName\" is missing and does not have an android:defaultValue")
            }
            val __parentName : String?
            if (bundle.containsKey("parentName")) {
                __parentName = bundle.getString("parentName")
                if (__parentName == null) {
                    throw IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __contentListType : String?
            if (bundle.containsKey("contentListType")) {
                __contentListType = bundle.getString("contentListType")
                if (__contentListType == null) {
                    throw IllegalArgumentException("Argument \"contentListType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentListType\" is missing and does not have an android:defaultValue")
            }
            val __homeService : String?
            if (bundle.containsKey("homeService")) {
                __homeService = bundle.getString("homeService")
            } else {
                __homeService = "null"
            }
            // Arguments are passed positionally and must follow the constructor's parameter order.
            return IndexFragmentArgs(__bookId, __bookName, __parentName, __contentListType, __homeService)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IndexFragmentArgs {
            // contains is needed because indexing the handle returns null both for a missing key
            // and for a key stored as null, and the two cases raise different errors.
            val __bookId : String?
            if (savedStateHandle.contains("bookId")) {
                __bookId = savedStateHandle["bookId"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __bookName : String?
            if (savedStateHandle.contains("bookName")) {
                __bookName = savedStateHandle["bookName"]
                if (__bookName == null) {
                    throw IllegalArgumentException("Argument \"bookName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookName\" is missing and does not have an android:defaultValue")
            }
            val __parentName : String?
            if (savedStateHandle.contains("parentName")) {
                __parentName = savedStateHandle["parentName"]
                if (__parentName == null) {
                    throw IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __contentListType : String?
            if (savedStateHandle.contains("contentListType")) {
                __contentListType = savedStateHandle["contentListType"]
                if (__contentListType == null) {
                    throw IllegalArgumentException("Argument \"contentListType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentListType\" is missing and does not have an android:defaultValue")
            }
            val __homeService : String?
            if (savedStateHandle.contains("homeService")) {
                __homeService = savedStateHandle["homeService"]
            } else {
                __homeService = "null"
            }
            // Same positional order as the constructor, matching fromBundle.
            return IndexFragmentArgs(__bookId, __bookName, __parentName, __contentListType, __homeService)
        }
    }
}
