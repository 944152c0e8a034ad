/*
 * Lets the user pick grade and major selections for their profile, one tab per grade section, and
 * hands the chosen names to ProfileViewModel. After the view is created, initProcess tells the
 * shared ProfileSetupViewModel the user type from prefs. The userType observer then runs
 * changeUserType, which clears the selections held in GradeRecyclerViewAdapter's shared fields and
 * requests the grade sections. Each section that arrives triggers a majors request, and once every
 * section has its majors the fragment builds one EditProfileTempFragment page per section in a
 * ViewPager2 with tabs. On submit it reads GradeRecyclerViewAdapter's shared selection fields,
 * writes them to prefs and passes the names back before closing.
 */
package com.renbevo.vooop.ui.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentEditProfileGradeMajorBinding
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.models.TempGradeSectionMajor
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.homeDetail.GradeRecyclerViewAdapter
import com.renbevo.vooop.ui.homeDetail.writeStudentSelectionInPref
import com.renbevo.vooop.ui.homeDetail.writeTeacherMultiSelectionsInPref
import com.renbevo.vooop.ui.login.ProfileSetupViewModel
import com.renbevo.vooop.ui.profile.ProfileViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SectionsPagerAdapter
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.UserType
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Selections are not taken from onGradeMajorClick; the submit handler reads
 * GradeRecyclerViewAdapter's shared fields instead.
 */
class EditProfileGradeMajorFragment :
    BaseFragment(), EditProfileOnClick {

    private lateinit var binding: FragmentEditProfileGradeMajorBinding
    private lateinit var sectionPagerAdapter: SectionsPagerAdapter
    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val expHandler = ExceptionHandler()
    /**
     * Both view models come from sharedViewModel, so they belong to the activity and outlive this
     * fragment, which is why onDestroy resets them.
     */
    private val viewModel: ProfileSetupViewModel by sharedViewModel()
    private val profileViewModel: ProfileViewModel by sharedViewModel()
    /**
     * Holds the page fragments in pager order; it is refilled on each tab build and read by the
     * page-change callback to reset student selections.
     */
    private var mFragments: MutableList<EditProfileTempFragment> = mutableListOf()
    /**
     * Tab titles are stored at the same index as their pages so TabLayoutMediator can look them up
     * by position.
     */
    private val fragmentTitleList: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here, before onViewCreated, because every later method reads it
        // through the lateinit field.
        binding = FragmentEditProfileGradeMajorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment has no activity, so no system UI change happens while
        // detached.
        getActivity()?.let { SystemUiNoNav.drawUi(it) }
        // initiate and do process
        initProcess()
        // handle observers
        setupObservers()
        // setup events or OnClicks
        setupEvents()
    }

    // setup events or OnClicks
    private fun setupEvents() {
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnSubmitChanges.setOnClickListener {
            // These fields are filled by the page lists, so submit sees whatever selection they
            // last held across all tabs.
            val finalMultiSelection = GradeRecyclerViewAdapter.finalMultiSelection
            val finalSelection = GradeRecyclerViewAdapter.finalSelection
            // Collects the selected names that are handed to ProfileViewModel once the guard below
            // passes.
            val tempFinalSelection: MutableList<String>? = mutableListOf()
            val userType = prefs.userType
            when (userType) {
                "Student" -> {
                    // Students have a single selection; with none, an empty string is added, but
                    // the guard below then stops submission if the multi-selection is also empty.
                    tempFinalSelection?.add(finalSelection?.name ?: "")
                    finalSelection?.let {
                        writeStudentSelectionInPref(it)
                    }
                }
                "Teacher" -> {
                    // Teachers may pick several grades; each name is added in selection order, and
                    // prefs are written only when at least one exists.
                    finalMultiSelection.forEach {
                        tempFinalSelection?.add(it.name)
                    }
                    if (finalMultiSelection.isNotEmpty())
                        writeTeacherMultiSelectionsInPref(
                            finalMultiSelection
                        )
                }
            }
            // At least one selection of either kind is required; otherwise a warning notification
            // is shown and the screen stays open.
            if (finalSelection == null && finalMultiSelection.size == 0) {
                getActivity()?.let {
                    NotificationDialog
                        .Builder(it)
                        .title("حداقل بایستی یک پایه انتخاب شده باشد")
                        .background(NotificationWarning)
                        .build()
                }
                return@setOnClickListener
            }
            // The !! cannot fail here, since the list was created non-null above.
            profileViewModel.setTempGradeMajors(tempFinalSelection!!)
            onBackPressed()
        }
    }

    // initiate and do process
    private fun initProcess() {
        // The user type is compared as a plain string; any value other than the two shown skips
        // userTypeTouched.
        val userType = prefs.userType
        when (userType) {
            "Student" -> {
                // Loading does not start here; it begins in changeUserType when the userType
                // observer receives a value.
                viewModel.userTypeTouched(UserType.Student)
                // Sets the heading text used for students; teachers keep the layout's default
                // text.
                binding.tvGradeMajor.text = "مقطع، پایه و رشته\u200cای که درس می\u200cخوانید"
            }
            "Teacher" -> {
                viewModel.userTypeTouched(UserType.Teacher)
            }
        }
    }

    // get grade sections
    private fun getGradeSections() {
        // The loader is hidden when sections arrive, when tabs finish building, or when a majors
        // request fails.
        showLoading()
        viewModel.gradeSections()
    }

    // handle observers
    private fun setupObservers() {
        viewModel.userType.observe(viewLifecycleOwner, ::changeUserType)
        viewModel.gradeSections.observe(viewLifecycleOwner) {
            // Sections are sorted by id, so one majors request per section goes out in ascending
            // id order; a null result throws at the !!.
            it?.let {
                hideLoading()
                // get grade major of each section
                it.result?.sortedBy { it.id }!!
                    .forEach { item ->
                        viewModel.getGradeMajorsApi(
                            item.id.toString(),
                            item.name
                        )
                    }
            }
        }
        // resetError runs first so the same error is not handled again, and the retry callback
        // requests the sections again.
        viewModel.errorGradeSections.observe(viewLifecycleOwner) { it ->
            if (it.isError) {
                viewModel.resetError()
                getActivity()?.let { activity ->
                    expHandler.checkException(
                        requireContext(),
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) { getGradeSections() }
                }
            }
        }
        viewModel.gradeSectionMajor.observe(viewLifecycleOwner) {
            // The majors list grows as each section's request returns, and tabs are built only
            // when its size equals the section count; with 3 sections, updates of size 1 and 2 are
            // ignored and the build happens at 3.
            if (it != null && viewModel.gradeSections.value != null
                && it.size == viewModel.gradeSections.value?.result?.size && it.size > 0
            ) {
                // init viewpager adapter ==> SectionPagerAdapter
                initSectionPagerAdapter()
                // clear mFragments
                clearMfragments()
                // prepare recycler fragments and add them
                // to adapter and prepare fragment titles
                prepareSectionAdapterFragments(
                    sortGradeSectionMajors(),
                    shouldBeMultiSelect()
                )
                // initialize and show tabs contains section titles
                showTabs(fragmentTitleList())
                // register page selected on viewpager2
                registerViewPagerPageChangeCallback()
                // Hides the loader once the pages and tabs are in place.
                hideLoading()
            }
        }
        viewModel.errorGradeSectionMajor.observe(viewLifecycleOwner) {
            if (it.isError) {
                // A failed majors request leaves the tabs unbuilt but still dismisses the loader.
                // The retry callback resets the values and reloads the sections.
                hideLoading()
                viewModel.resetError()
                getActivity()?.let { activity ->
                    expHandler.checkException(
                        requireContext(),
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        viewModel.resetValues()
                        getGradeSections()
                    }
                }
            }
        }
        // Profile-save errors only show the matching dialog; the retry callback passed here does
        // nothing.
        viewModel.errorAddProfile.observe(viewLifecycleOwner) {
            if (it.isError) {
                getActivity()?.let { activity ->
                    expHandler.checkException(
                        requireContext(),
                        activity, it.throwable!!, progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) { }
                }
            }
        }
    }

    // init viewpager adapter ==> SectionPagerAdapter
    private fun initSectionPagerAdapter() {
        // A fresh adapter is created on every build so pages from an earlier load are not kept.
        sectionPagerAdapter = SectionsPagerAdapter(this)
    }

    // clear mFragments
    private fun clearMfragments() {
        mFragments.clear()
    }

    // find out if temp is multi selection or not
    private fun shouldBeMultiSelect() = viewModel.userType.value == UserType.Teacher

    // return a sorted list of all grade majors
    private fun sortGradeSectionMajors() =
        viewModel.gradeSectionMajor.value!!.sortedByDescending { it.gradeSectionId }

    // prepare recycler fragments and add them
    // to adapter and prepare fragment titles
    private fun prepareSectionAdapterFragments(
        sortedGradeSectionMajors: List<TempGradeSectionMajor>,
        isMultiSelectionEnabled: Boolean
    ) {
        // Each item is a list of grades that has
        // the same parent(major ->> the parent)
        // and each of those list would go to a
        // seperate fragment(tab)
        sortedGradeSectionMajors.forEach { tempGradeSectionMajor ->
            val jsonedMajors = jsonMajors(tempGradeSectionMajor.majors?.toList())
            // Each page receives its section's majors as a Gson JSON string, its section id and
            // whether multiple choices are allowed.
            val bundle = tempFragmentBundle(
                jsonedMajors,
                tempGradeSectionMajor.gradeSectionId,
                isMultiSelectionEnabled
            )
            // This fragment is passed as the click listener for the page.
            val fragment = EditProfileTempFragment.newInstance(this, bundle)
            mFragments.add(fragment)
            // Get the name of this grade section
            var gradeName = ""
            // Linear scan for the section's name; the name stays an empty string if no id matches,
            // and the last match wins if ids repeat.
            viewModel.gradeSections.value!!.result!!.forEach { gradeSection ->
                if (gradeSection.id == tempGradeSectionMajor.gradeSectionId) {
                    gradeName = gradeSection.name
                }
            }
            // add jsoned fragment for each grade section major
            addFragmentToSectionPagerAdapter(
                sortedGradeSectionMajors,
                tempGradeSectionMajor,
                fragment
            )
            // add fragment title for tab name
            addFragmentTitle(
                sortedGradeSectionMajors.indexOf(tempGradeSectionMajor),
                gradeName
            )
        }
    }

    // return current variable assigned as json String
    private fun jsonMajors(majors: List<MajorGrades>?) = Gson().toJson(majors)

    // prepare bundle of fragment from json and isMultiSelection
    private fun tempFragmentBundle(
        jsonedMajors: String,
        gradeSectionId: Int,
        isMultiSelectionEnabled: Boolean
    ) =
        Bundle().apply {
            putString("MAJOR_GRADES", jsonedMajors)
            putInt("GRADE_SECTION_ID", gradeSectionId)
            putBoolean("IS_MULTI_SELECTION_ENABLED", isMultiSelectionEnabled)
        }

    // add jsoned fragment for each grade section major
    private fun addFragmentToSectionPagerAdapter(
        sortedGradeSectionMajors: List<TempGradeSectionMajor>,
        item: TempGradeSectionMajor,
        fragment: EditProfileTempFragment
    ) {
        // add fragment to viewpager adapter
        sectionPagerAdapter.addFragment(sortedGradeSectionMajors.indexOf(item), fragment)
    }

    // add title for each added fragment in same position
    private fun addFragmentTitle(index: Int, title: String) {
        // Inserts at the page's index in the sorted list; for sections sorted by descending id 5,
        // 3, 1, the titles go to indexes 0, 1, 2.
        fragmentTitleList.add(index, title)
    }

    // return fragmentTitleList
    private fun fragmentTitleList() = fragmentTitleList.toList()

    // initialize and show tabs contains section titles
    private fun showTabs(fragmentTitleList: List<String>) {
        val tabs = binding.tabGradeSection
        val viewPager = binding.vpGradeSection
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        viewPager.adapter = sectionPagerAdapter
        // move the pager to its end
        val itemCount = viewModel.gradeSectionMajor.value!!.size + 1
        viewPager.currentItem = itemCount
        // let the parent intercept touch events
        viewPager.requestDisallowInterceptTouchEvent(false)
        // Tabs are laid out left to right regardless of the device locale.
        tabs.layoutDirection = View.LAYOUT_DIRECTION_LTR
        setTitleForTabLayout(
            tabs,
            viewPager,
            fragmentTitleList
        )
    }

    // attach viewpager to tablayout with section titles
    private fun setTitleForTabLayout(
        tabLayout: TabLayout,
        viewPager: ViewPager2,
        fragmentTitleList: List<String>
    ) {
        // Tab text is read by position from the list snapshot, so the list must have an entry for
        // every page.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = fragmentTitleList[position]
        }.attach()
    }

    // initialize and register page selected on viewpager2
    private fun registerViewPagerPageChangeCallback() {
        binding.vpGradeSection.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For students, switching tabs clears the selection on every page so a single
                // choice never carries over; teachers keep their selections across tabs.
                if (viewModel.userType.value == UserType.Student) {
                    for (pos in 0 until mFragments.size) {
                        mFragments[pos].onResetSelection()
                    }
                }
            }
        })
    }

    // change user type: reset selections and reload grade sections
    private fun changeUserType(item: UserType) {
        // Both user types take the same path: clear the shared selections, reset view model
        // values, then reload the sections.
        when (item) {
            UserType.Student -> {
                GradeRecyclerViewAdapter.apply { finalSelection = null }
                GradeRecyclerViewAdapter.apply { finalMultiSelection.clear() }
                viewModel.resetValues()
                getGradeSections()
            }
            UserType.Teacher -> {
                GradeRecyclerViewAdapter.apply { finalSelection = null }
                GradeRecyclerViewAdapter.apply { finalMultiSelection.clear() }
                viewModel.resetValues()
                getGradeSections()
            }
        }
    }

    /**
     * Required by EditProfileOnClick; selections are gathered at submit time instead.
     */
    override fun onGradeMajorClick(
        gradeSectionId: Int,
        majorItem: MajorGrades,
        gradeItem: MajorGrades
    ) {
    }

    override fun onDestroy() {
        // Clears the activity-scoped view model state so the next visit to this screen starts
        // without stale errors or data.
        viewModel.resetError()
        viewModel.resetValues()
        super.onDestroy()
    }
}
