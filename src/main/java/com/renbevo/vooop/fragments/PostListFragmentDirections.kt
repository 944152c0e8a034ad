/*
 * Builds the navigation actions that lead away from the post list screen. Each companion factory
 * wraps its values in a private data class that implements NavDirections. That class pairs an
 * action ID from R.id with an arguments getter that packs the values into a Bundle under fixed
 * string keys. The PDF viewer and image viewer actions carry the same four values, and the profile
 * action carries two strings. The Bundle is built anew on every read of arguments, so nothing
 * written into a returned Bundle carries over to the next read.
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
 * The private constructor stops callers from making instances, so actions are only obtained
 * through the companion factories.
 */
public class PostListFragmentDirections private constructor() {
  public companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private class; as a
     * data class, two actions built from equal values compare equal.
     */
    public fun actionPostListFragmentToPdfViewerFragment(
      type: String,
      tempBook: ASingleBookResponse,
      bookParentName: String,
      postDetail: PagePostDetail
    ): NavDirections = ActionPostListFragmentToPdfViewerFragment(type, tempBook, bookParentName,
        postDetail)

    public fun actionPostListFragmentToImageViewerFragment(
      type: String,
      tempBook: ASingleBookResponse,
      bookParentName: String,
      postDetail: PagePostDetail
    ): NavDirections = ActionPostListFragmentToImageViewerFragment(type, tempBook, bookParentName,
        postDetail)

    public fun actionPostListFragmentToProfileOthersFragment(type: String,
        publisherId: String): NavDirections = ActionPostListFragmentToProfileOthersFragment(type,
        publisherId)
  }

  /**
   * Holds the four values for the PDF viewer until a navigation call reads actionId and arguments.
   */
  private data class ActionPostListFragmentToPdfViewerFragment(
    public val type: String,
    public val tempBook: ASingleBookResponse,
    public val bookParentName: String,
    public val postDetail: PagePostDetail
  ) : NavDirections {
    /**
     * The navigation controller looks this ID up among the actions reachable from the current
     * destination, so it must name an action declared in the navigation resources.
     */
    public override val actionId: Int = R.id.action_postListFragment_to_pdfViewerFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        // The checks test the declared model classes and not the runtime objects, so the same
        // branch runs on every call; Parcelable is tried first, so a class implementing both
        // interfaces is stored as Parcelable, and the exception is raised only when arguments is
        // read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          result.putParcelable("tempBook", this.tempBook as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ASingleBookResponse::class.java)) {
          result.putSerializable("tempBook", this.tempBook as Serializable)
        } else {
          throw UnsupportedOperationException(ASingleBookResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These key strings are the names the receiving destination reads its values under, so
        // renaming one on this side alone breaks that lookup.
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
   * Same values and packing as the PDF action; only the action ID differs.
   */
  private data class ActionPostListFragmentToImageViewerFragment(
    public val type: String,
    public val tempBook: ASingleBookResponse,
    public val bookParentName: String,
    public val postDetail: PagePostDetail
  ) : NavDirections {
    /**
     * Resolved the same way as the PDF action's ID, so it also needs a matching declared action.
     */
    public override val actionId: Int = R.id.action_postListFragment_to_imageViewerFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  private data class ActionPostListFragmentToProfileOthersFragment(
    public val type: String,
    public val publisherId: String
  ) : NavDirections {
    /**
     * Points at the profile action; its two values are plain strings, so no type checks are
     * needed.
     */
    public override val actionId: Int = R.id.action_postListFragment_to_profileOthersFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Both values go in as strings under the keys "type" and "publisherId".
        result.putString("type", this.type)
        result.putString("publisherId", this.publisherId)
        return result
      }
  }
}
