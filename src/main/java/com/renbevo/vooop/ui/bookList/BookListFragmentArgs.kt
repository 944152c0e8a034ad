/*
 * Carries the four navigation arguments of the book list screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same string keys in both directions. The companion's
 * from-methods read each key in turn, stop at the first problem with an IllegalArgumentException,
 * and only then build the data class. toBundle and toSavedStateHandle go the other way, so an
 * instance round-trips through either container unchanged. gradeId, majorId and parentName must be
 * present and non-null, while homeService must be present but may hold null.
 */
package com.renbevo.vooop.ui.bookList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The key strings below must stay identical across all four conversion methods, since a mismatch
 * would make fromBundle reject a Bundle that toBundle itself produced.
 */
data class BookListFragmentArgs(
  val gradeId: String,
  val majorId: String,
  val parentName: String,
  val homeService: String?
) : NavArgs {
    /**
     * Writes all four keys, including a null homeService, so the result always passes fromBundle's
     * presence checks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gradeId", this.gradeId)
        result.putString("majorId", this.majorId)
        result.putString("parentName", this.parentName)
        // putString accepts null, so a null homeService is stored as a present key with a null
        // value, which fromBundle accepts.
        result.putString("homeService", this.homeService)
        return result
    }

    /**
     * Same keys as toBundle, so fromSavedStateHandle accepts the result under the same rules.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("gradeId", this.gradeId)
        result.set("majorId", this.majorId)
        result.set("parentName", this.parentName)
        result.set("homeService", this.homeService)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookListFragmentArgs {
            // Set before the first read so that values in the Bundle are unpacked with this
            // class's loader.
            bundle.classLoader = BookListFragmentArgs::class.java.classLoader
            val __gradeId : String?
            if (bundle.containsKey("gradeId")) {
                __gradeId = bundle.getString("gradeId")
                if (__gradeId == null) {
                    throw IllegalArgumentException("Argument \"gradeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gradeId\" is missing and does not have an android:defaultValue")
            }
            val __majorId : String?
            if (bundle.containsKey("majorId")) {
                __majorId = bundle.getString("majorId")
                if (__majorId == null) {
                    throw IllegalArgumentException("Argument \"majorId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"majorId\" is missing and does not have an android:defaultValue")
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
            val __homeService : String?
            if (bundle.containsKey("homeService")) {
                // No null check follows here, unlike the other three, so a present key holding
                // null gives homeService = null. The key itself is still required: a Bundle with
                // only gradeId, majorId and parentName throws below.
                __homeService = bundle.getString("homeService")
            } else {
                throw IllegalArgumentException("Required argument \"homeService\" is missing and does not have an android:defaultValue")
            }
            return BookListFragmentArgs(__gradeId, __majorId, __parentName, __homeService)
        }

        /**
         * Mirrors fromBundle with the same keys and rules, but reads from a SavedStateHandle.
         * contains tells a missing key apart from one explicitly set to null, so the two cases
         * again get separate messages.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookListFragmentArgs {
            val __gradeId : String?
            if (savedStateHandle.contains("gradeId")) {
                __gradeId = savedStateHandle["gradeId"]
                if (__gradeId == null) {
                    throw IllegalArgumentException("Argument \"gradeId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gradeId\" is missing and does not have an android:defaultValue")
            }
            val __majorId : String?
            if (savedStateHandle.contains("majorId")) {
                __majorId = savedStateHandle["majorId"]
                if (__majorId == null) {
                    throw IllegalArgumentException("Argument \"majorId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"majorId\" is missing and does not have an android:defaultValue")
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
            val __homeService : String?
            if (savedStateHandle.contains("homeService")) {
                __homeService = savedStateHandle["homeService"]
            } else {
                throw IllegalArgumentException("Required argument \"homeService\" is missing and does not have an android:defaultValue")
            }
            return BookListFragmentArgs(__gradeId, __majorId, __parentName, __homeService)
        }
    }
}
