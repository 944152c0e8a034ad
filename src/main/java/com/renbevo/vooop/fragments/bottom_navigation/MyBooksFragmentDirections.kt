/*
 * Builds the navigation action from the my-books screen to a single-book screen, carrying a type,
 * a parent name and an item id as string arguments.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.R

class MyBooksFragmentDirections private constructor() {
  private data class ActionMyBooksFragmentToABookFragment(
    val type: String,
    val bookParentName: String,
    val bookItemId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myBooksFragment_to_ABookFragment

    /**
     * A new Bundle is built on every read, so callers never share or mutate a previous one.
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
     * The concrete class is private, so this factory is the only way to get the action.
     */
    fun actionMyBooksFragmentToABookFragment(
      type: String,
      bookParentName: String,
      bookItemId: String
    ): NavDirections = ActionMyBooksFragmentToABookFragment(type, bookParentName, bookItemId)
  }
}
