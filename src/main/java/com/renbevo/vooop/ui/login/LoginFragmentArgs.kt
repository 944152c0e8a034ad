/*
 * Holds the single modifyPass login argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "modifyPass".
 */
package com.renbevo.vooop.ui.login

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
  val modifyPass: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("modifyPass", this.modifyPass)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("modifyPass", this.modifyPass)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __modifyPass : Boolean
      if (bundle.containsKey("modifyPass")) {
        __modifyPass = bundle.getBoolean("modifyPass")
      } else {
        // If the key is missing, the value falls back to false, the same as the constructor
        // default.
        __modifyPass = false
      }
      return LoginFragmentArgs(__modifyPass)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __modifyPass : Boolean?
      if (savedStateHandle.contains("modifyPass")) {
        // The value is read as a nullable Boolean because a SavedStateHandle can hold an explicit
        // null under a key that is present.
        __modifyPass = savedStateHandle["modifyPass"]
        if (__modifyPass == null) {
          // A key that is present with a null value throws, unlike a missing key, which quietly
          // becomes false.
          throw IllegalArgumentException("Argument \"modifyPass\" of type boolean does not support null values")
        }
      } else {
        __modifyPass = false
      }
      return LoginFragmentArgs(__modifyPass)
    }
  }
}
