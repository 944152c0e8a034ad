/*
 * Holds the four string arguments of the make-exam list destination and converts them to and from
 * a Bundle or a SavedStateHandle. Both directions use the fixed keys gradeId, majorId, bookId and
 * bookName, so the key strings in the writers and the readers must stay identical. The two from*
 * factories treat every argument as required and non-null. They check the arguments in declaration
 * order and throw IllegalArgumentException at the first one that is absent or null.
 */
package com.renbevo.vooop.ui.makeExam.list

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MakeExamListFragmentArgs(
    val gradeId: String,
    val majorId: String,
    val bookId: String,
    val bookName: String,
) : NavArgs {
    /**
     * Creates a fresh Bundle on each call, so changing a returned Bundle never affects this
     * instance or later calls.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gradeId", this.gradeId)
        result.putString("majorId", this.majorId)
        result.putString("bookId", this.bookId)
        result.putString("bookName", this.bookName)
        return result
    }

    /**
     * Uses the same keys as toBundle, so a handle built here can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("gradeId", this.gradeId)
        result.set("majorId", this.majorId)
        result.set("bookId", this.bookId)
        result.set("bookName", this.bookName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakeExamListFragmentArgs {
            // Points the bundle at this class's loader before any key is read, so any unparcelling
            // of its contents uses the app's classes.
            bundle.classLoader = MakeExamListFragmentArgs::class.java.classLoader
            val __gradeId : String?
            if (bundle.containsKey("gradeId")) {
                // getString returns null both for a key stored with a null value and for a key
                // holding a non-string value, so both cases end in the non-null error below.
                __gradeId = bundle.getString("gradeId")
                if (__gradeId == null) {
                    throw IllegalArgumentException("Argument \"gradeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key gets its own message, separate from a present key with a null
                // value, because containsKey tells the two apart.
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
            // Reached only after all four checks pass, so each local is smart-cast from String? to
            // String here.
            return MakeExamListFragmentArgs(__gradeId, __majorId, __bookId, __bookName)
        }

        /**
         * Mirrors fromBundle over a SavedStateHandle, with the same keys, the same order and the
         * same exceptions. For example, a handle holding only gradeId fails on majorId.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MakeExamListFragmentArgs {
            // contains reports whether the key exists even when its stored value is null, which is
            // what separates the missing-key error from the null-value error.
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
            // All four values are non-null at this point. The order of constructor parameters
            // matches the declaration order of the class.
            return MakeExamListFragmentArgs(__gradeId, __majorId, __bookId, __bookName)
        }
    }
}
