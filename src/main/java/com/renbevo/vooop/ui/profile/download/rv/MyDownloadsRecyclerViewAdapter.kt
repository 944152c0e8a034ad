/*
 * Shows downloaded posts, where each SerializedContent pairs a Post with its book id. Items enter
 * only through addAll, which appends them one at a time with an insert notification for each. They
 * leave through remove or clear, which send a removal notification for each item. onBindViewHolder
 * fills a MyDownloadsViewHolder from the item's post and routes row taps and more-menu taps to the
 * OnRecyclerListener passed to the constructor.
 */
package com.renbevo.vooop.ui.profile.download.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DownloadPostItemBinding
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.contentDetail.model.SerializedContent
import com.renbevo.vooop.utils.loadImage

class MyDownloadsRecyclerViewAdapter(
    listener: OnRecyclerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Set from the first parent seen in onCreateViewHolder and reused to inflate later rows.
     */
    private lateinit var ctx: Context
    /**
     * List order is display order, so an index here equals the adapter position.
     */
    private val deSerializedContents: MutableList<SerializedContent> = ArrayList()
    private val listener: OnRecyclerListener
    
    init {
        this.listener = listener
    }
    
    /**
     * Both branches return the size; an empty list gives 0.
     */
    override fun getItemCount(): Int = if(deSerializedContents.isEmpty()) 0 else deSerializedContents.size
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (!this::ctx.isInitialized) ctx = parent.context
        val binding = DownloadPostItemBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return MyDownloadsViewHolder(binding)
    }
    
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates MyDownloadsViewHolder.
        val itemHolder = holder as MyDownloadsViewHolder
        val post = deSerializedContents[position]
        itemHolder.postTitle.text = post.post.postTitle
        itemHolder.publisherName.text = post.post.publisherName
        itemHolder.publisherThumbnail.loadImage(post.post.publisherThumbnailAdd, R.drawable.ic_profile_placeholder)

        // Set the post media thumbnail.
        when(post.post.fileType) {
            "jpg", "jpeg", "png" -> {
                // fileType is matched as exact text. For example, "pdf" gets FIT_CENTER with the
                // PDF placeholder, while any unlisted type falls to the else branch with the image
                // styling.
                itemHolder.mediaThumbnail.scaleType = ImageView.ScaleType.CENTER
                itemHolder.mediaThumbnail.loadImage(post.post.thumbnailAdd, R.drawable.ic_image_placeholder)
            }
            "pdf" -> {
                itemHolder.mediaThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                itemHolder.mediaThumbnail.loadImage(post.post.thumbnailAdd, R.drawable.ic_pdf_placeholder)
            }
            "mp4" -> {
                itemHolder.mediaThumbnail.scaleType = ImageView.ScaleType.FIT_XY
                itemHolder.mediaThumbnail.loadImage(post.post.thumbnailAdd, R.drawable.placeholder2)
            }
            "mp3" -> {
                itemHolder.mediaThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                itemHolder.mediaThumbnail.loadImage(post.post.thumbnailAdd, R.drawable.ic_audio_placeholder)
            }
            else -> {
                itemHolder.mediaThumbnail.scaleType = ImageView.ScaleType.CENTER
                itemHolder.mediaThumbnail.loadImage(post.post.thumbnailAdd, R.drawable.ic_image_placeholder)
            }
        }
        
        // Rows are recycled, so both click listeners are set again on every bind and capture the
        // item bound at that moment.
        itemHolder.itemView.setOnClickListener {
            listener.onRecyclerContentClick(post.post, post.bookId)
        }
        
        // The position passed is the one this row had when it was bound.
        itemHolder.ivMoreMenu.setOnClickListener { listener.onPostMoreMenuClicked(post.post, position, post.bookId) }
    }
    
    private fun getItem(position: Int): SerializedContent {
        return deSerializedContents[position]
    }
    
    /**
     * The insert index is the new last index: with 3 items, adding one notifies position 3.
     */
    private fun addPost(post: SerializedContent) {
        deSerializedContents.add(post)
        notifyItemInserted(deSerializedContents.size - 1)
    }
    
    fun addAll(data: List<SerializedContent>) {
        for(getDeSerializedPost in data) addPost(getDeSerializedPost)
    }
    
    /**
     * Lookup uses equals, so only the first equal item is removed, and an item that is not present
     * does nothing.
     */
    fun remove(post: SerializedContent) {
        val position = deSerializedContents.indexOf(post)
        if (position > -1) {
            deSerializedContents.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    
    /**
     * Removes from the front one item at a time, each with its own notification, until the list is
     * empty; an empty list is left as is.
     */
    fun clear() {
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }
    
    /**
     * The id is the position, so an item's id changes when earlier rows are removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    
    
    /**
     * The host implements these callbacks and receives the tapped row's post and book id.
     */
    interface OnRecyclerListener {
        fun onRecyclerContentClick(post: Post, bookId:String)
        fun onPostMoreMenuClicked(post: Post, position: Int, bookId: String)
    }
}
