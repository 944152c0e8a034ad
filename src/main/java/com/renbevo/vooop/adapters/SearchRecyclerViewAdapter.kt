/*
 * Shows SearchDetail results with a name, a description and a thumbnail whose URL comes from
 * ImageManager.urlMaker. Each bind fades the row in over 500 ms. A tap on a row passes that result
 * to OnRecyclerListener.onRecyclerItemClick. Only the item types "Book Item" and "Course" get a
 * thumbnail request.
 */
package com.renbevo.vooop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.models.SearchDetail
import com.renbevo.vooop.utils.BookType
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.ImageType

import java.util.ArrayList

class SearchRecyclerViewAdapter(
    private val context: Context,
    private val searchList: ArrayList<SearchDetail>,
    private val listener: OnRecyclerListener
) : RecyclerView.Adapter<SearchViewHolder>() {

    private val imageManager = ImageManager()

    /**
     * Both branches come to searchList.size, so an empty list gives 0 rows.
     */
    override fun getItemCount(): Int =
        if (searchList.isNotEmpty()) {
            searchList.size
        } else {
            0
        }
    

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): SearchViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_item, parent, false)
        return SearchViewHolder(itemView)
    }

    override fun onBindViewHolder( holder: SearchViewHolder,  position: Int) {
        // True only for the exact string "Course". It is passed to urlMaker with the matching
        // BookType.
        val isCourse :Boolean = searchList[position].itemType=="Course"
        holder.name.text = searchList[position].itemName
        holder.description.text =searchList[position].itemDescription
        // Any other itemType leaves the recycled holder's thumbnail as it was.
        when (searchList[position].itemType) {
            "Book Item" -> {
                // A thumbnail URL is built for the book item from its file id, with the last two
                // urlMaker arguments set to false and an empty string. The image is then streamed
                // with placeholder2 as the fallback drawable.
                imageManager.streamImage(context, imageManager.urlMaker(ImageType.thumbnail,BookType.bookItem,searchList[position].itemFileId,context,isCourse,false,""),R.drawable.placeholder2,holder.thumbnail,false)
            }
            "Course" -> {
                imageManager.streamImage(context, imageManager.urlMaker(ImageType.thumbnail,BookType.course,searchList[position].itemFileId,context,isCourse,false,""),R.drawable.placeholder2,holder.thumbnail,false)
            }
        }
        val anim = holder.itemView
        setFadeAnimation(anim)
        holder.itemView.setOnClickListener {
            // The lambda uses position as it was at bind time.
            listener.onRecyclerItemClick(searchList[position])
        }
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 500
        view.startAnimation(anim)
    }

    interface OnRecyclerListener {
        fun onRecyclerItemClick(searchItem: SearchDetail)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
