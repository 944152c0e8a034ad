/*
 * Holds the navigation arguments for the content list screen and converts them to and from a
 * Bundle and a SavedStateHandle. Three strings, parentName, bookName and contentListType, are
 * required, and the other nine values have defaults. toBundle and toSavedStateHandle write all
 * twelve keys. fromBundle and fromSavedStateHandle read those keys back, use the constructor
 * defaults when a key is absent, and throw IllegalArgumentException when a required key is missing
 * or null. Key names, defaults and constructor order must stay in step across the constructor and
 * all four methods.
 */
package com.renbevo.vooop.ui.contentList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContentListFragmentArgs(
  val parentName: String,
  val bookName: String,
  val contentListType: String,
  val isIndex: Boolean = false,
  val pageNumber: String? = null,
  val bookId: String? = null,
  val sectionId: String? = "@Null",
  val sectionName: String? = null,
  val isReversed: Boolean = false,
  val homeService: String? = null,
  val chapterId: String? = null,
  val isBookQuestion: Boolean = true,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every key is written even when its value is null, so a round trip keeps an explicit
        // null. For example, sectionId = null is stored as null. fromBundle then finds the key and
        // getString returns null, so sectionId comes back as null rather than "@Null".
        val __result = Bundle()
        __result.putBoolean("isIndex", this.isIndex)
        __result.putString("pageNumber", this.pageNumber)
        __result.putString("bookId", this.bookId)
        __result.putString("sectionId", this.sectionId)
        __result.putString("parentName", this.parentName)
        __result.putString("sectionName", this.sectionName)
        __result.putString("bookName", this.bookName)
        __result.putBoolean("isReversed", this.isReversed)
        __result.putString("contentListType", this.contentListType)
        __result.putString("homeService", this.homeService)
        __result.putString("chapterId", this.chapterId)
        __result.putBoolean("isBookQuestion", this.isBookQuestion)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key. Null values are stored under their keys, so
        // fromSavedStateHandle sees them as present and nullable strings keep their null.
        val __result = SavedStateHandle()
        __result.set("isIndex", this.isIndex)
        __result.set("pageNumber", this.pageNumber)
        __result.set("bookId", this.bookId)
        __result.set("sectionId", this.sectionId)
        __result.set("parentName", this.parentName)
        __result.set("sectionName", this.sectionName)
        __result.set("bookName", this.bookName)
        __result.set("isReversed", this.isReversed)
        __result.set("contentListType", this.contentListType)
        __result.set("homeService", this.homeService)
        __result.set("chapterId", this.chapterId)
        __result.set("isBookQuestion", this.isBookQuestion)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentListFragmentArgs {
            // The bundle is pointed at this class's loader before any value is read, so values
            // that need unparcelling resolve against the app's classes.
            bundle.classLoader = ContentListFragmentArgs::class.java.classLoader
            val __isIndex : Boolean
            // An absent key falls back to the constructor default. A present key is read with
            // getBoolean, which yields false when the stored value is null or not a boolean, so a
            // bad value silently becomes false instead of failing.
            if (bundle.containsKey("isIndex")) {
                __isIndex = bundle.getBoolean("isIndex")
            } else {
                __isIndex = false
            }
            val __pageNumber : String?
            if (bundle.containsKey("pageNumber")) {
                __pageNumber = bundle.getString("pageNumber")
            } else {
                __pageNumber = null
            }
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
            } else {
                __bookId = null
            }
            val __sectionId : String?
            if (bundle.containsKey("sectionId")) {
                __sectionId = bundle.getString("sectionId")
            } else {
                // This fallback must equal the constructor default for sectionId. An absent key
                // gives "@Null", while a key that is present with null gives null.
                __sectionId = "@Null"
            }
            val __parentName : String
            if (bundle.containsKey("parentName")) {
                // For a required string, both a missing key and a present null throw
                // IllegalArgumentException. getString also returns null for a value that is not a
                // String, so a wrongly typed value throws too. bookName and contentListType follow
                // the same rule.
                __parentName = bundle.getString("parentName") ?:
                        throw IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __sectionName : String?
            if (bundle.containsKey("sectionName")) {
                __sectionName = bundle.getString("sectionName")
            } else {
                __sectionName = null
            }
            val __bookName : String
            if (bundle.containsKey("bookName")) {
                __bookName = bundle.getString("bookName") ?:
                        throw IllegalArgumentException("Argument \"bookName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"bookName\" is missing and does not have an android:defaultValue")
            }
            val __isReversed : Boolean
            if (bundle.containsKey("isReversed")) {
                __isReversed = bundle.getBoolean("isReversed")
            } else {
                __isReversed = false
            }
            val __contentListType : String
            if (bundle.containsKey("contentListType")) {
                __contentListType = bundle.getString("contentListType") ?:
                        throw IllegalArgumentException("Argument \"contentListType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contentListType\" is missing and does not have an android:defaultValue")
            }
            val __homeService : String?
            if (bundle.containsKey("homeService")) {
                __homeService = bundle.getString("homeService")
            } else {
                __homeService = null
            }
            val __chapterId : String?
            if (bundle.containsKey("chapterId")) {
                __chapterId = bundle.getString("chapterId")
            } else {
                __chapterId = null
            }
            val __isBookQuestion : Boolean
            if (bundle.containsKey("isBookQuestion")) {
                __isBookQuestion = bundle.getBoolean("isBookQuestion")
            } else {
                // Unlike isIndex and isReversed, a missing isBookQuestion defaults to true,
                // matching the constructor.
                __isBookQuestion = true
            }
            // Arguments are positional and follow the constructor's declaration order, not the
            // order the keys were read. Swapping two of the String values here would still compile
            // but would mix up the values.
            return ContentListFragmentArgs(__parentName, __bookName, __contentListType, __isIndex,
                    __pageNumber, __bookId, __sectionId, __sectionName, __isReversed, __homeService,
                    __chapterId, __isBookQuestion)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentListFragmentArgs {
            val __isIndex : Boolean?
            if (savedStateHandle.contains("isIndex")) {
                __isIndex = savedStateHandle.get<Boolean?>("isIndex")
                // Unlike fromBundle, where getBoolean turns a stored null into false, a null
                // boolean here is rejected with IllegalArgumentException. isReversed and
                // isBookQuestion are checked the same way.
                if (__isIndex == null) {
                    throw IllegalArgumentException("Argument \"isIndex\" of type boolean does not support null values")
                }
            } else {
                __isIndex = false
            }
            val __pageNumber : String?
            if (savedStateHandle.contains("pageNumber")) {
                __pageNumber = savedStateHandle.get<String?>("pageNumber")
            } else {
                __pageNumber = null
            }
            val __bookId : String?
            if (savedStateHandle.contains("bookId")) {
                __bookId = savedStateHandle.get<String?>("bookId")
            } else {
                __bookId = null
            }
            val __sectionId : String?
            if (savedStateHandle.contains("sectionId")) {
                __sectionId = savedStateHandle.get<String?>("sectionId")
            } else {
                // Same "@Null" fallback as fromBundle and the constructor.
                __sectionId = "@Null"
            }
            val __parentName : String?
            if (savedStateHandle.contains("parentName")) {
                __parentName = savedStateHandle.get<String?>("parentName")
                // The null check smart-casts __parentName to String, which lets it reach the
                // non-null constructor parameter below.
                if (__parentName == null) {
                    throw IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __sectionName : String?
            if (savedStateHandle.contains("sectionName")) {
                __sectionName = savedStateHandle.get<String?>("sectionName")
            } else {
                __sectionName = null
            }
            val __bookName : String?
            if (savedStateHandle.contains("bookName")) {
                __bookName = savedStateHandle.get<String?>("bookName")
                if (__bookName == null) {
                    throw IllegalArgumentException("Argument \"bookName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookName\" is missing and does not have an android:defaultValue")
            }
            val __isReversed : Boolean?
            if (savedStateHandle.contains("isReversed")) {
                __isReversed = savedStateHandle.get<Boolean?>("isReversed")
                if (__isReversed == null) {
                    throw IllegalArgumentException("Argument \"isReversed\" of type boolean does not support null values")
                }
            } else {
                __isReversed = false
            }
            val __contentListType : String?
            if (savedStateHandle.contains("contentListType")) {
                __contentListType = savedStateHandle.get<String?>("contentListType")
                if (__contentListType == null) {
                    throw IllegalArgumentException("Argument \"contentListType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentListType\" is missing and does not have an android:defaultValue")
            }
            val __homeService : String?
            if (savedStateHandle.contains("homeService")) {
                __homeService = savedStateHandle.get<String?>("homeService")
            } else {
                __homeService = null
            }
            val __chapterId : String?
            if (savedStateHandle.contains("chapterId")) {
                __chapterId = savedStateHandle.get<String?>("chapterId")
            } else {
                __chapterId = null
            }
            val __isBookQuestion : Boolean?
            if (savedStateHandle.contains("isBookQuestion")) {
                __isBookQuestion = savedStateHandle.get<Boolean?>("isBookQuestion")
                if (__isBookQuestion == null) {
                    throw IllegalArgumentException("Argument \"isBookQuestion\" of type boolean does not support null values")
                }
            } else {
                // As in fromBundle, an absent isBookQuestion defaults to true.
                __isBookQuestion = true
            }
            // Same positional order as fromBundle. The locals for required strings and booleans
            // are typed nullable but are known non-null here, because every path either assigned a
            // non-null value or threw.
            return ContentListFragmentArgs(__parentName, __bookName, __contentListType, __isIndex,
                    __pageNumber, __bookId, __sectionId, __sectionName, __isReversed, __homeService,
                    __chapterId, __isBookQuestion)
        }
    }
}
