/*
 * Shows the user's profile screen (name, grade/major, photo, points and gems) and the buttons that
 * lead to other screens. When the view is created, it copies saved values from prefs into the
 * ProfileViewModel LiveData and binds observers to them. It then fetches points if a login token
 * exists. When prefs.isProfileToken is set, currentProfile shows a loader and asks the view model
 * for the profile. The gradeMajors observer hides the loader and writes the list into prefs, while
 * an error hides it and passes a retry to ExceptionHandler. Every button navigation goes through
 * an authorization check that may send the user to login or profile setup instead.
 */
package com.renbevo.vooop.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentProfileBinding
import com.renbevo.vooop.models.GradeSectionForAddProfile
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.bookmark.post.MyFoldersFragmentDirections
import com.renbevo.vooop.ui.gift.GiftFragmentDirections
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.homeDetail.writeStudentSelectionInPref
import com.renbevo.vooop.ui.homeDetail.writeTeacherMultiSelectionsInPref
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.loadImage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null getter below throws if
     * used outside that window.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the activity, so their LiveData values outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    private val sharedViewModel: SharedViewModel by sharedViewModel()
    /**
     * Assigned in onViewCreated, so the error handler can use it; reading it earlier throws.
     */
    private lateinit var mContext: Context
    private val share: Share by inject()

    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so the request fires once per fragment
        // instance, not each time the view is rebuilt after returning from another screen.
        viewModel.getTeacherCourseList()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, and the root is returned
        // unattached for the framework to add.
        _binding = FragmentProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiDefault.drawUi(it) }
        mContext = requireContext()
        // initProcess runs before setupEvents, so the values it puts in LiveData are already there
        // when the observers attach and are delivered to them at once.
        initProcess()
        setupEvents()
        gift()
    }

    private fun initProcess() {
        // The version label is a fixed string, not read from the installed package.
        binding.tvVersion.text = "نسخه 2.3.0"
        viewModel.profileName.value = prefs.fullName
        val gradeMajorName = prefs.profileGradeMajorName
        viewModel.gradeMajorName.value = if (gradeMajorName.isEmpty()) "" else gradeMajorName
        viewModel.thumbnail.value = prefs.profileThumbnail

        currentProfile()
    }

    private fun setupEvents() {
        viewModel.gradeMajorName.observe(viewLifecycleOwner) { binding.tvGradeMajor.text = it }
        viewModel.profileName.observe(viewLifecycleOwner) { binding.tvName.text = it }
        // Points and gems are filled by the userPoints() request that gift() sends when a token
        // exists.
        sharedViewModel.userPoints.observe(viewLifecycleOwner) { binding.tvUserPoint.text = it.toString() }
        sharedViewModel.userGems.observe(viewLifecycleOwner) { binding.tvUserGem.text = it.toString() }
        viewModel.thumbnail.observe(viewLifecycleOwner) {
            binding.ivProfilePhoto.loadImage(it, R.drawable.ic_profile_placeholder)
        }
        // Any list hides the loading indicator; an empty one writes no selection to prefs.
        viewModel.gradeMajors.observe(viewLifecycleOwner) { lectures ->
            hideLoading()
            if (lectures.isNotEmpty()) {
                when (prefs.userType) {
                    "Student" -> {
                        // A student keeps only the first entry; for a list of three grades, only
                        // lectures[0] is saved.
                        writeStudentSelectionInPref(
                                GradeSectionForAddProfile(
                                        lectures[0].gradeId,
                                        lectures[0].majorId,
                                        lectures[0].gradeSectionId,
                                        lectures[0].gradeName
                                )
                        )
                    }

                    "Teacher" -> {
                        // A teacher keeps every entry, mapped one to one. Any other userType
                        // writes nothing.
                        writeTeacherMultiSelectionsInPref(
                                lectures.map { lecture ->
                                    GradeSectionForAddProfile(
                                            lecture.gradeId,
                                            lecture.majorId,
                                            lecture.gradeSectionId,
                                            lecture.gradeName
                                    )
                                }
                        )
                    }
                }

            }
        }

        // Only emissions with isError set are handled. The retry lambda calls currentProfile
        // again, which shows the loader and re-requests only while isProfileToken is still set.
        viewModel.gradeMajorsError.observe(viewLifecycleOwner) {
            if (it.isError) {
                hideLoading()
                activity?.let { activity ->
                    expHandler.checkException(
                            mContext, activity,
                            it.throwable ?: Throwable(it.throwable?.message),
                            progressDialog,
                            connectionErrorDialog,
                            serverErrorDialog
                    ) {
                        currentProfile()
                    }
                }
            }
        }

        viewModel.shouldShowTeacherCourseButton.observe(viewLifecycleOwner) { shouldShow ->
            binding.btnTeacherCourseList.isVisible = shouldShow
        }


        binding.apply {

            btnInviteFriends.setOnClickListener { inviteFriends() }

            // Profile
            tvEditProfile.setOnClickListener { goToEditProfile() }
            // The photo and the edit label lead to the same screen.
            ivProfilePhoto.setOnClickListener { goToEditProfile() }

            // History & Reports
            btnExamReport.setOnClickListener { goToExamReportList() }


            tvSettings.setOnClickListener {
                navigateTo(
                    ProfileFragmentDirections
                        .actionProfileFragmentToSettingFragment()
                )
            }


            // This uses a global action from another screen's Directions class, so it does not
            // depend on an action declared from ProfileFragment.
            btnMyFolders.setOnClickListener {
                navigateTo(
                    MyFoldersFragmentDirections
                        .actionGlobalMyFoldersFragment()
                )
            }

            btnMyDownloads.setOnClickListener {
                navigateTo(
                    ProfileFragmentDirections.actionProfileFragmentToMyDownloadsFragment()
                )
            }


            btnLivebookGifts.setOnClickListener {
                navigateTo(
                    GiftFragmentDirections
                        .actionGlobalGiftFragment()
                )
            }

            btnMyExams.setOnClickListener { goToCreatedExams() }

            btnTeacherCourseList.setOnClickListener { goToTeacherCourseList() }
        }
    }

    private fun goToEditProfile() {
        navigateTo(
                ProfileFragmentDirections
                        .actionProfileFragmentToEditProfileFragment()
        )
    }

    private fun goToExamReportList() {
        navigateTo(
                ProfileFragmentDirections
                        .actionProfileFragmentToMyExamsFragment()
        )
    }

    private fun goToCreatedExams() {
        navigateTo(
                ProfileFragmentDirections
                        .actionProfileFragmentToCreatedExamsFragment()
        )
    }

    private fun goToTeacherCourseList() {
        navigateTo(
                ProfileFragmentDirections
                        .actionProfileFragmentToTeacherCourseListFragment()
        )
    }


    /**
     * With no token, the point row is made INVISIBLE, not GONE, so it still keeps its space in the
     * layout. Otherwise points are requested and the row is shown.
     */
    private fun gift() {
        val loginToken = prefs.token
        if (loginToken.isNullOrBlank()) binding.pointContainer.visibility = View.INVISIBLE
        else {
            sharedViewModel.userPoints()
            binding.pointContainer.visibility = View.VISIBLE
        }

    }

    /**
     * This uses the same three-way token check as navigateTo, but the authorized case opens the
     * app-share flow instead of navigating.
     */
    private fun inviteFriends() {
        activity?.let {
            when (EncAndHash.checkAuthorizeToken()) {
                true -> {
                    share.initShareApp(it)
                }

                false -> {
                    navigate(
                            ProfileSetupFragmentDirections
                                    .actionGlobalProfileSetupFragment()
                    )
                }

                null -> {
                    navigate(
                            LoginFragmentDirections
                                    .actionGlobalLoginFragment()
                    )
                }
            }
        }
    }
    /**
     * Both initProcess and the error retry reach this method.
     */
    private fun currentProfile() {
        // The loader is shown only here. It is hidden by the grade list or by an error.
        if (prefs.isProfileToken) {
            showLoading()
            viewModel.currentProfile()
        }
    }

    // Navigates only when authorized; otherwise to login or profile setup
    private fun navigateTo(destinationFragment: NavDirections) {
        // checkAuthorizeToken gives true, false or null. true goes to the requested destination,
        // false to profile setup and null to login. The redirects call navigate directly, so they
        // do not go through this check again.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                navigate(
                        destinationFragment
                )
            }

            false -> {
                navigate(
                        ProfileSetupFragmentDirections
                                .actionGlobalProfileSetupFragment()
                )
            }

            null -> {
                navigate(
                        LoginFragmentDirections
                                .actionGlobalLoginFragment()
                )
            }
        }
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the fragment holds no view references once its
        // view is destroyed; it is rebuilt in onCreateView.
        _binding = null
        super.onDestroyView()
    }
}
