/*
 * Backs a RecyclerView of top-level comments kept in one mutable list, where the loading row is a
 * placeholder Comment appended at the end of that list. Callers add pages with addAll, show or
 * hide the footer with addLoadingFooter and removeLoadingFooter, and reset everything with clear;
 * each change to the list sends the matching item notification. Like and report taps go to
 * OnRecyclerListener, and a like is applied to the list afterwards through updateLikeStatus at the
 * same position.
 */
package com.renbevo.vooop.ui.comment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.CommentChildItemBinding
import com.renbevo.vooop.databinding.CommentParentItemBinding
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.models.Comment
import com.renbevo.vooop.utils.calculateTimePassed
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage

class CommentRecyclerViewAdapter(private val context: Context, private val listener: OnRecyclerListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for taps on a row; likeStatus is the requested state, the opposite of the
     * comment's current isLiked.
     */
    interface OnRecyclerListener {
        fun onLikeComment(commentId: String, position: Int, likeStatus: Boolean)

        fun onReportComment(commentId: String)
    }

    private var PARENT_COMMENT_VIEW_TYPE = 0
    private val CHILD_COMMENT_VIEW_TYPE = 1
    private val LOADING = 2


    private val parentComments: MutableList<Comment> = mutableListOf()
    /**
     * True while the placeholder footer is in the list; getItemViewType relies on it to tell that
     * last row apart from a real comment.
     */
    private var isLoadingAdded = false

    override fun getItemCount(): Int {
        return if (parentComments.isNotEmpty()) parentComments.size else 0
    }

    /**
     * Only PARENT_COMMENT_VIEW_TYPE or LOADING are returned. With 10 items and the footer added,
     * position 9 is LOADING and positions 0 to 8 are parent rows; with the flag cleared, position
     * 9 is an ordinary comment.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == parentComments.size - 1 && isLoadingAdded) LOADING
            else PARENT_COMMENT_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder? = when {
            viewType == PARENT_COMMENT_VIEW_TYPE -> {
                CommentParentViewHolder(
                    CommentParentItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
            }
            viewType == CHILD_COMMENT_VIEW_TYPE -> {
                CommentChildViewHolder(CommentChildItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false))
            }
            viewType == LOADING -> {
                LoadingViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
            }
            else -> null
        }
        // A viewType outside the three constants leaves holder null, and the !! then throws.
        return holder!!
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {
            getItemViewType(position) == PARENT_COMMENT_VIEW_TYPE -> {

                val commentHolder = holder as CommentParentViewHolder
                val comment = parentComments[position]

                commentHolder.binding.tvName.text = comment.profileName
                commentHolder.binding.tvCommentBody.text = comment.body
                commentHolder.binding.tvLikeCount.text = comment.likeCount.toString()
                commentHolder.binding.tvTime.text = calculateTimePassed(comment.createdAt)
                // The reply button is hidden for comments with zero replies; otherwise its label
                // shows the reply count.
                commentHolder.binding.btnShowReply.text = "• مشاهده ${comment.replyCount} پاسخ"
                commentHolder.binding.btnShowReply.visibility = if (comment.replyCount == 0) View.GONE else View.VISIBLE

                commentHolder.binding.ivThumbnail.loadImage(
                    comment.profileThumbnail,
                    R.drawable.placeholder2)

                if (comment.isLiked)
                    commentHolder.binding.ivLike.drawableRes(R.drawable.ic_like_active)
                else commentHolder.binding.ivLike.drawableRes(R.drawable.ic_like_small)

                // The bound position goes to the listener along with the toggled like state, and
                // updateLikeStatus takes an index of this kind.
                commentHolder.binding.btnLike.setOnClickListener {

                    listener.onLikeComment(comment.id, position, !comment.isLiked)
                }

                commentHolder.binding.btnMore.setOnClickListener {

                    listener.onReportComment(comment.id)
                }

            }

            getItemViewType(position) == LOADING -> {

                val loadingHolder = holder as LoadingViewHolder

                // The loading row has no comment data to bind; only its background colour is set.
                loadingHolder.binding.loadingContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }

    }

    fun getItem(position: Int): Comment {
        return parentComments[position]
    }

    /**
     * Adds a comment to the list of comments
     */
    fun addComment(comment: Comment) {

        parentComments.add(comment)
        // The new comment is always appended, so its index after the add is size - 1.
        notifyItemInserted(parentComments.size - 1)
    }

    /**
     * add the loaded list in items list
     */
    fun addAll(data: List<Comment>) {
        // Comments are inserted and notified one at a time, so a list of N comments produces N
        // insertion notifications.
        for (result in data) {

            addComment(result)
        }
    }

    /**
     * Remove a comment from the list of comments
     */
    fun remove(comment: Comment) {

        // indexOf matches through Comment's equals; when nothing matches it returns -1 and the
        // list is left unchanged.
        val position = parentComments.indexOf(comment)
        if (position > -1) {
            parentComments.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Clear the whole list items
     */
    fun clear() {

        // With the flag cleared first, a footer placeholder still in the list is removed by the
        // loop below as an ordinary item.
        isLoadingAdded = false
        // Removing index 0 repeatedly empties the list and sends one removal notification per
        // item.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * Whether the adapterList is empty or not
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Add an empty comment to list items as the loading footer
     */
    fun addLoadingFooter() {

        isLoadingAdded = true
        // The placeholder's blank fields carry no data; the object only fills the last position,
        // which getItemViewType reports as LOADING while the flag is set.
        addComment(Comment("", "", "", "",
            "",  0, 0, false, ""))
    }

    /**
     * Remove the loading footer comment from list items
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false

        // The footer is taken to be the last element, where addLoadingFooter appended it.
        val position = parentComments.size - 1

        parentComments[position]?.let { parentComments.removeAt(position)
            notifyItemRemoved(position) }

    }

    fun updateLikeStatus(position: Int, isLiked: Boolean) {

        // Applies the like locally: starting from likeCount 5, isLiked true gives 6 and false
        // gives 4, and the row is then rebound.
        parentComments[position].isLiked = isLiked

        if (isLiked) {
            parentComments[position].likeCount++
        }else parentComments[position].likeCount--
        notifyItemChanged(position)
    }

    /**
     * Ids are just positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
