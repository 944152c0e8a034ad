/*
 * Builds the navigation action from the PDF viewer to another user's profile, packing type and
 * publisherId into a fresh Bundle each time arguments is read.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbevo.vooop.R

class PdfViewerFragmentDirections private constructor() {
  private data class ActionPdfViewerFragmentToProfileOthersFragment(
    val type: String,
    val publisherId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_pdfViewerFragment_to_profileOthersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("publisherId", this.publisherId)
        return result
      }
  }

  companion object {
    /**
     * This is the only way to obtain the action, since both the outer class constructor and the
     * data class are private.
     */
    fun actionPdfViewerFragmentToProfileOthersFragment(type: String, publisherId: String):
        NavDirections = ActionPdfViewerFragmentToProfileOthersFragment(type, publisherId)
  }
}
