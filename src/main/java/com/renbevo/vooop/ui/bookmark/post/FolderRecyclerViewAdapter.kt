/*
 * Displays a paged list of bookmarked items where each entry becomes either a post card or a
 * question card, chosen by its contentType, with an optional loading row at the end. Callers
 * change it through addAll, addLoadingFooter, removeLoadingFooter and clear. Each of these edits
 * the single backing list mPosts and sends the matching insert or remove notification. The loading
 * row is a dummy item appended to mPosts and marked by isLoadingAdded, so getItemViewType reports
 * it only while that flag is set and the row sits in the last slot. Post taps go to listener, and
 * question rows are bound by QuestionListViewHolder with qListener.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.FolderPostsItemBinding
import com.renbevo.vooop.databinding.ItemQuestionBinding
import com.renbevo.vooop.ui.bookmark.BookmarkContentResponse
import com.renbevo.vooop.ui.bookmark.PostBookmark
import com.renbevo.vooop.ui.qa.questionList.QuestionListRecyclerViewAdapter
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.qa.questionList.QuestionListViewHolder
import com.renbevo.vooop.utils.loadImage

/**
 * Takes two listeners: listener receives post clicks and more-menu clicks, while qListener is
 * passed unchanged to each question row's bind call.
 */
class FolderRecyclerViewAdapter(
    private val listener: OnRecyclerListener,
    private val qListener: QuestionListRecyclerViewAdapter.OnRecyclerListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for post rows; onPostContentClick has an empty default body, so implementers only
     * have to override onPostMoreMenuClicked.
     */
    interface OnRecyclerListener {
        fun onPostContentClick(post: PostBookmark) {}
        fun onPostMoreMenuClicked(post: PostBookmark, position: Int)
    }

    /**
     * Taken from the parent of the first view holder created and reused afterwards, including for
     * the loading row colour in onBindViewHolder, which only runs once a holder exists.
     */
    private lateinit var ctx: Context
    /**
     * View type codes returned by getItemViewType; LOADING is 0 and must stay distinct from these
     * two for onCreateViewHolder to pick the right layout.
     */
    private val ITEM_POST = 1
    private val ITEM_QUESTION = 2

    private val mPosts: MutableList<BookmarkContentResponse.Result.Item> = ArrayList()
    /**
     * True while the last element of mPosts is the loading placeholder; getItemViewType and
     * removeLoadingFooter both rely on it.
     */
    private var isLoadingAdded = false
    private var LOADING = 0

    override fun getItemCount(): Int {
        // The empty check gives the same result as mPosts.size, and the count includes the loading
        // placeholder when one is present.
        return if (mPosts.isEmpty()) 0 else mPosts.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last slot counts as loading only while the flag is set. For example, three items
        // plus the footer give size 4, so position 3 maps to LOADING and positions 0 to 2 go by
        // contentType, where 1 means question and 0 or any other value means post.
        return if (position == mPosts.size - 1 && isLoadingAdded) {
            LOADING
        } else
            when (mPosts[position].contentType) {
                0 -> ITEM_POST
                1 -> ITEM_QUESTION
                else -> ITEM_POST
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Set only once; every later holder reuses the same context.
        if (!::ctx.isInitialized)
            ctx = parent.context
        val inflater = LayoutInflater.from(ctx)

        var viewHolder: RecyclerView.ViewHolder? = null
        when {
            viewType == LOADING -> {
                val view =
                    LayoutInflater.from(ctx).inflate(
                        R.layout.item_loading,
                        parent,
                        false
                    )
                viewHolder = LoadingViewHolder(view)
            }
            viewType == ITEM_POST -> {
                val postItemBinding: FolderPostsItemBinding =
                    FolderPostsItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                viewHolder = FolderViewHolder(postItemBinding)
            }
            viewType == ITEM_QUESTION -> {
                val qItemBinding: ItemQuestionBinding =
                    ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = QuestionListViewHolder(qItemBinding, false)
            }
        }
        // getItemViewType only yields LOADING, ITEM_POST or ITEM_QUESTION, so one branch always
        // assigns; any other viewType would make the non-null assertion throw.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from position rather than read from the holder, so it depends on
        // isLoadingAdded at bind time.
        val viewType = getItemViewType(position)

        if (viewType == LOADING) {
            (holder as LoadingViewHolder)
                .background.setBackgroundColor(ContextCompat.getColor(ctx, R.color.light_bg))
        }
        else if (viewType == ITEM_POST) {
            val postViewHolder = holder as FolderViewHolder
            // Post rows require non-null content; a null here throws.
            val item = mPosts[position].content!!
            val post = mapItemContentToPostBookmark(item)

            postViewHolder.postTitle.text = post.postTitle
            postViewHolder.publisherName.text = post.publisherName
            postViewHolder.publisherThumbnail.loadImage(
                post.publisherThumbnailAdd,
                R.drawable.ic_profile_placeholder
            )

            // Image types centre the thumbnail, video stretches it, and audio and pdf fit it, each
            // with its own placeholder; a fileType outside these six leaves the thumbnail and its
            // scale type as they were.
            when (post.fileType) {
                "jpg" -> {
                    postViewHolder.mediaThumbnail.scaleType = ImageView.ScaleType.CENTER
                    postViewHolder.mediaThumbnail.loadImage(
                        post.thumbnailAdd,
                        R.drawable.ic_image_placeholder
                    )
                }
                "png" -> {
                    postViewHolder.mediaThumbnail.scaleType = ImageView.ScaleType.CENTER
                    postViewHolder.mediaThumbnail.loadImage(
                        post.thumbnailAdd,
                        R.drawable.ic_image_placeholder
                    )
                }
                "jpeg" -> {
                    postViewHolder.mediaThumbnail.scaleType = ImageView.ScaleType.CENTER
                    postViewHolder.mediaThumbnail.loadImage(
                        post.thumbnailAdd,
                        R.drawable.ic_image_placeholder
                    )
                }
                "mp4" -> {
                    postViewHolder.mediaThumbnail.scaleType = ImageView.ScaleType.FIT_XY
                    postViewHolder.mediaThumbnail.loadImage(
                        post.thumbnailAdd,
                        R.drawable.placeholder2
                    )
                }
                "mp3" -> {
                    postViewHolder.mediaThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    postViewHolder.mediaThumbnail.loadImage(
                        post.thumbnailAdd,
                        R.drawable.ic_audio_placeholder
                    )
                }
                "pdf" -> {
                    postViewHolder.mediaThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                    postViewHolder.mediaThumbnail.loadImage(
                        post.thumbnailAdd,
                        R.drawable.ic_pdf_placeholder
                    )
                }
            }

            // post is captured at bind time, so the click reports the data this holder was last
            // bound with.
            postViewHolder.itemView.setOnClickListener {
                listener.onPostContentClick(post)
            }

            postViewHolder.ivMoreMenu.setOnClickListener {
                // This passes the row's current adapter position, not the one captured at bind
                // time.
                val currentPosition = postViewHolder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION)
                    listener.onPostMoreMenuClicked(post, currentPosition)
            }
        }
        else if (viewType == ITEM_QUESTION) {
            (holder as QuestionListViewHolder)
                .bind(mapItemContentToQuestion(mPosts[position].content), qListener)
        }
    }

    /**
     * Copies the shared fields one to one into a PostBookmark.
     */
    private fun mapItemContentToPostBookmark(itemContent: BookmarkContentResponse.Result.Item.Content): PostBookmark {
        return PostBookmark(
            postId = itemContent.postId,
            itemId = itemContent.itemId,
            bookId = itemContent.bookId,
            publisherId = itemContent.publisherId,
            postTitle = itemContent.postTitle,
            postDescription = itemContent.postDescription,
            thumbnailAdd = itemContent.thumbnailAdd,
            fileAdd = itemContent.fileAdd,
            fileType = itemContent.fileType,
            publisherName = itemContent.publisherName,
            publisherThumbnailAdd = itemContent.publisherThumbnailAdd,
        )
    }

    private fun mapItemContentToQuestion(itemContent: BookmarkContentResponse.Result.Item.Content): QuestionListResponse.Result.Question {
        // Fields with no bookmark counterpart are filled with empty strings, -1, false or null;
        // only the listed content fields carry real data.
        return QuestionListResponse.Result.Question(
            itemContent.id,
            itemContent.itemId,
            itemContent.title,
            "",
            itemContent.fileAddresses,
            itemContent.profileId,
            "",
            "",
            itemContent.profileDuty,
            itemContent.bookId,
            "",
            "",
            "",
            -1,
            -1,
            -1,
            itemContent.answerCount,
            itemContent.viewCount,
            itemContent.likeCount,
            false,
            false,
            itemContent.createdAt,
            itemContent.persianDate,
            false,
            false,
            null
        )
    }

    private fun getItem(position: Int): BookmarkContentResponse.Result.Item {
        return mPosts[position]
    }

    private fun addPost(post: BookmarkContentResponse.Result.Item) {
        mPosts.add(post)
        // Each append notifies a single insertion at the new last index.
        notifyItemInserted(mPosts.size - 1)
    }

    fun addAll(data: List<BookmarkContentResponse.Result.Item>) {
        // Items are appended one at a time, so a batch of n items raises n separate insert
        // notifications.
        for (mc in data)
            addPost(mc)
    }

    fun remove(post: BookmarkContentResponse.Result.Item) {
        // indexOf matches by equals and only the first match is removed; an item that is not found
        // leaves the list unchanged.
        val position = mPosts.indexOf(post)
        if (position > -1) {
            mPosts.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // The flag is cleared first, and the loop then removes the head until the list is empty,
        // placeholder included, notifying one removal per item.
        isLoadingAdded = false
        while (itemCount > 0)
            remove(getItem(0))
    }

    fun isEmpty(): Boolean {
        // The placeholder is counted too, so a list holding only the loading row is not empty.
        return itemCount == 0
    }

    // Placeholder item shown as the loading row at the end of the list
    fun addLoadingFooter() {
        // The placeholder carries contentType -1 and empty or -1 fields; it is recognised by its
        // last position and the flag, never by its content.
        isLoadingAdded = true
        val list = listOf<String>()
        val fooBarItem = BookmarkContentResponse.Result.Item(
            itemId = "", contentType = -1, content =
        BookmarkContentResponse.Result.Item.Content(
            "", "", "", list, "", "", -1, -1, -1, "", "", -1, -1, -1,
            "", "", "", "", "", "", "")
        )
        addPost(fooBarItem)
    }

    // Remove loading footer
    fun removeLoadingFooter() {
        // Drops the last element, so the placeholder must still be last when this runs; without
        // the flag, nothing is removed.
        if (isLoadingAdded) {
            isLoadingAdded = false
            val position = mPosts.size - 1
            mPosts.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so an item's id changes whenever earlier rows are
        // inserted or removed.
        return position.toLong()
    }
}
