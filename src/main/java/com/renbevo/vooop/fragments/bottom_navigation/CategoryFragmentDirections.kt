/*
 * Builds the navigation action from the category screen to the book items screen, passing four
 * string arguments.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.renbevo.vooop.R

class CategoryFragmentDirections private constructor() {
  private data class ActionCategoryFragmentToBookItemsFragment(
    val type: String,
    val bookParentName: String,
    val gradeId: String,
    val majorId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_categoryFragment_to_bookItemsFragment

    /**
     * A new Bundle is built on each read, and its keys must match the names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("bookParentName", this.bookParentName)
        result.putString("gradeId", this.gradeId)
        result.putString("majorId", this.majorId)
        return result
      }
  }

  companion object {
    /**
     * With a private constructor and a private data class, this factory is the only way to create
     * the action.
     */
    fun actionCategoryFragmentToBookItemsFragment(
      type: String,
      bookParentName: String,
      gradeId: String,
      majorId: String
    ): NavDirections =
        ActionCategoryFragmentToBookItemsFragment(type, bookParentName, gradeId, majorId)
  }
}
