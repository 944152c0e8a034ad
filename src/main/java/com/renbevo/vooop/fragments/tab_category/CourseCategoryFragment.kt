/*
 * Shows the category list held statically in MainActivity as a vertical RecyclerView and opens the
 * book items screen when a row is tapped. onViewCreated stores the context and root view, then
 * initProcess sets the layout manager and attaches an adapter that reports taps back through
 * onClick with the list and position.
 */
package com.renbevo.vooop.fragments.tab_category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.adapters.CourseCategoryRecyclerViewAdapter
import com.renbevo.vooop.fragments.bottom_navigation.CategoryFragmentDirections
import com.renbevo.vooop.models.SchoolBooksCategoryDetail

class CourseCategoryFragment : Fragment(),
    CourseCategoryRecyclerViewAdapter.OnRecyclerItemClickListener {
  /**
   * Both lateinit fields are assigned in onViewCreated before initProcess runs, so reading them
   * earlier throws.
   */
  private lateinit var mainView: View
  private lateinit var mContext: Context

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_course_category, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mContext = requireContext()
    mainView = view
    initProcess()
  }

  private fun initProcess() {
    mainView.findViewById<RecyclerView>(R.id.rv_course_category_v).apply {
      layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    }
    // If the shared list is null or empty, no adapter is attached and the list stays blank.
    if (MainActivity.schoolBooksCategoryList != null && (MainActivity.schoolBooksCategoryList?.isNotEmpty() == true)) {
      mainView.findViewById<RecyclerView>(R.id.rv_course_category_v).apply {
        adapter =
            CourseCategoryRecyclerViewAdapter(MainActivity.schoolBooksCategoryList!!, this@CourseCategoryFragment)
      }
    }
  }

  override fun onClick(categoryList: ArrayList<SchoolBooksCategoryDetail>, position: Int) {
    // Passes the fixed type "school", the row's name, and its grade and major ids as strings, so a
    // gradeId of 7 becomes "7".
    val action: NavDirections = CategoryFragmentDirections.actionCategoryFragmentToBookItemsFragment(
        "school", categoryList[position].name,
        categoryList[position].gradeId.toString(),
        categoryList[position].majorId.toString()
    )
    // navigate throws if the current destination lacks this action, for example on a second tap
    // after leaving; the error is only logged.
    try {
      findNavController().navigate(action)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
