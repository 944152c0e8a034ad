/*
 * Shows one grade section's majors, each with its nested grades, built from data passed in through
 * fragment arguments, and passes grade clicks up to a callback. newInstance stores the callback in
 * the companion and attaches the bundle. onViewCreated then decodes the MAJOR_GRADES JSON and
 * GRADE_SECTION_ID from those arguments and builds MajorRecyclerViewAdapter with this fragment as
 * its IMajorRV. A click travels from a nested grade adapter through MajorRecyclerViewAdapter to
 * onGradeMajorClick here, which adds gradeSectionId and forwards it to the stored listener.
 */
package com.renbevo.vooop.ui.homeDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentHomeDetailTempBinding
import com.renbevo.vooop.models.MajorGrades

import java.lang.reflect.Type
import kotlin.properties.Delegates

class HomeDetailTempFragment : BaseFragment(), MajorRecyclerViewAdapter.IMajorRV {
    companion object {
        /**
         * Held in the companion, so one listener is shared by every instance: each newInstance
         * call replaces it, and onDestroy of the instance created last clears it.
         */
        private var listener: HomeDetailTempOnClick? = null
        /**
         * Records which instance installed the current listener, so that onDestroy can tell
         * whether it may clear it.
         */
        private var listenerOwner: HomeDetailTempFragment? = null
        fun newInstance(
            listener: HomeDetailTempOnClick,
            bundle: Bundle,
        ): HomeDetailTempFragment {
            val fragment = HomeDetailTempFragment()
            HomeDetailTempFragment.listener = listener
            listenerOwner = fragment
            fragment.arguments = bundle // Set the bundle as arguments
            return fragment
        }
    }

    private var _binding: FragmentHomeDetailTempBinding? = null
    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException, as notNull has no
     * default.
     */
    private var gradeSectionId by Delegates.notNull<Int>()

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeDetailTempBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()

        val gradeMajorItems = gradeMajorsFromArgs()
        // Must be set before initRecyclerView, because the adapter receives gradeSectionId as a
        // constructor value.
        gradeSectionId = gradeSectionIdFromArgs()

        initRecyclerView(gradeMajorItems)
    }

    private fun gradeMajorsFromArgs(): List<MajorGrades> {
        // The TypeToken keeps the element type at runtime, so Gson builds MajorGrades objects
        // rather than generic maps.
        val gradeMajorsType: Type = object : TypeToken<List<MajorGrades?>?>() {}.type
        return Gson().fromJson(requireArguments().getString("MAJOR_GRADES"), gradeMajorsType)
    }

    private fun gradeSectionIdFromArgs(): Int {
        // Bundle.getInt returns 0 when the key is absent.
        return requireArguments().getInt("GRADE_SECTION_ID")
    }

    // Setup functions
    private fun initRecyclerView(majors: List<MajorGrades>) {
        binding.rvGradeMajor.apply {
            setHasFixedSize(true)
            // Passes false for both shouldIncludeSelection and isMultiSelectionEnabled, and this
            // fragment as the click receiver.
            adapter = MajorRecyclerViewAdapter(mContext, false, false, majors, gradeSectionId,this@HomeDetailTempFragment)
        }
    }

    override fun onGradeMajorClick(majorItem: MajorGrades, gradeItem: MajorGrades) {
        // With no listener set, or after the owner cleared it, the click is dropped without error.
        listener?.onGradeMajorClick(gradeSectionId,majorItem,gradeItem)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()

    }

    override fun onDestroy() {
        // The identity check stops an older instance's destruction from removing a listener
        // installed by a newer instance.
        if (listenerOwner === this) {
            listener = null
            listenerOwner = null
        }
        super.onDestroy()
    }
}
