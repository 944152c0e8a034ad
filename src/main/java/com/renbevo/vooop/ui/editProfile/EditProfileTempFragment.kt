/*
 * Shows MajorGrades entries parsed from its arguments through a MajorRecyclerViewAdapter, and
 * passes each grade or major tap, tagged with the section id, to the listener given to
 * newInstance. Callers must create it through newInstance with a bundle holding MAJOR_GRADES as a
 * JSON list, GRADE_SECTION_ID and IS_MULTI_SELECTION_ENABLED, since onViewCreated reads all three
 * before it builds the list. onResetSelection lets the host clear the adapter's selection.
 */
package com.renbevo.vooop.ui.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentEditProfileTempBinding
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.ui.homeDetail.MajorRecyclerViewAdapter

class EditProfileTempFragment : BaseFragment(), MajorRecyclerViewAdapter.IMajorRV {

    companion object {

        /**
         * Kept in the companion, so every instance shares one listener: each newInstance call
         * replaces it, and onDestroy of the instance created last clears it.
         */
        private var listener: EditProfileOnClick? = null
        /**
         * Records which instance set listener, so onDestroy of an older instance does not clear
         * the listener that a newer one still uses.
         */
        private var listenerOwner: EditProfileTempFragment? = null
        fun newInstance(
            listener: EditProfileOnClick,
            bundle : Bundle
        ): EditProfileTempFragment {

            this.listener = listener
            val fragment = EditProfileTempFragment()
            listenerOwner = fragment
            fragment.arguments = bundle
            return fragment
        }

    }

    private var _binding : FragmentEditProfileTempBinding ?= null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var mAdapter : MajorRecyclerViewAdapter ?= null
    /**
     * Copied from the arguments in onViewCreated and attached to every click sent to listener; it
     * stays 0 until then, and getInt also gives 0 when the key is absent.
     */
    private var gradeSectionId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditProfileTempBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listGrade = gradeMajorsFromArgs()
        gradeSectionId = gradeSectionIdFromArgs()
        val isMultiSelect = isMultiSelectionFromArgs()
        initRecyclerView(
            listGrade, gradeSectionId, isMultiSelect
        )
    }

    private fun gradeMajorsFromArgs(): List<MajorGrades> {
        // requireArguments throws when no bundle was set; the TypeToken keeps the element type
        // List<MajorGrades> available to Gson at runtime.
        return Gson().fromJson<List<MajorGrades>>(
            requireArguments().getString("MAJOR_GRADES"),
            object : TypeToken<List<MajorGrades>>() {}.type
        )
    }

    private fun gradeSectionIdFromArgs(): Int {
        return requireArguments().getInt("GRADE_SECTION_ID")
    }

    private fun isMultiSelectionFromArgs(): Boolean {
        return requireArguments().getBoolean("IS_MULTI_SELECTION_ENABLED")
    }

    private fun initRecyclerView(
        grades: List<MajorGrades>,
        gradeSectionId: Int,
        isMultiSelectionEnabled: Boolean
    ) {
        mAdapter = MajorRecyclerViewAdapter(
            requireContext(),
            true,
            isMultiSelectionEnabled,
            grades,
            gradeSectionId,
            this
        )
        binding.rvGradeMajor.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter!!
        }
    }

    override fun onGradeMajorClick(majorItem: MajorGrades, gradeItem: MajorGrades) {
        // Does nothing once the instance that set listener has run onDestroy.
        listener?.onGradeMajorClick(gradeSectionId, majorItem, gradeItem)
    }

    fun onResetSelection() {
        mAdapter?.resetSelection()
    }

    override fun onDestroyView() {
        // The view can be destroyed while the fragment lives on, so binding must not be read after
        // this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (listenerOwner === this) {
            listener = null
            listenerOwner = null
        }
        super.onDestroy()
    }
}
