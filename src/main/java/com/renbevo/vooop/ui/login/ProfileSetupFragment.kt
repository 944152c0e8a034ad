/*
 * Builds a profile setup screen where the user picks student or teacher, enters a name and chooses
 * a grade, section and major before submitting. Choosing a type clears the shared selection in
 * GradeRecyclerViewAdapter and requests the grade sections. When they arrive, one majors request
 * is made per section. Once the collected majors match the section count, one
 * ProfileSetupTempFragment tab per section is built. validate checks the name and that the static
 * finalSelection or finalMultiSelection holds something, then calls addProfile, whose callback
 * marks the user logged in and leaves the screen.
 */
package com.renbevo.vooop.ui.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.renbevo.vooop.prefs
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentProfileSetupBinding
import com.renbevo.vooop.firebase.FCM
import com.renbevo.vooop.models.GradeSectionForAddProfile
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.models.TempGradeSectionMajor
import com.renbevo.vooop.ui.homeDetail.GradeRecyclerViewAdapter
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SectionsPagerAdapter
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.UserType
import com.renbevo.vooop.utils.UserType.Student
import com.renbevo.vooop.utils.UserType.Teacher
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Passes itself to every tab fragment through newInstance, so those tabs report back through
 * ProfileSetupOnClick.
 */
class ProfileSetupFragment : BaseFragment(), ProfileSetupOnClick {
    private lateinit var sectionPagerAdapter: SectionsPagerAdapter
    /**
     * onDestroyView cancels only the children of this scope, not the scope, so a later validate on
     * a recreated view can still launch a token fetch.
     */
    private val fcmScope = MainScope()
    private val fcm = FCM()
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    /**
     * Both are kept so each rebuild of the tabs can remove the previous callback and detach the
     * previous mediator before adding new ones, avoiding duplicates.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    private lateinit var binding: FragmentProfileSetupBinding
    /**
     * Pager position of the section whose id matches prefs.homeDetailGradeSectionId; stays 0 when
     * no section matches.
     */
    private var defaultTabIndex = 0
    /**
     * Holds the tab fragments in pager order so the page change callback can reach every tab.
     */
    private val mFragments = ArrayList<ProfileSetupTempFragment>()
    private lateinit var mContext: Context

    /**
     * Both view models are shared with the host activity and outlive this view, which is why
     * onDestroyView resets this one's values.
     */
    private val viewModel: ProfileSetupViewModel by sharedViewModel()
    private val loginStatusViewModel: LoginStatusViewModel by sharedViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentProfileSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.let { SystemUiNoNav.drawUi(it) }
        mContext = requireContext()
        // Listeners must exist before initProcess, because its performClick runs them. Observers
        // registered afterwards still get the type just set, since LiveData hands the latest value
        // to a new active observer.
        setupEvents()
        initProcess()
        setupObservers()
    }

    private fun setupEvents() {
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnAddProfile.setOnClickListener { validate() }
        // The checkboxes and buttons only report the tapped type; the checked state is set later
        // in changeUserType from the observed value.
        binding.checkBoxStudent.setOnClickListener { viewModel.userTypeTouched(Student) }
        binding.checkBoxTeacher.setOnClickListener { viewModel.userTypeTouched(Teacher) }
        binding.btnStudent.setOnClickListener { viewModel.userTypeTouched(Student) }
        binding.btnTeacher.setOnClickListener { viewModel.userTypeTouched(Teacher) }
    }

    private fun initProcess() {

        // Matches stored literal strings; any other or missing value selects no type, so nothing
        // loads until the user taps one.
        when (prefs.userType) {
            "Student" -> {
                binding.checkBoxStudent.performClick()
            }
            "Teacher" -> {
                binding.checkBoxTeacher.performClick()
            }
        }
    }

    private fun setupObservers() {
        // Each emitted type resets the selections and refetches the sections, and only teachers
        // see the extra info text.
        viewModel.userType.observe(viewLifecycleOwner) {
            changeUserType(it)
            if (it == Teacher) {
                binding.tvTeacherInfo.visibility = View.VISIBLE
            } else binding.tvTeacherInfo.visibility = View.GONE
        }
        viewModel.gradeSections.observe(viewLifecycleOwner) {
            it?.let { response ->
                val list = response.result?.sortedBy { it.id }
                list!!.forEach { detail ->
                    viewModel.getGradeMajorsApi(
                        id = detail.id.toString(),
                        name = detail.name
                    )
                }
            }
        }
        viewModel.errorGradeSections.observe(viewLifecycleOwner) {
            // The error is reset before handling so it is not handled again, and the retry action
            // requests the sections again.
            if (it.isError) {
                hideLoading()
                viewModel.resetError()
                mainActivity?.let { activity ->
                    expHandler.checkException(mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog,
                        { getGradeSections() })

                }

            }
        }
        viewModel.gradeSectionMajor.observe(viewLifecycleOwner) {
            // Waits until every section has its majors. With 3 sections, emissions of size 1 and 2
            // are ignored and the pager is built at size 3. An empty result builds nothing.
            if (it?.size == viewModel.gradeSections.value?.result?.size) {
                if (it!!.size > 0) {
                    // create the section pager adapter
                    initSectionPagerAdapter()
                    clearMfragments()
                    // sort the list by id descending
                    val sortedGradeSectionMajors = sortGradeSectionMajors()
                    val isMultiSelectionEnabled = shouldBeMultiSelect()
                    prepareSectionAdapterFragments(
                        sortedGradeSectionMajors, isMultiSelectionEnabled
                    )
                    // Both selections are seeded from the stored home detail values after the tab
                    // fragments are created.
                    initGradeRVSingleFinalSelection()
                    initGradeRVMultiFinalSelection()
                    // Calls the function at the bottom, which copies the title property of the
                    // same name.
                    showTabs(fragmentTitleList())
                    registerViewPagerPageChangeCallback()

                    hideLoading()
                }
            }
        }
        // The retry first resets the view model values, dropping partial majors, so the size check
        // in the observer above starts fresh.
        viewModel.errorGradeSectionMajor.observe(viewLifecycleOwner) {
            if (it.isError) {
                hideLoading()
                viewModel.resetError()
                mainActivity?.let { activity ->
                    expHandler.checkException(mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog,
                        { viewModel.resetValues(); getGradeSections() })
                }
            }
        }
        // The retry reruns validate, which checks the name and selection again before
        // resubmitting.
        viewModel.errorAddProfile.observe(viewLifecycleOwner) {
            if (it.isError) {

                mainActivity?.let { activity ->
                    expHandler.checkException(mContext,
                        activity,
                        it.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog,
                        { validate() })

                }
            }
        }
    }

    private fun getGradeSections() {
        showLoading()
        viewModel.gradeSections()
    }

    /**
     * Keeps the two checkboxes mutually exclusive. It then empties the static selection in
     * GradeRecyclerViewAdapter and the view model values before loading, so nothing from the other
     * type carries over.
     */
    private fun changeUserType(item: UserType) {
        when (item) {
            Student -> {
                binding.checkBoxStudent.isChecked = true
                binding.checkBoxTeacher.isChecked = false
            }
            Teacher -> {
                binding.checkBoxTeacher.isChecked = true
                binding.checkBoxStudent.isChecked = false
            }
        }
        GradeRecyclerViewAdapter.finalSelection = null
        GradeRecyclerViewAdapter.finalMultiSelection.clear()
        viewModel.resetValues()
        getGradeSections()
    }

    private fun initSectionPagerAdapter() {
        sectionPagerAdapter = SectionsPagerAdapter(this)
    }

    private fun clearMfragments() {
        mFragments.clear()
    }

    private fun sortGradeSectionMajors(): List<TempGradeSectionMajor> {
        // Orders tabs by grade section id, highest first; ids 5, 7 and 9 give tabs 9, 7 and 5.
        return viewModel.gradeSectionMajor.value!!.sortedByDescending { it.gradeSectionId }
    }

    private fun shouldBeMultiSelect(): Boolean {
        // Teachers may pick several grades; students pick one.
        return viewModel.userType.value == Teacher
    }

    private fun prepareSectionAdapterFragments(
        sortedGradeSectionMajors: List<TempGradeSectionMajor>,
        isMultiSelectionEnabled: Boolean
    ) {

        // Reset before each rebuild so a stale index from an earlier list is not reused.
        defaultTabIndex = 0
        sortedGradeSectionMajors.forEach { item ->
            val jsonedMajors = jsonMajors(item.majors?.toList())
            val gradeSectionId = item.gradeSectionId
            val tempFragmentArgs =
                tempFragmentBundle(jsonedMajors, gradeSectionId, isMultiSelectionEnabled)
            val tempFragment = ProfileSetupTempFragment.newInstance(this, tempFragmentArgs)
            var title = ""
            // The tab title is the name of the section with the same id, or empty if none matches.
            viewModel.gradeSections.value?.result!!.forEach {
                if (it.id == item.gradeSectionId) {
                    title = it.name
                }
            }
            // Compared as strings because the stored id is a string.
            if (item.gradeSectionId.toString() == prefs.homeDetailGradeSectionId) {
                defaultTabIndex = sortedGradeSectionMajors.indexOf(item)
            }
            mFragments.add(tempFragment)
            addFragmentToSectionPagerAdapter(sortedGradeSectionMajors, item, tempFragment)
            addFragmentTitle(sortedGradeSectionMajors.indexOf(item), title)
        }
    }

    private fun jsonMajors(majors: List<MajorGrades>?): String = Gson().toJson(majors)

    private fun tempFragmentBundle(
        jsonedMajors: String, gradeSectionId: Int, isMultiSelectionEnabled: Boolean
    ): Bundle {
        val tempFragmentArgs = Bundle()
        tempFragmentArgs.apply {
            putString("MAJOR_GRADES", jsonedMajors)
            putInt("GRADE_SECTION_ID", gradeSectionId)
            putBoolean("IS_MULTI_SELECTION_ENABLED", isMultiSelectionEnabled)
        }
        return tempFragmentArgs
    }

    private fun addFragmentToSectionPagerAdapter(
        sortedGradeSectionMajors: List<TempGradeSectionMajor>,
        item: TempGradeSectionMajor,
        tempFragment: ProfileSetupTempFragment
    ) {
        sectionPagerAdapter.addFragment(
            sortedGradeSectionMajors.indexOf(item), tempFragment
        )
    }

    private val fragmentTitleList: ArrayList<String> = ArrayList()
    private fun addFragmentTitle(index: Int, string: String) {
        // The index is the item's position in the sorted list, so titles are placed in the same
        // order as the pager pages.
        fragmentTitleList.add(index, string)
    }

    private fun initGradeRVMultiFinalSelection() {
        // Inserts the stored home detail at the front, ahead of entries already in the list; each
        // stored id is parsed with toInt.
        GradeRecyclerViewAdapter.finalMultiSelection.add(
            0, GradeSectionForAddProfile(
                prefs.homeDetailGradeId.toInt(),
                prefs.homeDetailMajorId.toInt(),
                prefs.homeDetailGradeSectionId.toInt(),
                prefs.homeDetailName
            )
        )
    }

    private fun initGradeRVSingleFinalSelection() {
        GradeRecyclerViewAdapter.finalSelection = GradeSectionForAddProfile(
            prefs.homeDetailGradeId.toInt(),
            prefs.homeDetailMajorId.toInt(),
            prefs.homeDetailGradeSectionId.toInt(),
            prefs.homeDetailName
        )
    }

    private fun fragmentTitleList() = fragmentTitleList.toList()

    /**
     * The adapter is set before setCurrentItem so the pager has pages to move to.
     */
    private fun showTabs(fragmentTitleList: List<String>) {
        val tabGradeSection = binding.tabGradeSection
        val vpGradeSection = binding.vpGradeSection

        vpGradeSection.adapter = sectionPagerAdapter
        vpGradeSection.setCurrentItem(defaultTabIndex)
        vpGradeSection.requestDisallowInterceptTouchEvent(false)

        // Keeps the tab strip left to right whatever the layout direction of the locale, so tab
        // order follows the sorted order.
        tabGradeSection.layoutDirection = View.LAYOUT_DIRECTION_LTR
        setTitleForTabLayout(tabGradeSection, vpGradeSection, fragmentTitleList)

    }

    private fun setTitleForTabLayout(
        tabLayout: TabLayout,
        viewPager: ViewPager2,
        fragmentTitleList: List<String>
    ) {
        // Detaching first leaves a single mediator driving the tab layout; titles are looked up by
        // pager position.
        tabLayoutMediator?.detach()
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = fragmentTitleList[position]
        }.also { tabLayoutMediator = it }.attach()
    }

    private fun registerViewPagerPageChangeCallback() {
        pageChangeCallback?.let { binding.vpGradeSection.unregisterOnPageChangeCallback(it) }
        binding.vpGradeSection.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // For students, changing tab clears the selection in every tab, so only one grade can
            // stay chosen. Teachers keep choices across tabs.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (viewModel.userType.value == Student) {
                    mFragments.forEach {
                        it.onResetSelection()
                    }
                }
            }
        }.also { pageChangeCallback = it })
    }

    private fun validate() {
        // A name of only whitespace counts as missing and shows a warning dialog instead of
        // submitting.
        if (binding.etName.editableText == null || binding.etName.editableText!!.isBlank()) {
            mainActivity?.let {
                NotificationDialog.Builder(it).title("لطفا نام خود را وارد کنید")
                    .background(NotificationWarning).build()
            }
            return
        }
        // Submission needs either a single or a multiple selection; one is enough.
        if (GradeRecyclerViewAdapter.finalMultiSelection.isEmpty() && GradeRecyclerViewAdapter.finalSelection == null) {
            mainActivity?.let {
                NotificationDialog.Builder(it)
                    .title("لطفا پایه و رشته تحصیلی خود را مشخص کنید !")
                    .background(NotificationWarning).build()

            }
            return
        }
        showLoading()
        // request the token again if none is stored
        if (prefs.fcmToken.isNullOrBlank()) {
            fcmScope.launch {
                fcm.getFcmToken()?.let { prefs.fcmToken = it }
            }
        }
        // On success the callback hides loading, marks the user logged in, saves the entered name
        // and leaves this screen.
        viewModel.addProfile(
            binding.etName.editableText.toString(),
            object : ProfileSetupViewModel.IProfileSetup {
                override fun profileAdded() {
                    hideLoading()
                    loginStatusViewModel.changeUserLoginStatus(true)
                    prefs.fullName = binding.etName.editableText.toString()
                    onBackPressed()
                }
            })
    }


    /**
     * Resets the shared view model so a later visit starts empty, and cancels any token fetch
     * still running.
     */
    override fun onDestroyView() {
        viewModel.resetValues()
        fcmScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }
}
