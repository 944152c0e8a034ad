/*
 * Converts the three required string arguments of the single-book screen between a typed value and
 * a Bundle. toBundle writes each property under a key equal to its name, and fromBundle reads the
 * same three keys back, so a key renamed or added in one must change in the other.
 */
package com.renbevo.vooop.fragments.singleBook

import android.os.Bundle
import androidx.navigation.NavArgs

data class ABookFragmentArgs(
    val type: String,
    val bookParentName: String,
    val bookItemId: String
) : NavArgs {
    /**
     * A round trip through toBundle and then fromBundle gives an instance equal to this one.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("bookParentName", this.bookParentName)
        result.putString("bookItemId", this.bookItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ABookFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ABookFragmentArgs::class.java.classLoader
            // Each argument is checked the same way: a missing key throws, and a key that is
            // present but null also throws. Bundle.getString also returns null for a key holding a
            // non-String value, so that case throws as well.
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
            val __bookItemId : String?
            if (bundle.containsKey("bookItemId")) {
                __bookItemId = bundle.getString("bookItemId")
                if (__bookItemId == null) {
                    throw IllegalArgumentException("Argument \"bookItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookItemId\" is missing and does not have an android:defaultValue")
            }
            // The three locals are smart-cast to non-null here, because every null path above has
            // already thrown.
            return ABookFragmentArgs(__type, __bookParentName, __bookItemId)
        }
    }
}
