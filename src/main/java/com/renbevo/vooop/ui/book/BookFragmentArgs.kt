/*
 * Holds the book screen's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "bookId", "parentName" and "homeService". The two writers store
 * every key, nulls included, so the two readers can rebuild an equal object from their output.
 * Each reader requires all three keys to be present, but only bookId must also be non-null. A
 * missing key or a null bookId raises IllegalArgumentException instead of returning a partly
 * filled object.
 */
package com.renbevo.vooop.ui.book

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * bookId is non-nullable, while parentName and homeService may hold null, yet the readers below
 * still insist that their keys exist.
 */
data class BookFragmentArgs(
    val bookId: String,
    val parentName: String?,
    val homeService: String?,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every field is written, nulls included: putString with a null value still stores the
        // key, so containsKey in fromBundle finds it and the round trip succeeds.
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("parentName", this.parentName)
        result.putString("homeService", this.homeService)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bookId", this.bookId)
        result.set("parentName", this.parentName)
        result.set("homeService", this.homeService)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookFragmentArgs {
            // Sets the loader the Bundle uses to unparcel its values before any key is read.
            bundle.classLoader = BookFragmentArgs::class.java.classLoader
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                // A present key with a null value fails here, with a message distinct from the
                // absent-key case below.
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __parentName : String?
            if (bundle.containsKey("parentName")) {
                // Unlike bookId, null is accepted here: a Bundle that maps parentName to null
                // passes, while one lacking the key throws.
                __parentName = bundle.getString("parentName")
            } else {
                throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __HomeService : String?
            if (bundle.containsKey("homeService")) {
                __HomeService = bundle.getString("homeService")
            } else {
                throw IllegalArgumentException("Required argument \"homeService\" is missing and does not have an android:defaultValue")
            }
            return BookFragmentArgs(__bookId, __parentName, __HomeService)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookFragmentArgs {
            // Mirrors fromBundle check for check, using contains and the indexed getter in place
            // of containsKey and getString.
            val __bookId : String?
            if (savedStateHandle.contains("bookId")) {
                __bookId = savedStateHandle["bookId"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __parentName : String?
            if (savedStateHandle.contains("parentName")) {
                __parentName = savedStateHandle["parentName"]
            } else {
                throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            // The same check written as an if expression: the throw branch has type Nothing, so
            // the result is String?.
            val __HomeService: String? = if (savedStateHandle.contains("homeService")) {
                savedStateHandle["homeService"]
            } else {
                throw IllegalArgumentException("Required argument \"homeService\" is missing and does not have an android:defaultValue")
            }
            return BookFragmentArgs(__bookId, __parentName, __HomeService)
        }
    }
}
