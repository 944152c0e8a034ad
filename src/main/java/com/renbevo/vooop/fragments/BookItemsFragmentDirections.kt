/*
 * Builds the navigation request that leads from the book items screen to the single-book screen.
 * The companion factory wraps three strings in a private NavDirections whose action id is fixed.
 * Because the constructor is private, callers can only use the factory.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.R

class BookItemsFragmentDirections private constructor() {
    private data class ActionBookItemsFragmentToABookFragment(
        val type: String,
        val bookParentName: String,
        val bookItemId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_bookItemsFragment_to_ABookFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            putString("type", this@ActionBookItemsFragmentToABookFragment.type)
            putString("bookParentName", this@ActionBookItemsFragmentToABookFragment.bookParentName)
            putString("bookItemId", this@ActionBookItemsFragmentToABookFragment.bookItemId)
        }
    }

    companion object {
        /**
         * Declares the return type as the NavDirections interface, so the private data class never
         * leaks to callers.
         */
        fun actionBookItemsFragmentToABookFragment(
            type: String,
            bookParentName: String,
            bookItemId: String
        ): NavDirections = ActionBookItemsFragmentToABookFragment(type, bookParentName,
                bookItemId)
    }
}
