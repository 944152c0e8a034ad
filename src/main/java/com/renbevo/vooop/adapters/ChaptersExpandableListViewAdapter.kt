/*
 * Shows a list of Chapter objects in an ExpandableListView, with one group row per chapter holding
 * its name and one child row per section holding its section name. Group rows handle their own
 * taps: each tap expands or collapses the group through the ExpandableListView passed in, then
 * restyles the row. Child rows choose a background and connector lines from their place in the
 * chapter, and a tap hands the Section and its chapter's id to OnSectionClick. Both row kinds read
 * the static ABookFragment.mBookType to pick text alignment and styling.
 */
package com.renbevo.vooop.adapters

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renbevo.vooop.R
import com.renbevo.vooop.fragments.singleBook.ABookFragment
import com.renbevo.vooop.models.Chapter
import com.renbevo.vooop.models.Section

class ChaptersExpandableListViewAdapter(var context: Context, var expandableListView: ExpandableListView, var data: ArrayList<Chapter>, val listener: OnSectionClick) : BaseExpandableListAdapter() {
    /**
     * Implemented by the host screen; it receives the tapped section and the chapterId of the
     * chapter that owns it.
     */
    interface OnSectionClick{
        fun sectionClicked(section: Section, chapterId: Int)
    }

    /**
     * Returns only the chapter name, not the Chapter object, and getGroupView uses it as the
     * header text.
     */
    override fun getGroup(groupPosition: Int): String {
        return data.get(groupPosition).chapterName
    }

    override fun getChild(groupPosition: Int, childPosition: Int): String {
        return data.get(groupPosition).section.get(childPosition).sectionName
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids are positions within one group, so they repeat across groups.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var v: View? = convertView
        // A recycled row is reused as is; a new one is inflated with no parent only when the list
        // has none to offer.
        if (v == null) {
            val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            v = vi.inflate(R.layout.layout_chapter_group, null)
        }

        val headerTitle: TextView? = v?.findViewById(R.id.tv_title) as TextView?
        headerTitle?.setText(getGroup(groupPosition))

        // Any other mBookType value leaves gravity and text appearance as the layout sets them, or
        // as an earlier bind left them on a recycled row.
        when(ABookFragment.mBookType){
            "general" -> {
                headerTitle?.gravity = Gravity.LEFT
                // setTextAppearance(int) exists only from API 23, so older devices keep the
                // layout's font.
                if (Build.VERSION.SDK_INT >= 23) {
                    headerTitle?.setTextAppearance(R.style.Font_english_light_bold)
                }
            }
            "school" -> {
                headerTitle?.gravity = Gravity.RIGHT
            }
        }

        // Styling follows isExpanded on every bind, so a recycled row matches the state of the
        // group it now shows.
        if (isExpanded) {
            v?.findViewById<LinearLayout>(R.id.linearLayout)?.setBackgroundResource(R.drawable.bg_expandable_group)
            v?.findViewById<TextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
        } else {
            v?.findViewById<LinearLayout>(R.id.linearLayout)?.setBackgroundResource(R.drawable.bg_expandable_group_2)
            v?.findViewById<TextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
        }

        // Because the row handles its own clicks, this listener expands and collapses the group
        // explicitly instead of leaving it to ExpandableListView's own group click.
        v?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clicked: View?) {
                // Asks the list for the current state, since the isExpanded captured at bind time
                // may be out of date.
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    expandableListView.collapseGroup(groupPosition)
                    // Restyles at once rather than waiting for the list to rebind the row.
                    v!!.findViewById<LinearLayout>(R.id.linearLayout).setBackgroundResource(R.drawable.bg_expandable_group_2)
                    v!!.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
                } else {
                    // The second argument animates the expansion.
                    expandableListView.expandGroup(groupPosition, true)
                    v!!.findViewById<LinearLayout>(R.id.linearLayout).setBackgroundResource(R.drawable.bg_expandable_group)
                    v!!.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                }
            }
        })

        return v
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var v: View? = convertView
        if (v == null) {
            val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            v = vi.inflate(R.layout.layout_chapter_child, null)
        }

        val title = v?.findViewById(R.id.tv_title_child) as TextView?
        val topLine = v?.findViewById(R.id.iv_upper_line) as ImageView?
        val botLine = v?.findViewById(R.id.iv_lower_line) as ImageView?

        if (data.get(groupPosition).section.size!=1) {
            // With several sections, the first child shows only the lower line, the last only the
            // upper line and the rest both. For three sections, child 0 gets the lower line, child
            // 1 both lines and child 2 the upper line with the last background.
            if (childPosition == 0) {
                topLine?.visibility = View.GONE
                botLine?.visibility = View.VISIBLE
                v?.setBackgroundResource(R.drawable.bg_chapter_child_middle)
            } else if (childPosition == getChildrenCount(groupPosition) - 1) {
                topLine?.visibility = View.VISIBLE
                botLine?.visibility = View.GONE
                v?.setBackgroundResource(R.drawable.bg_chapter_child_last)
            }else{
                topLine?.visibility = View.VISIBLE
                botLine?.visibility = View.VISIBLE
                v?.setBackgroundResource(R.drawable.bg_chapter_child_middle)
            }
        }else{
            // A lone section has nothing to connect to, so both lines are hidden and it takes the
            // last-row background.
            topLine?.visibility = View.GONE
            botLine?.visibility = View.GONE
            v?.setBackgroundResource(R.drawable.bg_chapter_child_last)
        }

        title?.setText(getChild(groupPosition, childPosition))
        when(ABookFragment.mBookType){
            "general" -> {
                // "general" rows are laid out right to left with left-aligned text; "school" rows
                // are laid out left to right with right-aligned text.
                v?.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                title?.gravity = Gravity.LEFT
                // The accent colour is set inside the API check as well, so older devices also
                // keep the layout's text colour.
                if (Build.VERSION.SDK_INT >= 23) {
                    title?.setTextAppearance(R.style.Font_english_bold)
                    title?.setTextColor(ContextCompat.getColor(context, R.color.accent))
                }
            }
            "school" -> {
                v?.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                title?.gravity = Gravity.RIGHT
            }
        }

        v?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Looks the section up by the positions captured at bind time, reading data when
                // the tap happens.
                val section = data.get(groupPosition).section.get(childPosition) as Section
                listener.sectionClicked(section, data.get(groupPosition).chapterId)
            }
        })

        return v
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Also used by getChildView to tell which child is the last one.
        return data.get(groupPosition).section.size
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private fun setFadeAnimation(view: View?) {
        // Fades from fully transparent to opaque over 200 ms.
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 200
        view?.startAnimation(alphaAnimation)
    }
}
