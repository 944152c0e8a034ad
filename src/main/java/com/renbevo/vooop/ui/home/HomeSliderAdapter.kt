/*
 * Supplies the pages of a ViewPager banner slider. Each page inflates a banner layout, loads its
 * slide's image, and on tap acts on the slide's sliderType. Types 1 and 2 navigate through the
 * hosting BaseFragment to the book screen, type 7 goes to the book list screen, and type 9 opens
 * the slide's url in an outside app. The click callback fires after every tap, whatever the type.
 * Each page is the inflated view itself, which isViewFromObject and destroyItem both rely on.
 */
package com.renbevo.vooop.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.models.SliderListDetail
import com.renbevo.vooop.utils.loadImage
import java.util.ArrayList

/**
 * slideList is indexed by page position twice: when a page is built and again later when that page
 * is tapped.
 */
class HomeSliderAdapter(
    private val activity: FragmentActivity,
    private val context: Context,
    private val mFragment: BaseFragment,
    private val slideList: ArrayList<SliderListDetail>,
    private val sliderClickCallback: SliderClickCallback
) : PagerAdapter() {

    interface SliderClickCallback {
        fun onSliderClick()
    }

    override fun getCount(): Int {
        return slideList.size
    }

    /**
     * instantiateItem returns the page view itself as its key, so a plain equality check is enough
     * to match a view to its page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.slider_banner_item, container, false)
        val sliderImage: ImageView = view.findViewById(R.id.iv_slider_banner)
        sliderImage.loadImage(slideList[position].imageAdd, R.drawable.placeholder2)
        view.setOnClickListener {
            // A sliderType other than 1, 2, 7 or 9 navigates nowhere, and the tap only triggers
            // the callback below.
            when (slideList[position].sliderType) {
                1 -> {
                    // The !! on parentName throws a NullPointerException when it is null, before
                    // any navigation is attempted.
                    mFragment.navigate(
                        HomeFragmentDirections.actionHomeFragmentToBookFragment(
                            bookId = slideList[position].itemId.toString(),
                            parentName = slideList[position].parentName!!,
                            homeService = null
                        )
                    )
                }
                2 -> {
                    mFragment.navigate(
                        HomeFragmentDirections.actionHomeFragmentToBookFragment(
                            bookId = slideList[position].itemId.toString(),
                            parentName = slideList[position].parentName!!,
                            homeService = null
                        )
                    )
                }


                // For type 7, itemId is sent as gradeId and secondaryItemId as majorId, both
                // converted to strings.
                7 -> {
                    mFragment.navigate(
                        HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                            gradeId = slideList[position].itemId.toString(),
                            majorId = slideList[position].secondaryItemId.toString(),
                            parentName = slideList[position].parentName!!,
                            homeService = null
                        )
                    )
                }

                9 -> {
                    // External link; https is assumed when no scheme is given
                    var link = slideList[position].url!!

                    link = if (link.startsWith("https://") || link.startsWith("http://")) {
                        link
                    } else {
                        "https://" + link
                    }

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    // resolveActivity returns null when no installed app handles the intent. In
                    // that case startActivity is skipped, which avoids ActivityNotFoundException,
                    // and the tap only reaches the callback.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }

            // This runs after every branch, including failed external links and unknown slider
            // types.
            sliderClickCallback.onSliderClick()
        }

        // PagerAdapter needs instantiateItem to add the page to the container itself. Index 0 puts
        // it first among the container's children.
        container.addView(view, 0)
        return view

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view that instantiateItem returned, so this cast matches what was added.
        container.removeView(obj as View)
    }

}
