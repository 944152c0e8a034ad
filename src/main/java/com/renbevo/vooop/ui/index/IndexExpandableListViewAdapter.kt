/*
 * Shows a list of chapters, each holding sections, as a two-level expandable list: chapter names
 * are the group rows and section names are the child rows. Group rows handle their own clicks to
 * expand or collapse the list, and are restyled by expanded state. Child rows show connector lines
 * above or below based on their position in the chapter. Section taps go out through
 * OnSectionClick with the section and its chapter's id and name. Recycled views are restyled fully
 * on each bind.
 */
package com.renbevo.vooop.ui.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renbevo.vooop.R
import com.renbevo.vooop.models.Chapter
import com.renbevo.vooop.models.Section

/**
 * The ExpandableListView is kept so group rows can expand and collapse it from their own click
 * handlers; data is read by index on every bind and count call.
 */
class IndexExpandableListViewAdapter(
    var context: Context,
    private var expandableListView: ExpandableListView,
    var data: List<Chapter>,
    val listener: OnSectionClick
) : BaseExpandableListAdapter() {

    override fun getGroup(groupPosition: Int): String {
        return data[groupPosition].name
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Reuses convertView when given, otherwise inflates the group layout without attaching it to
     * parent, since the list attaches the returned view itself.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var v = convertView
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            v = inflater.inflate(R.layout.layout_chapter_group, parent, false)
        }
        val title = v?.findViewById<TextView>(R.id.tv_title)
        title?.text = getGroup(groupPosition)

        title?.setTextColor(ContextCompat.getColor(context, R.color.body_text))
        // Each branch sets background, title color and arrow, so a recycled row never keeps the
        // styling of the group it showed before.
        if (isExpanded) {
            v?.findViewById<LinearLayout>(R.id.linearLayout)
                ?.setBackgroundResource(R.drawable.bg_expandable_group)
            v?.findViewById<TextView>(R.id.tv_title)
                ?.setTextColor(ContextCompat.getColor(context, R.color.primary_color))
            v?.findViewById<ImageView>(R.id.iv_group_indicator)
                ?.setBackgroundResource(R.drawable.ic_arrow_up)
        } else {
            v?.findViewById<LinearLayout>(R.id.linearLayout)
                ?.setBackgroundResource(R.drawable.bg_expandable_group_2)
            v?.findViewById<TextView>(R.id.tv_title)
                ?.setTextColor(ContextCompat.getColor(context, R.color.body_text))
            v?.findViewById<ImageView>(R.id.iv_group_indicator)
                ?.setBackgroundResource(R.drawable.ic_arrow_down)
        }
        // The row handles its own click, toggling the group and restyling background and title at
        // once; the next getGroupView call redraws it from isExpanded. The lambda reads the var v,
        // so it needs the !! checks.
        v?.setOnClickListener {
            if (expandableListView.isGroupExpanded(groupPosition)) {
                expandableListView.collapseGroup(groupPosition)
                v!!.findViewById<LinearLayout>(R.id.linearLayout)
                    .setBackgroundResource(R.drawable.bg_expandable_group_2)
                v!!.findViewById<TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.body_text))
            } else {
                // The second argument asks the list to animate the expansion.
                expandableListView.expandGroup(groupPosition, true)
                v!!.findViewById<LinearLayout>(R.id.linearLayout)
                    .setBackgroundResource(R.drawable.bg_expandable_group)
                v!!.findViewById<TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.primary_color))
            }
        }
        return v
    }

    private fun setFadeAnimation(view: View?) {
        val anim: Animation = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 200
        view?.startAnimation(anim)
    }

    /**
     * Group and child ids are plain positions, so they don't stay stable when data changes, and
     * child ids repeat across groups.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupCount(): Int = data.size

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var v = convertView
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            v = inflater.inflate(R.layout.layout_chapter_child, parent, false)
        }
        val title = v?.findViewById<TextView>(R.id.tv_title_child)
        val upLine = v?.findViewById<ImageView>(R.id.iv_upper_line)
        val loLine = v?.findViewById<ImageView>(R.id.iv_lower_line)
        // Row shape by position, for example with three sections: child 0 shows only the lower
        // line on the middle background, child 1 shows both lines, and child 2 shows only the
        // upper line on the last background. A single section hides both lines and uses the last
        // background.
        val sections = data[groupPosition].sections
        if (sections != null && sections.size == 1) {
            upLine?.visibility = View.GONE
            loLine?.visibility = View.GONE
            v?.setBackgroundResource(R.drawable.bg_chapter_child_last)
        } else if (childPosition == 0) {
            upLine?.visibility = View.GONE
            loLine?.visibility = View.VISIBLE
            v?.setBackgroundResource(R.drawable.bg_chapter_child_middle)
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            upLine?.visibility = View.VISIBLE
            loLine?.visibility = View.GONE
            v?.setBackgroundResource(R.drawable.bg_chapter_child_last)

        } else {
            upLine?.visibility = View.VISIBLE
            loLine?.visibility = View.VISIBLE
            v?.setBackgroundResource(R.drawable.bg_chapter_child_middle)
        }
        title?.text = getChild(groupPosition, childPosition)
        // Forces left-to-right layout for child rows whatever the device's layout direction.
        v?.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        // Positions are looked up at click time, and the listener gets the Section object itself,
        // not just the shown name, plus the chapter's id and name.
        v?.setOnClickListener {
            listener.sectionClicked(
                data[groupPosition].sections!![childPosition],
                data[groupPosition].id,
                data[groupPosition].name
            )
        }

        return v
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Needs every chapter to have a non-null section list; a null list throws here.
     */
    override fun getChildrenCount(groupPosition: Int): Int =
        data[groupPosition].sections!!.size

    /**
     * Child text is the section's name; a null section list or an out-of-range position throws.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): String {
        val section = data[groupPosition].sections?.get(childPosition)
        return section!!.name
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Callback for child-row taps, passed in by whoever creates the adapter.
     */
    interface OnSectionClick {
        fun sectionClicked(section: Section, chapterId: Int, chapterName: String)
    }

}
