/*
 * Holds the two string navigation arguments for ProfileOthersFragment and converts them to and
 * from a Bundle under the keys "type" and "publisherId". fromBundle needs both keys present with
 * non-null values and throws IllegalArgumentException otherwise. toBundle writes the same keys, so
 * a round trip gives an equal object.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProfileOthersFragmentArgs(
  val type: String,
  val publisherId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putString("publisherId", this.publisherId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileOthersFragmentArgs {
      // Sets the bundle's class loader to this app's loader before values are read.
      bundle.classLoader = ProfileOthersFragmentArgs::class.java.classLoader
      // A missing key and a key that is present but null throw with different messages.
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __publisherId : String?
      if (bundle.containsKey("publisherId")) {
        __publisherId = bundle.getString("publisherId")
        if (__publisherId == null) {
          throw IllegalArgumentException("Argument \"publisherId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"publisherId\" is missing and does not have an android:defaultValue")
      }
      return ProfileOthersFragmentArgs(__type, __publisherId)
    }
  }
}
