/*
 * Shows a list of majors and grades in a RecyclerView. The data comes from the fragment arguments:
 * a JSON list, a grade section id and a multi-selection flag. Instances come from newInstance,
 * which attaches the arguments and stores the click listener in companion state shared by every
 * instance. The adapter reports clicks back to this fragment, which adds the section id and
 * forwards the click to that listener.
 */
package com.renbevo.vooop.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.renbevo.vooop.databinding.FragmentProfileSetupTempBinding
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.ui.homeDetail.MajorRecyclerViewAdapter

class ProfileSetupTempFragment : Fragment(), MajorRecyclerViewAdapter.IMajorRV {

  private lateinit var mAdapter: MajorRecyclerViewAdapter

  private var _binding: FragmentProfileSetupTempBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!

  private var gradeSectionId: Int = 0

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentProfileSetupTempBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val majors: List<MajorGrades> = gradeMajorsFromArgs()
    gradeSectionId = gradeSectionIdFromArgs()
    val isMultiSelected: Boolean = isMultiSelectionFromArgs()
    initRecyclerView(majors, gradeSectionId, isMultiSelected)
  }

  private fun gradeMajorsFromArgs(): List<MajorGrades> {
    // The anonymous TypeToken subclass keeps the generic List<MajorGrades> type at runtime, so
    // Gson builds a list of MajorGrades objects.
    val type = object : TypeToken<List<MajorGrades>>() {}.type
    return Gson().fromJson(requireArguments().getString("MAJOR_GRADES"), type)
  }

  /**
   * getInt returns 0 when the key is absent.
   */
  private fun gradeSectionIdFromArgs(): Int =
      requireArguments().getInt("GRADE_SECTION_ID")

  private fun isMultiSelectionFromArgs() =
      requireArguments().getBoolean("IS_MULTI_SELECTION_ENABLED")

  /**
   * If no listener is stored, the click is dropped.
   */
  override fun onGradeMajorClick(majorItem: MajorGrades, gradeItem: MajorGrades) {
    listener?.onGradeMajorClick(gradeSectionId, majorItem, gradeItem)
  }

  private fun initRecyclerView(
      majors: List<MajorGrades>,
      gradeSectionId: Int,
      isMultiSelected: Boolean,
  ) {
    mAdapter = MajorRecyclerViewAdapter(
        requireContext(),
        true,
        isMultiSelected,
        majors,
        gradeSectionId,
        this,
    )
    binding.rvGradeMajor.apply {
      // Tells the list that item changes do not alter its own size, so it can skip re-measuring.
      setHasFixedSize(true)
      itemAnimator = DefaultItemAnimator()
      adapter = mAdapter
    }
  }

  /**
   * Does nothing if called before onViewCreated has built the adapter.
   */
  fun onResetSelection() {
    if (::mAdapter.isInitialized) {
      mAdapter.resetSelection()
    }
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Only the instance last passed to newInstance clears the listener, so destroying an older
    // instance keeps the newer one's listener.
    if (listenerOwner === this) {
      listener = null
      listenerOwner = null
    }
    super.onDestroy()
  }

  companion object {
    // Shared by all instances; set in newInstance and cleared when the instance created last is destroyed.
    private var listener: ProfileSetupOnClick? = null
    private var listenerOwner: ProfileSetupTempFragment? = null

    /**
     * The listener passed here replaces the one seen by every existing instance.
     */
    fun newInstance(listener: ProfileSetupOnClick, bundle: Bundle): ProfileSetupTempFragment {
      val fragment = ProfileSetupTempFragment()
      Companion.listener = listener
      listenerOwner = fragment
      fragment.arguments = bundle
      return fragment
    }
  }
}
