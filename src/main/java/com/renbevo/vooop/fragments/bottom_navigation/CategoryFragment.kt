/*
 * Shows a category screen as a ViewPager of pages from CategoryPagerAdapter, with a linked
 * TabLayout whose tabs are styled by position. Once the view exists, onViewCreated caches the
 * context and root view, adjusts the host activity's chrome in prepareScreen, then has initProcess
 * wire up the pager, the tabs and a selection listener. The cached mContext and mainView are read
 * later inside that listener, so both must be assigned before initProcess runs. The first, last
 * and middle tabs each get their own selected and unselected backgrounds, and selection starts on
 * the last tab.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.CategoryPagerAdapter

class CategoryFragment : Fragment() {
    /**
     * Set from requireContext in onViewCreated; because it is lateinit, reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Root view received in onViewCreated; every widget lookup in initProcess and in the tab
     * listener goes through it.
     */
    private lateinit var mainView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; the same view later arrives in onViewCreated.
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        mainView = view
        // prepareScreen only touches the host activity's views, while initProcess needs mainView
        // and mContext, so the two assignments above must come first.
        prepareScreen()
        initProcess()
    }

    private fun prepareScreen() {
        // navigationBarColor exists only from Lollipop (API 21), so older devices keep their
        // default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity?.window
            window?.navigationBarColor = ContextCompat.getColor(requireContext(),R.color.black)
        }

        // The safe calls leave a host activity without these ids unchanged; on this screen the
        // toolbar is hidden and the bottom navigation is shown.
        activity?.findViewById<ConstraintLayout>(R.id.toolbar_main)?.visibility = View.GONE
        activity?.findViewById<BottomNavigationView>(R.id.bottom_nav_main)?.visibility =
            View.VISIBLE
        // Unlike the activity?. calls above, requireActivity throws if the fragment is not
        // attached; unlocking lets the drawer open and close by gesture here.
        requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout_main)?.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED)

    }

    private fun initProcess() {
        // childFragmentManager ties any fragments the adapter adds to this fragment rather than to
        // the activity.
        mainView.findViewById<ViewPager>(R.id.vp_categories).adapter =
            CategoryPagerAdapter(mContext, childFragmentManager)

        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab and
        // page selection in sync, so it has to run after the adapter is set.
        mainView.findViewById<TabLayout>(R.id.tab_categories)
            .setupWithViewPager(mainView.findViewById(R.id.vp_categories))

        // generating Tabs
        mainView.findViewById<TabLayout>(R.id.tab_categories).apply {
            // Forcing left-to-right keeps position 0 on the left and the last tab on the right,
            // even in right-to-left locales, which matches the left and right rounded backgrounds
            // chosen in the listener.
            this.layoutDirection = View.LAYOUT_DIRECTION_LTR

            // Only the first tab gets a custom view, and the others keep the default one, so for
            // them the listener's customView chains stop at null and change nothing.
            val tab = mainView.findViewById<TabLayout>(R.id.tab_categories).getTabAt(0)

            val inflater = LayoutInflater.from(requireContext())

            // custom view for the first tab
            var view = inflater.inflate(
                R.layout.tab_layout_single_book_00,
                mainView.findViewById<TabLayout>(R.id.tab_categories),
                false
            )
            // The custom view replaces the tab's default content, so the title is copied from the
            // tab text that setupWithViewPager took from the adapter.
            view?.run {
                this.findViewById<TextView>(R.id.tab_title)?.text = tab?.text
            }

            tab?.let { t ->
                t.customView = view

            }

            // MODE_FIXED splits the width among all tabs instead of letting them scroll.
            mainView.findViewById<TabLayout>(R.id.tab_categories).tabMode = TabLayout.MODE_FIXED
            // It is registered before the current item changes below, so that change already runs
            // through these callbacks.
            mainView.findViewById<TabLayout>(R.id.tab_categories)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // The branches are tried in order, so with a single tab, position 0 always
                    // takes the first one. With 4 tabs, position 0 gets the left-rounded
                    // background, 3 gets the right-rounded one, and 1 or 2 get the plain selected
                    // one; in every case the title turns white.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val position: Int? = tab?.position
                        when (position) {
                            0 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab!!.position)
                                    ?.customView?.let { customView ->
                                        val titleView = customView
                                            .findViewById<TextView>(R.id.tab_title)
                                        titleView?.let {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    mContext,
                                                    R.color.white
                                                )
                                            )
                                        }
                                    }
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)
                                    ?.setBackgroundResource(R.drawable.tabitem_left_side_radius_selected)

                            }

                            // The last index is read from tabCount at each call, so it follows the
                            // current number of tabs.
                            mainView.findViewById<TabLayout>(R.id.tab_categories).tabCount - 1 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab!!.position)
                                    ?.customView?.let { customView ->
                                        val titleView = customView
                                            .findViewById<TextView>(R.id.tab_title)
                                        titleView?.let {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    mContext,
                                                    R.color.white
                                                )
                                            )
                                        }
                                    }
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)
                                    ?.setBackgroundResource(R.drawable.tabitem_right_radius_selected)
                            }
                            else -> {
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab!!.position)
                                    ?.customView?.let { customView ->
                                        val titleView = customView
                                            .findViewById<TextView>(R.id.tab_title)
                                        titleView?.let {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    mContext,
                                                    R.color.white
                                                )
                                            )
                                        }
                                    }

                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)
                                    ?.setBackgroundResource(R.drawable.tabitem_selected)
                            }
                        }
                    }

                    // Uses the same position rules as onTabSelected, but resets the title to
                    // secondary_text and the background to the unselected drawable for that
                    // position.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val position: Int? = tab?.position
                        when (position) {
                            0 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab!!.position)
                                    ?.customView?.let { customView ->
                                        val titleView = customView
                                            .findViewById<TextView>(R.id.tab_title)
                                        titleView?.let {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    mContext,
                                                    R.color.secondary_text
                                                )
                                            )
                                        }
                                    }
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)
                                    ?.setBackgroundResource(R.drawable.tabitem_left_side_radius)
                            }

                            mainView.findViewById<TabLayout>(R.id.tab_categories).tabCount - 1 -> {
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab!!.position)
                                    ?.customView?.let { customView ->
                                        val titleView = customView
                                            .findViewById<TextView>(R.id.tab_title)
                                        titleView?.let {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    mContext,
                                                    R.color.secondary_text
                                                )
                                            )
                                        }
                                    }
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)
                                    ?.setBackgroundResource(R.drawable.tabitem_right_radius)
                            }
                            else -> {
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab!!.position)
                                    ?.customView?.let { customView ->
                                        val titleView = customView
                                            .findViewById<TextView>(R.id.tab_title)
                                        titleView?.let {
                                            it.setTextColor(
                                                ContextCompat.getColor(
                                                    mContext,
                                                    R.color.secondary_text
                                                )
                                            )
                                        }
                                    }
                                mainView.findViewById<TabLayout>(R.id.tab_categories)
                                    .getTabAt(tab.position)
                                    ?.customView?.findViewById<ConstraintLayout>(R.id.tab_item_container)
                                    ?.setBackgroundResource(R.drawable.tabitem)
                            }
                        }


                    }

                    // Reselecting a tab leaves its style unchanged, since onTabSelected has
                    // already applied it.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })

            // Starting on the last page moves the selection away from tab 0, which calls
            // onTabUnselected for tab 0 and onTabSelected for the last tab. With one tab the index
            // stays 0, so neither callback runs.
            mainView.findViewById<ViewPager>(R.id.vp_categories).currentItem =
                mainView.findViewById<TabLayout>(R.id.tab_categories).tabCount - 1
            mainView.findViewById<TabLayout>(R.id.tab_categories).visibility = View.VISIBLE
            mainView.findViewById<ViewPager>(R.id.vp_categories).visibility = View.VISIBLE

        }
    }
}
