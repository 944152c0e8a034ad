/*
 * Carries four string arguments for a screen and converts them to and from an Android Bundle. Each
 * argument is stored under a key equal to its property name. toBundle writes all four. fromBundle
 * reads the same keys back and requires each one to be present and non-null, throwing
 * IllegalArgumentException otherwise. The key strings on both sides must stay identical, or the
 * round trip fails at runtime.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookItemsFragmentArgs(
    val type: String,
    val bookParentName: String,
    val gradeId: String,
    val majorId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("type", this@BookItemsFragmentArgs.type)
        putString("bookParentName", this@BookItemsFragmentArgs.bookParentName)
        putString("gradeId", this@BookItemsFragmentArgs.gradeId)
        putString("majorId", this@BookItemsFragmentArgs.majorId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookItemsFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read from it.
            bundle.classLoader = BookItemsFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __bookParentName : String?
            if (bundle.containsKey("bookParentName")) {
                __bookParentName = bundle.getString("bookParentName")
                if (__bookParentName == null) {
                    throw IllegalArgumentException("Argument \"bookParentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookParentName\" is missing and does not have an android:defaultValue")
            }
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
            // This line is reached only after all four checks pass, so each local is known to be a
            // non-null String here.
            return BookItemsFragmentArgs(__type, __bookParentName, __gradeId, __majorId)
        }
    }
}
