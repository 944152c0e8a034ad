/*
 * Carries the four arguments a book reader screen needs and moves them in and out of a Bundle or a
 * SavedStateHandle. The write methods store each property under a key equal to its name, and the
 * companion's readers look up the same four keys, so a value written by toBundle reads back
 * through fromBundle, and likewise for the handle pair. Every argument is required: a reader
 * throws IllegalArgumentException on the first key that is absent or, for the three strings, holds
 * null, checking bookId, bookName, parentName, then pageDiff.
 */
package com.renbevo.vooop.ui.bookReader

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class BookReaderFragmentArgs(
  val bookId: String,
  val bookName: String,
  val parentName: String,
  val pageDiff: Int
) : NavArgs {
  /**
   * Builds a new Bundle on each call; its keys must stay in step with fromBundle, or a round trip
   * will throw.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookId", this.bookId)
    result.putString("bookName", this.bookName)
    result.putString("parentName", this.parentName)
    result.putInt("pageDiff", this.pageDiff)
    return result
  }

  /**
   * Uses the same four keys as toBundle, so fromSavedStateHandle can read a handle built here.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bookId", this.bookId)
    result.set("bookName", this.bookName)
    result.set("parentName", this.parentName)
    result.set("pageDiff", this.pageDiff)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookReaderFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels its values with this app's
      // loader.
      bundle.setClassLoader(BookReaderFragmentArgs::class.java.classLoader)
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        // getString yields null both for a stored null and for a value of another type, so either
        // case reaches the throw below.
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
      val __pageDiff : Int
      // pageDiff gets no null check here, because getInt falls back to 0 if the key holds
      // something other than an Int, so a pageDiff of 0 can also mean a wrong type.
      if (bundle.containsKey("pageDiff")) {
        __pageDiff = bundle.getInt("pageDiff")
      } else {
        throw IllegalArgumentException("Required argument \"pageDiff\" is missing and does not have an android:defaultValue")
      }
      return BookReaderFragmentArgs(__bookId, __bookName, __parentName, __pageDiff)
    }

    /**
     * Reads the handle with the same key order and rules as fromBundle, except that pageDiff is
     * read as a nullable Int, so a stored null throws instead of becoming 0.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookReaderFragmentArgs {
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
      val __pageDiff : Int?
      if (savedStateHandle.contains("pageDiff")) {
        __pageDiff = savedStateHandle["pageDiff"]
        if (__pageDiff == null) {
          throw IllegalArgumentException("Argument \"pageDiff\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageDiff\" is missing and does not have an android:defaultValue")
      }
      return BookReaderFragmentArgs(__bookId, __bookName, __parentName, __pageDiff)
    }
  }
}
