/*
 * Builds the navigation requests that leave the book screen for three destinations, each carrying
 * the book and its context. Callers use the companion functions, which hide the private data
 * classes behind the NavDirections interface. A navigation controller then reads actionId and
 * arguments from the returned object. Each private class writes its fields into a Bundle under
 * fixed keys that the destination must read back under the same names. The book goes in as
 * Parcelable when its class implements Parcelable, otherwise as Serializable, and otherwise
 * building the arguments throws.
 */
package com.renbevo.vooop.fragments.singleBook

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.ASingleBookResponse
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way in, and nothing here
 * creates an instance of the outer class.
 */
class ABookFragmentDirections private constructor() {
    /**
     * Being a data class gives value-based equals and hashCode, so two requests built from equal
     * arguments compare equal.
     */
    private data class ActionABookFragmentToImageTargets(
        val type: String,
        val bookParentName: String,
        val tempBook: ASingleBookResponse,
        val shouldReverseForKanoon: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ABookFragment_to_imageTargets

        /**
         * A getter rather than a stored value, so each read builds a fresh Bundle, and editing the
         * returned Bundle does not change this object.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("type", this@ActionABookFragmentToImageTargets.type)
            putString("bookParentName", this@ActionABookFragmentToImageTargets.bookParentName)
            // The test is made on the class, not the instance, so every call takes the same
            // branch. A class implementing both interfaces is stored as Parcelable because that
            // check comes first.
            if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
                putParcelable("tempBook", this@ActionABookFragmentToImageTargets.tempBook as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
                putSerializable("tempBook", this@ActionABookFragmentToImageTargets.tempBook as
                        Serializable)
            } else {
                // Thrown only when arguments is read, not when the request is built, so an
                // unsupported model surfaces at navigation time.
                throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // When the caller omits it, false is still written, so the destination always finds
            // this key.
            putBoolean("shouldReverseForKanoon", this@ActionABookFragmentToImageTargets.shouldReverseForKanoon)
        }
    }

    /**
     * Carries the same book fields as the other two requests, plus page, section and chapter
     * details and two flags.
     */
    private data class ActionABookFragmentToPostListFragment(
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
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ABookFragment_to_postListFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("type", this@ActionABookFragmentToPostListFragment.type)
            putString("bookParentName", this@ActionABookFragmentToPostListFragment.bookParentName)
            if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
                putParcelable("tempBook", this@ActionABookFragmentToPostListFragment.tempBook as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
                putSerializable("tempBook", this@ActionABookFragmentToPostListFragment.tempBook as
                        Serializable)
            } else {
                throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Page values travel as strings and are stored unchanged; for example, fromPage "3"
            // and toPage "7" arrive at the destination as "3" and "7", with no parsing or range
            // check here.
            putBoolean("isChapter", this@ActionABookFragmentToPostListFragment.isChapter)
            putString("pageNumber", this@ActionABookFragmentToPostListFragment.pageNumber)
            putString("sectionId", this@ActionABookFragmentToPostListFragment.sectionId)
            putString("sectionName", this@ActionABookFragmentToPostListFragment.sectionName)
            putString("chapterId", this@ActionABookFragmentToPostListFragment.chapterId)
            putString("fromPage", this@ActionABookFragmentToPostListFragment.fromPage)
            putString("toPage", this@ActionABookFragmentToPostListFragment.toPage)
            putBoolean("shouldReverseForKanoon", this@ActionABookFragmentToPostListFragment.shouldReverseForKanoon)
            putBoolean("autoPlay", this@ActionABookFragmentToPostListFragment.autoPlay)
        }
    }

    /**
     * Same fields and Bundle layout as the image-targets request; only actionId differs.
     */
    private data class ActionABookFragmentToEbookFragment(
        val type: String,
        val bookParentName: String,
        val tempBook: ASingleBookResponse,
        val shouldReverseForKanoon: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ABookFragment_to_ebookFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("type", this@ActionABookFragmentToEbookFragment.type)
            putString("bookParentName", this@ActionABookFragmentToEbookFragment.bookParentName)
            if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
                putParcelable("tempBook", this@ActionABookFragmentToEbookFragment.tempBook as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
                putSerializable("tempBook", this@ActionABookFragmentToEbookFragment.tempBook as Serializable)
            } else {
                throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("shouldReverseForKanoon", this@ActionABookFragmentToEbookFragment.shouldReverseForKanoon)
        }
    }

    /**
     * Each function returns the NavDirections interface, so callers never depend on the private
     * concrete classes.
     */
    companion object {
        fun actionABookFragmentToImageTargets(
            type: String,
            bookParentName: String,
            tempBook: ASingleBookResponse,
            shouldReverseForKanoon: Boolean = false
        ): NavDirections = ActionABookFragmentToImageTargets(type, bookParentName, tempBook,
                shouldReverseForKanoon)

        /**
         * isChapter has a default but is followed by required parameters, so a caller who omits it
         * must pass the later ones by name, for example pageNumber = "12".
         */
        fun actionABookFragmentToPostListFragment(
            type: String,
            bookParentName: String,
            tempBook: ASingleBookResponse,
            isChapter: Boolean = false,
            pageNumber: String,
            sectionId: String,
            sectionName: String,
            chapterId: String,
            fromPage: String,
            toPage: String,
            shouldReverseForKanoon: Boolean = false,
            autoPlay: Boolean = false
        ): NavDirections = ActionABookFragmentToPostListFragment(type, bookParentName, tempBook,
                isChapter, pageNumber, sectionId, sectionName, chapterId, fromPage, toPage,
                shouldReverseForKanoon, autoPlay)

        /**
         * Defaults shouldReverseForKanoon to false, matching the class it builds.
         */
        fun actionABookFragmentToEbookFragment(
            type: String,
            bookParentName: String,
            tempBook: ASingleBookResponse,
            shouldReverseForKanoon: Boolean = false
        ): NavDirections = ActionABookFragmentToEbookFragment(type, bookParentName, tempBook,
                shouldReverseForKanoon)
    }
}
