/*
 * Carries questionId and bookId into and out of a Bundle or a SavedStateHandle, stored under the
 * keys "questionId" and "bookId". Writing always stores both values. Reading checks that each key
 * is present and its value non-null, and throws IllegalArgumentException otherwise. So toBundle
 * followed by fromBundle gives back an equal object, and so does toSavedStateHandle followed by
 * fromSavedStateHandle. The class also implements NavArgs, so it can be passed as navigation
 * arguments.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExclusiveVideoFragmentArgs(
    val questionId: String,
    val bookId : Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("questionId", this.questionId)
        result.putInt("bookId", this.bookId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("questionId", this.questionId)
        result.set("bookId", this.bookId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExclusiveVideoFragmentArgs {
            bundle.classLoader = ExclusiveVideoFragmentArgs::class.java.classLoader
            val __questionId : String?
            if (bundle.containsKey("questionId")) {
                __questionId = bundle.getString("questionId")
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }

            // getInt returns 0 for an absent key, so without containsKey a missing bookId would
            // quietly become book 0 instead of an error.
            val __bookId : Int = if (bundle.containsKey("bookId")) {
                bundle.getInt("bookId")
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }

            return ExclusiveVideoFragmentArgs(__questionId,__bookId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExclusiveVideoFragmentArgs {
            val __questionId : String?
            if (savedStateHandle.contains("questionId")) {
                // The value read from the handle is typed String?, so a stored null is caught by
                // the check that follows.
                __questionId = savedStateHandle["questionId"]
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            val __bookId : Int?
            if (savedStateHandle.contains("bookId")) {
                // The handle holds boxed values, so unlike the Bundle path it can hold a null
                // bookId, and that case is rejected here.
                __bookId = savedStateHandle["bookId"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null types after their checks, which lets them
            // fill the non-null constructor parameters.
            return ExclusiveVideoFragmentArgs(__questionId,__bookId)
        }
    }
}
