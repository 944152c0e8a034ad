/*
 * Lets the user pick between student and teacher. Once the view exists it hands the activity to
 * SystemUiNoNav.drawUi, makes back presses close the activity, and wires both buttons; a tap
 * writes the choice to prefs and then navigates to the home detail screen.
 */
package com.renbevo.vooop.ui.userType

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentUserTypeBinding
import com.renbevo.vooop.prefs
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.UserType

class UserTypeFragment : BaseFragment() {

    private lateinit var binding: FragmentUserTypeBinding
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentUserTypeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNav.drawUi(it) }
        mContext = requireContext()
        // Runs after binding was set in onCreateView, which setupEvents depends on.
        handleBackPress()
        setupEvents()
    }

    private fun handleBackPress() {
        // Registered with enabled = true, so the lambda runs on each back press while the view is
        // active. Tying it to viewLifecycleOwner removes it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,true) {
            // Finishing rather than popping means back from this screen leaves the activity
            // instead of returning to an earlier destination.
            activity?.finish()
        }
    }

    private fun setupEvents() {
        binding.btnStudent.setOnClickListener {
            userTypeSelected(UserType.Student)
        }
        binding.btnTeacher.setOnClickListener {
            userTypeSelected(UserType.Teacher)
        }
    }

    /**
     * Both branches set the same flag; only the stored name differs, e.g. Teacher stores
     * "Teacher".
     */
    private fun userTypeSelected(userType : UserType) {
        when(userType) {
            UserType.Student -> {
                prefs.userTypeSelected = true
                prefs.userType = UserType.Student.name
            }
            UserType.Teacher -> {
                prefs.userTypeSelected = true
                prefs.userType = UserType.Teacher.name
            }
        }
        // Prefs are written before this point, so the chosen type is already stored when the home
        // detail screen opens.
        val action = UserTypeFragmentDirections.actionUserTypeFragmentToHomeDetailFragment()
        navigate(action)
    }
}
