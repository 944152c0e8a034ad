/*
 * Builds the navigation action from the image viewer to another user's profile, carrying a type
 * and a publisher id as string arguments. The private constructor means callers use the companion
 * factory only.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.R

class ImageViewerFragmentDirections private constructor() {
  private data class ActionImageViewerFragmentToProfileOthersFragment(
    val type: String,
    val publisherId: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_imageViewerFragment_to_profileOthersFragment

    /**
     * A new Bundle is built from the two fields on every read of this property.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      result.putString("publisherId", this.publisherId)
      return result
    }
  }

  companion object {
    fun actionImageViewerFragmentToProfileOthersFragment(type: String, publisherId: String):
        NavDirections = ActionImageViewerFragmentToProfileOthersFragment(type, publisherId)
  }
}
