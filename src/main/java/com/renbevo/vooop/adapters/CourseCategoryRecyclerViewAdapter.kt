/*
 * Binds SchoolBooksCategoryDetail items into a RecyclerView as tiles, each showing a category name
 * over a background image taken in turn from four drawables. The layout is chosen from the shared
 * screenSize value: small screens get a compact layout and every other size the standard one. Each
 * bind replays a fade-in and installs a tap listener that passes the whole list and the position
 * to OnRecyclerItemClickListener.
 */
package com.renbevo.vooop.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.R
import com.renbevo.vooop.models.SchoolBooksCategoryDetail
import com.renbevo.vooop.utils.ScreenSize
import com.renbevo.vooop.utils.screenSize

class CourseCategoryRecyclerViewAdapter(private val categoryList: ArrayList<SchoolBooksCategoryDetail>, private val listener: OnRecyclerItemClickListener) : RecyclerView.Adapter<CourseCategoryViewHolder>() {
    /**
     * The order here sets the background cycle used in onBindViewHolder.
     */
    private val bgArray = arrayListOf<Int>(R.drawable.category_bg_sample_1, R.drawable.category_bg_sample_2, R.drawable.category_bg_sample_3, R.drawable.category_bg_sample_4)

    interface OnRecyclerItemClickListener {
        fun onClick(categoryList: ArrayList<SchoolBooksCategoryDetail>, position: Int)
    }

    override fun getItemCount(): Int {
        // Gives the list size, which is also 0 when the list is empty.
        return if (categoryList.isNotEmpty())
            categoryList.size
        else
            0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseCategoryViewHolder {
        var holder: CourseCategoryViewHolder? = null
        // screenSize is read each time a holder is created, not once per adapter.
        when (screenSize) {
            ScreenSize.small -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.category_category_item_small, parent, false)
                holder = CourseCategoryViewHolder(view)
            }
            ScreenSize.medium -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.category_category_item, parent, false)
                holder = CourseCategoryViewHolder(view)
            }
            ScreenSize.large -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.category_category_item, parent, false)
                holder = CourseCategoryViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.category_category_item, parent, false)
                holder = CourseCategoryViewHolder(view)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: CourseCategoryViewHolder, position: Int) {
        // Cycle through the four background images
        holder.categoryName.setText(categoryList.get(position).name)
        // Position 5 gives 5 % 4 = 1, so the tile uses the second drawable, category_bg_sample_2.
        holder.thumbnail.setImageResource(bgArray[position % bgArray.size])
        val animation = holder.itemView
        // Runs on every bind, so rows fade in again whenever they scroll back into view.
        setFadeAnimation(animation)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position is the one captured at bind time.
                listener.onClick(categoryList, position)
            }
        })
    }

    private fun setFadeAnimation(animation: View) {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 400
        animation.startAnimation(alphaAnimation)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so a holder is reused only for the same position
        // and new positions get new holders.
        return position
    }
}
