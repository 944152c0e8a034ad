/*
 * Carries the arguments for a post-list screen as one value object that implements the Navigation
 * library's NavArgs interface. toBundle writes each property into a Bundle under a key equal to
 * its property name. fromBundle reads the same keys back, so the two methods must agree on every
 * key string and on how tempBook is stored. fromBundle rejects a bundle that lacks any of the nine
 * non-boolean properties or holds null for one. The three booleans fall back to false when they
 * are absent.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renbevo.vooop.models.ASingleBookResponse
import java.io.Serializable

/**
 * As a data class, equality and copy cover all twelve properties. The false defaults on the three
 * booleans match the fallbacks in fromBundle, so an object built with defaults comes back equal
 * after toBundle followed by fromBundle.
 */
data class PostListFragmentArgs(
    val type: String,
    val bookParentName: String,
    val tempBook: ASingleBookResponse,
    val isChapter: Boolean = false,
    val pageNumber: String,
    val sectionId: String,
    val sectionName: String,
    val chapterId: String,
    val fromPage: String,
    val toPage: String,
    val shouldReverseForKanoon: Boolean = false,
    val autoPlay: Boolean = false
) : NavArgs {
    /**
     * The annotation only silences the compiler's warning on the Parcelable cast below; the
     * runtime class test decides which cast actually runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("bookParentName", this.bookParentName)
        // The storage form of tempBook is chosen at run time by testing its class. Parcelable is
        // checked first, so a class implementing both interfaces is stored as a Parcelable. A
        // class implementing neither makes toBundle throw rather than return a bundle without the
        // tempBook key, which fromBundle would reject anyway.
        if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
            result.putParcelable("tempBook", this.tempBook as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
            result.putSerializable("tempBook", this.tempBook as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ASingleBookResponse::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The booleans are written even when false, so a bundle produced here always contains all
        // twelve keys.
        result.putBoolean("isChapter", this.isChapter)
        result.putString("pageNumber", this.pageNumber)
        result.putString("sectionId", this.sectionId)
        result.putString("sectionName", this.sectionName)
        result.putString("chapterId", this.chapterId)
        result.putString("fromPage", this.fromPage)
        result.putString("toPage", this.toPage)
        result.putBoolean("shouldReverseForKanoon", this.shouldReverseForKanoon)
        result.putBoolean("autoPlay", this.autoPlay)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostListFragmentArgs {
            // Setting this class's loader before any read lets the bundle rebuild the
            // ASingleBookResponse stored under tempBook. Unparceling a custom type without a
            // suitable class loader can fail with a class-not-found error.
            bundle.setClassLoader(PostListFragmentArgs::class.java.getClassLoader())
            // Every required string follows the same two checks: a missing key and a key mapped to
            // null both throw IllegalArgumentException. For example, a bundle holding type but not
            // bookParentName passes the first block, fails at the second, and no object is built.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException(
                            "Argument \"type\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"type\" is missing and does not have an android:defaultValue"
                )
            }
            val __bookParentName : String?
            if (bundle.containsKey("bookParentName")) {
                __bookParentName = bundle.getString("bookParentName")
                if (__bookParentName == null) {
                    throw IllegalArgumentException(
                            "Argument \"bookParentName\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"bookParentName\" is missing and does not have an android:defaultValue"
                )
            }
            val __tempBook : ASingleBookResponse?
            if (bundle.containsKey("tempBook")) {
                // The read is guarded by the same Parcelable-or-Serializable test as in toBundle.
                // bundle.get returns the object in whichever form it was stored, and the cast to a
                // nullable type lets the null check below give the specific message.
                if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)
                        || Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
                    __tempBook = bundle.get("tempBook") as ASingleBookResponse?
                } else {
                    throw UnsupportedOperationException(
                            ASingleBookResponse::class.java.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored null for tempBook is reported separately from a missing key, so the two
                // messages tell apart an absent argument and a null one.
                if (__tempBook == null) {
                    throw IllegalArgumentException(
                            "Argument \"tempBook\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"tempBook\" is missing and does not have an android:defaultValue"
                )
            }
            // An optional flag uses getBoolean only when its key exists and false otherwise,
            // matching the constructor default.
            val __isChapter : Boolean
            __isChapter = if (bundle.containsKey("isChapter")) {
                bundle.getBoolean("isChapter")
            } else {
                false
            }
            val __pageNumber : String?
            if (bundle.containsKey("pageNumber")) {
                __pageNumber = bundle.getString("pageNumber")
                if (__pageNumber == null) {
                    throw IllegalArgumentException(
                            "Argument \"pageNumber\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"pageNumber\" is missing and does not have an android:defaultValue"
                )
            }
            val __sectionId : String?
            if (bundle.containsKey("sectionId")) {
                __sectionId = bundle.getString("sectionId")
                if (__sectionId == null) {
                    throw IllegalArgumentException(
                            "Argument \"sectionId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"sectionId\" is missing and does not have an android:defaultValue"
                )
            }
            val __sectionName : String?
            if (bundle.containsKey("sectionName")) {
                __sectionName = bundle.getString("sectionName")
                if (__sectionName == null) {
                    throw IllegalArgumentException(
                            "Argument \"sectionName\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"sectionName\" is missing and does not have an android:defaultValue"
                )
            }
            val __chapterId : String?
            if (bundle.containsKey("chapterId")) {
                __chapterId = bundle.getString("chapterId")
                if (__chapterId == null) {
                    throw IllegalArgumentException(
                            "Argument \"chapterId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"chapterId\" is missing and does not have an android:defaultValue"
                )
            }
            // fromPage and toPage are read as plain strings, so no numeric parsing or ordering
            // check between the two happens here.
            val __fromPage : String?
            if (bundle.containsKey("fromPage")) {
                __fromPage = bundle.getString("fromPage")
                if (__fromPage == null) {
                    throw IllegalArgumentException(
                            "Argument \"fromPage\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"fromPage\" is missing and does not have an android:defaultValue"
                )
            }
            val __toPage : String?
            if (bundle.containsKey("toPage")) {
                __toPage = bundle.getString("toPage")
                if (__toPage == null) {
                    throw IllegalArgumentException(
                            "Argument \"toPage\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"toPage\" is missing and does not have an android:defaultValue"
                )
            }
            val __shouldReverseForKanoon : Boolean
            // This uses the same fallback as isChapter: a missing key gives false, not an
            // exception.
            __shouldReverseForKanoon = if (bundle.containsKey("shouldReverseForKanoon")) {
                bundle.getBoolean("shouldReverseForKanoon")
            } else {
                false
            }
            val __autoPlay : Boolean
            // A bundle from toBundle always has this key, so the false fallback matters only for a
            // bundle that omits it.
            __autoPlay = if (bundle.containsKey("autoPlay")) {
                bundle.getBoolean("autoPlay")
            } else {
                false
            }
            // The arguments are passed by position and must follow the constructor order. Since
            // most of them are Strings, swapping two of them would still compile but silently put,
            // say, the fromPage value into toPage.
            return PostListFragmentArgs(__type, __bookParentName, __tempBook,
                    __isChapter, __pageNumber, __sectionId, __sectionName,
                    __chapterId, __fromPage, __toPage, __shouldReverseForKanoon, __autoPlay)
        }
    }
}
