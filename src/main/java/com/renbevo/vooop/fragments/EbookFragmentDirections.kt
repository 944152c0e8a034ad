/*
 * Builds the navigation actions that leave the ebook screen: to a PDF viewer, to an image viewer,
 * and to another user's profile. Each companion factory wraps its arguments in a private
 * NavDirections data class, which pairs a fixed destination action id from R.id with a Bundle
 * built by its arguments getter. Bundle keys equal the property names, so the receiving screens
 * must read exactly those keys. Because the action classes are private, callers reach them only
 * through the factories and only see the NavDirections interface.
 */
package com.renbevo.vooop.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.PagePostDetail
import java.io.Serializable

/**
 * The private constructor prevents instantiation; the class serves only as a holder for the
 * companion factories.
 */
class EbookFragmentDirections private constructor() {
  /**
   * The PDF-viewer and image-viewer actions carry the same four arguments and differ only in
   * actionId, so changing one argument list means changing the other and both factories to keep
   * them alike.
   */
  private data class ActionEbookFragmentToPdfViewerFragment(
    val type: String,
    val tempBook: ASingleBookResponse,
    val bookParentName: String,
    val postDetail: PagePostDetail
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_ebookFragment_to_pdfViewerFragment

    /**
     * The Bundle is rebuilt on every read of arguments, so each read returns a fresh instance
     * built from the current property values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        // For tempBook and postDetail, Parcelable is tried before Serializable; a type
        // implementing neither makes this getter throw UnsupportedOperationException, so the
        // failure shows up when arguments is read, not when the factory is called.
        if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          result.putParcelable("tempBook", this.tempBook as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          result.putSerializable("tempBook", this.tempBook as Serializable)
        } else {
          throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("bookParentName", this.bookParentName)
        if (Parcelable::class.java.isAssignableFrom(PagePostDetail::class.java)) {
          result.putParcelable("postDetail", this.postDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PagePostDetail::class.java)) {
          result.putSerializable("postDetail", this.postDetail as Serializable)
        } else {
          throw UnsupportedOperationException(PagePostDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionEbookFragmentToImageViewerFragment(
    val type: String,
    val tempBook: ASingleBookResponse,
    val bookParentName: String,
    val postDetail: PagePostDetail
  ) : NavDirections {
    /**
     * Only this id separates the image-viewer action from the PDF-viewer one; the Bundle layout
     * below is identical.
     */
    override val actionId: Int
      get() = R.id.action_ebookFragment_to_imageViewerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          result.putParcelable("tempBook", this.tempBook as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          result.putSerializable("tempBook", this.tempBook as Serializable)
        } else {
          throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("bookParentName", this.bookParentName)
        if (Parcelable::class.java.isAssignableFrom(PagePostDetail::class.java)) {
          result.putParcelable("postDetail", this.postDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PagePostDetail::class.java)) {
          result.putSerializable("postDetail", this.postDetail as Serializable)
        } else {
          throw UnsupportedOperationException(PagePostDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both arguments are plain strings, so no Parcelable or Serializable check is needed and this
   * getter has no throwing branch.
   */
  private data class ActionEbookFragmentToProfileOthersFragment(
    val type: String,
    val publisherId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_ebookFragment_to_profileOthersFragment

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
     * The parameter order here is type, tempBook, bookParentName, postDetail, which differs from
     * the constructor order of EbookFragmentArgs, so positional calls must follow this list.
     */
    fun actionEbookFragmentToPdfViewerFragment(
      type: String,
      tempBook: ASingleBookResponse,
      bookParentName: String,
      postDetail: PagePostDetail
    ): NavDirections = ActionEbookFragmentToPdfViewerFragment(type, tempBook, bookParentName,
        postDetail)

    fun actionEbookFragmentToImageViewerFragment(
      type: String,
      tempBook: ASingleBookResponse,
      bookParentName: String,
      postDetail: PagePostDetail
    ): NavDirections = ActionEbookFragmentToImageViewerFragment(type, tempBook, bookParentName,
        postDetail)

    /**
     * Both strings are put into the Bundle as given, with no check for emptiness, so an empty
     * publisherId reaches the profile screen unchanged.
     */
    fun actionEbookFragmentToProfileOthersFragment(type: String, publisherId: String): NavDirections =
        ActionEbookFragmentToProfileOthersFragment(type, publisherId)
  }
}
