/*
 * Builds the intro carousel pages on demand for a ViewPager. Each page inflates its own view from
 * the list item at that position, attaches it to the container and returns that view as the page
 * key. isViewFromObject later matches views against that key, and destroyItem detaches the view
 * again.
 */
package com.renbevo.vooop.ui.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.renbevo.vooop.databinding.IntroItemBinding
import com.renbevo.vooop.models.IntroItem

/**
 * One intro page per item: its icon, title and description, with the page's image tinted in the
 * item's colour.
 */
class IntroPagerAdapter(
    private val context: Context,
    private val introList: ArrayList<IntroItem>
) : PagerAdapter() {

    override fun getCount(): Int = introList.size

    /**
     * The key handed out by instantiateItem is the page view itself, so plain equality identifies
     * a page's view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = IntroItemBinding.inflate(LayoutInflater.from(context), container, false)
        val item = introList[position]

        binding.ivIcon.setImageResource(item.centerIconDrawable)
        // tintColor is resolved through ContextCompat.getColor, so it must hold a colour resource
        // id, not a ready ARGB value.
        binding.imageView.setColorFilter(ContextCompat.getColor(context, item.tintColor))
        binding.tvTitleIntro.text = item.title
        binding.tvDescriptionIntro.text = item.description

        // The binding was inflated with attachToRoot false, so the page view is attached here;
        // without this step the page would stay empty.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
