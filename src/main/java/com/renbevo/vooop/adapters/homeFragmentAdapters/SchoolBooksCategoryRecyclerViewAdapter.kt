/*
 * Shows school book categories as a list of rows, each with a name over one of four background
 * drawables. The caller can swap the whole list through setData, which rebinds every row.
 * onCreateViewHolder picks a layout from the top-level screenSize value, and onBindViewHolder sets
 * the text and background and fades the row in. A tap reports the full category list and the
 * tapped position through OnRecyclerListener, leaving the caller to pick the item.
 */
package com.renbevo.vooop.adapters.homeFragmentAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.SchoolBooksCategoryDetail
import com.renbevo.vooop.utils.ScreenSize
import com.renbevo.vooop.utils.screenSize
import com.renbevo.vooop.utils.ImageManager

class SchoolBooksCategoryRecyclerViewAdapter(
    private val context: Context,
    private var categoryList: ArrayList<SchoolBooksCategoryDetail>,
    private val listener: OnRecyclerListener
) : RecyclerView.Adapter<SchoolBooksCategoryViewHolder>() {

    private val imageManager = ImageManager()
    /**
     * The cycle length comes from this list's size, so adding or removing a drawable changes which
     * background every position gets.
     */
    private val bgArray = arrayListOf(
        R.drawable.category_bg_sample_1,
        R.drawable.category_bg_sample_2,
        R.drawable.category_bg_sample_3,
        R.drawable.category_bg_sample_4
    )

    /**
     * Swaps the list reference and rebinds every row. Backgrounds follow the position, so each
     * row keeps the same background.
     */
    fun setData(newData: ArrayList<SchoolBooksCategoryDetail>) {
        categoryList = newData
        notifyDataSetChanged() // Notify adapter that data has changed
    }

    override fun getItemCount(): Int {
        if (categoryList.isNotEmpty())
            return categoryList.size
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SchoolBooksCategoryViewHolder {
        // The viewType argument is not used. Only small screens get category_item_small; medium,
        // large and any other value all use category_item.
        return when (screenSize) {
            ScreenSize.small -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.category_item_small, parent, false)
                SchoolBooksCategoryViewHolder(view)
            }
            ScreenSize.medium -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.category_item, parent, false)
                SchoolBooksCategoryViewHolder(view)
            }
            ScreenSize.large -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.category_item, parent, false)
                SchoolBooksCategoryViewHolder(view)
            }
            else -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view: View = inflater.inflate(R.layout.category_item, parent, false)
                SchoolBooksCategoryViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: SchoolBooksCategoryViewHolder, position: Int) {

        holder.categoryName.text = categoryList[position].name

        // Cycle through the four background images
        holder.categoryName.text = categoryList[position].name
        // The background depends on the position. Positions 0 to 3 use samples 1 to 4 and
        // position 4 uses sample 1 again, so a rebound row keeps its background.
        holder.thumbnail.setImageResource(bgArray[position % bgArray.size])

        setFadeAnimation(holder.itemView)

        holder.itemView.setOnClickListener {
            // The list field is read when the row is tapped, so after setData the listener
            // receives the new list with the position captured at bind time.
            listener.onSchoolBooksCategoryRecyclerItemClick(categoryList, position)
        }
    }


    /**
     * One view type per position, so a holder is only recycled into the position it was created
     * for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The same 400 ms fade from transparent to opaque runs on every bind, so rows that come back
     * into view fade in again.
     */
    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        view.startAnimation(anim)
    }

    /**
     * The id equals the position, so position 2 gives id 2 whatever category sits there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Receives the whole list and an index rather than a single category.
     */
    interface OnRecyclerListener {
        fun onSchoolBooksCategoryRecyclerItemClick(
            bookList: ArrayList<SchoolBooksCategoryDetail>,
            position: Int
        )
    }

}
