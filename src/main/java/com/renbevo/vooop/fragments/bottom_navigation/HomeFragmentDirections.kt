/*
 * Builds the navigation requests that leave the home screen for a list of book items or for a
 * single book. Each request is a private data class holding its strings, and the companion
 * factories return it typed only as NavDirections. When the navigation library reads `arguments`,
 * the strings are copied into a Bundle under fixed keys, and the receiving screen must read those
 * same keys.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.renbevo.vooop.R

class HomeFragmentDirections private constructor() {
    private data class ActionHomeFragmentToBookItemsFragment(
        val type: String,
        val bookParentName: String,
        val gradeId: String,
        val majorId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_homeFragment_to_bookItemsFragment

        /**
         * A new Bundle is built on every read, so callers never share one mutable argument set
         * between navigations.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("bookParentName", this.bookParentName)
            result.putString("gradeId", this.gradeId)
            result.putString("majorId", this.majorId)
            return result
        }
    }

    private data class ActionHomeFragmentToABookFragment(
        val type: String,
        val bookParentName: String,
        val bookItemId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_homeFragment_to_ABookFragment

        /**
         * Same key names as the book-items action except `bookItemId`, which replaces `gradeId`
         * and `majorId`.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("bookParentName", this.bookParentName)
            result.putString("bookItemId", this.bookItemId)
            return result
        }
    }

    companion object {
        /**
         * The factories hide the concrete classes, so callers can create these requests only
         * through them.
         */
        fun actionHomeFragmentToBookItemsFragment(
            type: String,
            bookParentName: String,
            gradeId: String,
            majorId: String
        ): NavDirections =
            ActionHomeFragmentToBookItemsFragment(type, bookParentName, gradeId, majorId)

        fun actionHomeFragmentToABookFragment(
            type: String,
            bookParentName: String,
            bookItemId: String
        ): NavDirections = ActionHomeFragmentToABookFragment(type, bookParentName, bookItemId)
    }
}
