/*
 * Feeds the home banner ViewPager. Each page inflates a banner, loads its image through
 * ImageManager and is added to the container, and the pager removes it later. A tap branches on
 * sliderType: 1 and 2 open a book screen as school or general, 7 opens a book-items screen, 9
 * opens the slide's url in another app, and any other type navigates nowhere. Every tap is
 * reported through ServerLog after the branch.
 */
package com.renbevo.vooop.adapters.homeFragmentAdapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter

import com.renbevo.vooop.R
import com.renbevo.vooop.fragments.bottom_navigation.HomeFragmentDirections
import com.renbevo.vooop.models.SliderListDetail
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.ServerLog

import java.util.ArrayList

class HomeSliderAdapter(
    private val activity: FragmentActivity,
    private val context: Context,
    private val mFragment: Fragment,
    private val slideList: ArrayList<SliderListDetail>
) : PagerAdapter() {

    private val imageManager = ImageManager()

    override fun getCount(): Int {
        return slideList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page object is the inflated view itself, so identity with the returned view is the
        // whole check.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mLayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mLayoutInflater.inflate(R.layout.slider_banner_item, container, false)

        imageManager.newStreamImage(
            context,
            slideList[position].imageId,
            R.drawable.placeholder2,
            view.findViewById<ImageView>(R.id.iv_slider_banner)
        )
        // The click handler captures position when the page is built, so slideList must keep its
        // order while pages exist.
        view.setOnClickListener {
            when (slideList[position].sliderType) {
                1 -> {
                    // parentName!! throws for a slide without a parent name, and it runs before
                    // the try block, so that exception is not caught there.
                    val directions = HomeFragmentDirections.actionHomeFragmentToABookFragment(
                        bookType = "school",
                        title = slideList[position].parentName!!,
                        schoolBookId = slideList[position].itemId.toString()
                    )
                    // Any exception from finding the controller or navigating is printed and the
                    // tap goes no further, but the log call below still runs.
                    try {
                        mFragment.findNavController().navigate(directions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                2 -> {
                    val directions = HomeFragmentDirections.actionHomeFragmentToABookFragment(
                        bookType = "general",
                        title = slideList[position].parentName!!,
                        schoolBookId = slideList[position].itemId.toString()
                    )
                    try {
                        mFragment.findNavController().navigate(directions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                7 -> {
                    // Type 7 passes itemId as itemName and secondaryItemId as itemId, both as
                    // strings: itemId 12 with secondaryItemId 5 gives itemName "12" and itemId
                    // "5".
                    val directions = HomeFragmentDirections.actionHomeFragmentToBookItemsFragment(
                        bookType = "school",
                        parentName = slideList[position].parentName!!,
                        itemName = slideList[position].itemId.toString(),
                        itemId = slideList[position].secondaryItemId.toString()
                    )
                    try {
                        mFragment.findNavController().navigate(directions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                9 -> {
                    // Hands the url to whichever app handles ACTION_VIEW; no try block surrounds
                    // this call, so its exceptions leave the click handler.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(slideList[position].url))
                    activity.startActivity(intent)
                }
            }
            // This runs for every tap, including types that match no branch, and gets the slide's
            // itemId and sliderType.
            ServerLog.homeSliderClicked(
                context,
                slideList[position].itemId,
                slideList[position].sliderType,
                62
            )
        }

        // Index 0 places the page first among the container's children; the pager finds pages by
        // the returned view, not by child order.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView(`object` as View)
    }

}
