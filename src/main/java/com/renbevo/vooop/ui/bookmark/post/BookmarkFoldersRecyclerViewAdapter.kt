/*
 * Shows bookmark folders in a RecyclerView and can add a loading row at the end. Folders live in
 * mFolders: addAll, remove and clear change that list and send a notification for each item. The
 * loading footer is a blank folder added to the same list, and isLoadingAdded makes
 * getItemViewType treat the last position as LOADING. Binding tints each row from the folder's hex
 * color and marks it selected from selectedItemPos or, when given, from folderIdList; a tap sends
 * the folder and a selected flag to the listener.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.BookmarkFolderListItemBinding
import com.renbevo.vooop.models.BookmarkFoldersModel

class BookmarkFoldersRecyclerViewAdapter(
    private val listener: OnRecyclerListener,
    private val fromBookmarkContent: Boolean = false,
    private val folderIdList: List<String>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var ITEM = 0
    private val LOADING = 1
    private var isLoadingAdded = false
    private val mFolders = mutableListOf<BookmarkFoldersModel.Result.Folder>()
    private var selectedItemPos = -1
    private lateinit var ctx: Context
    private var lastItemSelectedPos = -1
    private var isFolderSelected = false


    override fun getItemCount(): Int {
        return if (mFolders.isEmpty()) 0 else mFolders.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be LOADING, and only while the footer flag is set; with five
        // entries and a footer, position 4 is LOADING and positions 0 to 3 are ITEM.
        return if (position == (mFolders.size - 1) && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context comes from the first parent and is reused later, including for the loading
        // row's color in onBindViewHolder.
        if (!this::ctx.isInitialized) ctx = parent.context
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(ctx)

        when (viewType) {
            ITEM -> {
                val view = BookmarkFolderListItemBinding.inflate(inflater, parent, false)

                holder = BookmarkFolderViewHolder(view)
            }

            LOADING -> {
                // The horizontal loading layout is used unless the adapter was built for bookmark
                // content.
                val view = if (!fromBookmarkContent)
                    inflater.inflate(R.layout.item_loading_horizontal, parent, false)
                else
                    inflater.inflate(R.layout.item_loading, parent, false)

                holder = LoadingViewHolder(view)
            }
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemVT = getItemViewType(position)
        when (itemVT) {
            ITEM -> {
                val bookmarkVH = holder as BookmarkFolderViewHolder
                val folder = mFolders[position]

                // checking the selected folder
                if (!fromBookmarkContent) {
                    // Outside bookmark content, a row looks selected only when its position equals
                    // selectedItemPos.
                    if (position == selectedItemPos) bookmarkVH.selectedBg() else bookmarkVH.defaultBg()
                }

                bookmarkVH.apply {
                    bookmarkFolder.setColorFilter(Color.parseColor(folder.color))
                    bookmarkFolderCL.setBackgroundColor(
                        Color.parseColor(
                            transparentColor(
                                folder.color
                            )
                        )
                    )
                    folderTitle.text = folder.folderName
                    folderPostCount.text = folder.postCount.toString()

                    // This runs after the position check, so when folderIdList is given,
                    // membership in that list decides the row's look.
                    folderIdList?.let {
                        if (it.contains(folder.folderId)) selectedBg() else defaultBg()
                    }

                    itemView.setOnClickListener {
                        folderIdList?.let {
                            // Sends the state after the tap: a folder already in folderIdList
                            // gives false and one not in it gives true. Without folderIdList the
                            // field keeps its initial value of false.
                            isFolderSelected = !it.contains(folder.folderId)
                        }
                        listener.onRecyclerContentClick(folder, isFolderSelected)
                    }
                }

            }

            LOADING -> {
                val loadingVH = holder as LoadingViewHolder
                loadingVH.background.setBackgroundColor(ContextCompat.getColor(ctx, R.color.light_bg))
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun getItem(position: Int): BookmarkFoldersModel.Result.Folder {
        return mFolders[position]
    }

    private fun addFolder(folder: BookmarkFoldersModel.Result.Folder) {
        mFolders.add(folder)
        notifyItemInserted(mFolders.size - 1)
    }

    fun addAll(data: List<BookmarkFoldersModel.Result.Folder>) {
        for (book in data) {
            addFolder(book)
        }
    }

    fun remove(folder: BookmarkFoldersModel.Result.Folder) {
        val position = mFolders.indexOf(folder)
        if (position > -1) {
            mFolders.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Removes index 0 one item at a time so that each removal is notified. The flag is reset
        // first, so a footer entry is removed along with the folders.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        // The footer is a placeholder folder with empty fields and a count of 0. It is never bound
        // as a folder, because its position reports LOADING.
        addFolder(BookmarkFoldersModel.Result.Folder("", "", "", false, 0))
    }

    fun removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false
            // Relies on the footer still being the last entry, so folders should be added only
            // after it is removed.
            val position = mFolders.size - 1
            mFolders.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Drops the leading # and, for eight-digit #AARRGGBB input, the alpha pair as well, then adds
     * alpha 30. Both #FF5722 and #80FF5722 become #30FF5722, which is about 19 percent opaque.
     */
    private fun transparentColor(hexColor: String): String {
        var hexCol = hexColor.substring(1)
        if (hexColor.length > 7) hexCol = hexColor.substring(3)
        return "#30$hexCol"
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id changes whenever items before it are added or
        // removed.
        return position.toLong()
    }


    interface OnRecyclerListener {
        fun onRecyclerContentClick(folder: BookmarkFoldersModel.Result.Folder, isFolderSelected: Boolean)
    }
}
