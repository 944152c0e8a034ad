/*
 * Feeds a RecyclerView with Post rows, vertical or horizontal as set once by isHorizontal, and can
 * end the list with a loading row. Callers append pages with addAll, wrap a fetch in
 * addLoadingFooter and removeLoadingFooter, and patch rows in place with updatePosts. The loading
 * row is an extra Post kept last in mPosts. It counts as LOADING only while isLoadingAdded is set,
 * and both holder methods branch on that type.
 */
package com.renbevo.vooop.ui.educationalFiles

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ContentListHItemBinding
import com.renbevo.vooop.databinding.ContentListItemBinding
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemLoadingHorizontalBinding
import com.renbevo.vooop.models.Post

class EducationalFilesRecyclerViewAdapter(
    private val ctx: Context,
    private val listener: OnRecyclerListener,
    private var isHorizontal: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var ITEM = 0
    private val LOADING = 1

    private var isLoadingAdded = false

    private val mPosts: MutableList<Post> = ArrayList()

    override fun getItemCount(): Int {
        return if (mPosts.isEmpty()) 0 else mPosts.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: five posts plus the footer give size 6, so position 5 is LOADING and 0–4 are
        // ITEM. With the flag cleared, the last row binds as content.
        return if (position == mPosts.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == ITEM) {
            val binding = if (!isHorizontal) {
                ContentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                ContentListHItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            viewHolder = EducationalFilesViewHolder(binding)
        } else if (viewType == LOADING) {
            val binding = if (!isHorizontal) {
                ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                ItemLoadingHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            viewHolder = LoadingViewHolder(binding)
        }
        // getItemViewType only produces ITEM or LOADING; any other type leaves viewHolder null and
        // this throws.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, and the casts below rely on it matching the
        // holder created for that type.
        val viewType = getItemViewType(position)
        if (viewType == LOADING) {
            val loadingViewHolder = holder as LoadingViewHolder
            loadingViewHolder.bind(ctx)
        } else if (viewType == ITEM) {
            val educationalFilesViewHolder = holder as EducationalFilesViewHolder
            educationalFilesViewHolder.bind(mPosts[position], ctx, listener)
        }
    }

    fun getItem(position: Int): Post {
        return mPosts[position]
    }

    private fun addPost(post: Post) {
        mPosts.add(post)
        notifyItemInserted(mPosts.size - 1)
    }

    /**
     * Posts are appended one at a time, each with its own insertion notice at the end of the list.
     */
    fun addAll(data: List<Post>) {
        for (post in data) {
            addPost(post)
        }
    }

    fun remove(post: Post) {
        val position = mPosts.indexOf(post)
        if (position > -1) {
            mPosts.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removes index 0 until the list is empty, with one removal notice per row: three rows
        // give three notifyItemRemoved(0) calls.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        // The appended Post holds zeros and empty strings. It is never bound as content, because
        // getItemViewType marks the last position LOADING while the flag is set.
        addPost(
            Post(
                0,
                "",
                0,
                0,
                0,
                0,
                0,
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                isPin = false,
                isUGC = false,
                isLock = false,
                lockMessage = ""
            )
        )
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Drops whatever is last in mPosts, so it must only follow addLoadingFooter with nothing
        // appended after it; an empty list is left alone.
        if (mPosts.isNotEmpty()) {
            val position: Int = mPosts.size - 1
            mPosts.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun updatePosts(posts: List<Post>) {
        for (post in posts) {
            // Rows match on the postId and itemId pair. The first match is replaced and redrawn
            // alone, and incoming posts with no match are skipped.
            val filteredList = mPosts.filter { it.postId == post.postId && it.itemId == post.itemId }
            if (filteredList.isEmpty()) continue
            val position = mPosts.indexOf(filteredList.first())
            if (position > -1) {
                mPosts[position] = post
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnRecyclerListener {
        fun onRecyclerContentClick(post: Post)
        fun onUgcBadge() {}
    }
}
