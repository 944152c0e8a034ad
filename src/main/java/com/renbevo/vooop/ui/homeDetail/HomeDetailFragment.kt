/*
 * Loads grade sections when the fragment is created, then asks for the majors of each section,
 * sorted by id. It builds the tabbed pager only once it holds one major result per section. The
 * pager has one HomeDetailTempFragment per section, in descending section-id order, and each tab
 * title is taken from the section with the same id. Errors from either request go to
 * ExceptionHandler, with getGradeSections passed as the retry callback. Picking a major saves the
 * choice in prefs, notifies the activity-scoped HomeViewModel and navigates back to the home
 * screen.
 */
package com.renbevo.vooop.ui.homeDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentHomeDetailBinding
import com.renbevo.vooop.prefs
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.models.TempGradeSectionMajor
import com.renbevo.vooop.ui.home.HomeViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SectionsPagerAdapter
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeDetailFragment : BaseFragment(), HomeDetailTempOnClick {

    private val viewModel by viewModel<HomeDetailViewModel>()
    /**
     * Activity-scoped through Koin, so the same HomeViewModel instance is reached by other
     * fragments of this activity.
     */
    private val homeViewModel by sharedViewModel<HomeViewModel>()

    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val expHandler = ExceptionHandler()
    private var _binding: FragmentHomeDetailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var sectionPagerAdapter: SectionsPagerAdapter

    /**
     * Kept parallel to the adapter pages: the title at index i labels page i.
     */
    private val fragmentTitleList: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again each time the view is recreated; results arrive through the LiveData observed
        // in setupObservers.
        getGradeSections()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivity()?.let { SystemUiNoNav.drawUi(it) }
        setupObservers()
    }

    private fun getGradeSections() {
        showLoading()
        viewModel.getGradeSectionsApi()
    }

    private fun setupObservers() {
        // Fires one majors request per section, and the gradeSectionMajor observer waits for that
        // many results before building the pager.
        viewModel.gradeSections.observe(viewLifecycleOwner) { response ->
            response.result?.sortedBy {
                it.id
            }?.forEach { gradeSection ->
                viewModel.getGradeMajorsApi(gradeSection.id.toString(), gradeSection.name)
            }
        }

        viewModel.errorGradeSections.observe(viewLifecycleOwner) { error ->
            if (error.isError) {
                viewModel.resetError()
                getActivity()?.let { activity ->
                    expHandler.checkException(ctx!!, activity, error.throwable!!, progressDialog, connectionErrorDialog, serverErrorDialog) { getGradeSections() }
                }
            }
        }

        viewModel.gradeSectionMajor.observe(viewLifecycleOwner) { sectionMajors ->
            if (sectionMajors != null) {
                // With three sections, the pager is built only when the list reaches three
                // entries. An empty list never builds it, so the loading dialog stays up.
                if (sectionMajors.size == viewModel.gradeSections.value?.result?.size && sectionMajors.isNotEmpty()) {
                    initSectionPagerAdapter()
                    prepareSectionAdapterFragments(sortGradeSectionMajors())

                    // titleList ordering is important. keep it under prepareSectionAdapterFragments
                    showTabs(fragmentTitleList())
                    hideLoading()
                }
            }
        }

        viewModel.errorGradeSectionMajor.observe(viewLifecycleOwner) { error ->
            if (error.isError) {
                hideLoading()
                viewModel.resetError()
                getActivity()?.let { activity ->
                    expHandler.checkException(ctx!!, activity, error.throwable!!, progressDialog, connectionErrorDialog, serverErrorDialog) { getGradeSections() }
                }
            }
        }
    }

    private fun initSectionPagerAdapter() {
        sectionPagerAdapter = SectionsPagerAdapter(this)
    }

    private fun sortGradeSectionMajors(): List<TempGradeSectionMajor> {
        // Descending order puts the highest section id first, e.g. ids 1, 2, 3 become pages 3, 2,
        // 1.
        return viewModel.gradeSectionMajor.value?.sortedByDescending {
            it.gradeSectionId
        } as List<TempGradeSectionMajor>
    }

    private fun prepareSectionAdapterFragments(sortedGradeSectionMajors: List<TempGradeSectionMajor>) {
        sortedGradeSectionMajors.forEach { sectionMajor ->
            val jsonedMajors = jsonMajors(sectionMajor.majors?.toList())
            val fragmentBundle = tempFragmentBundle(jsonedMajors, sectionMajor.gradeSectionId)
            val fragment = HomeDetailTempFragment.newInstance(this, fragmentBundle)
            var gradeSectionTitle = ""


            // Linear scan for the matching section name; if no section matches, the tab title
            // stays an empty string.
            viewModel.gradeSections.value?.result!!.forEach {
                if (it.id == sectionMajor.gradeSectionId) {
                    gradeSectionTitle = it.name
                }
            }
            // The page and its title are inserted at the same index, so tabs line up with pages;
            // iterating in sorted order keeps each index no greater than the current list size.
            addFragmentToSectionPagerAdapter(sortedGradeSectionMajors, sectionMajor, fragment)
            addFragmentTitle(sortedGradeSectionMajors.indexOf(sectionMajor), gradeSectionTitle)
        }
    }

    private fun jsonMajors(majors: List<MajorGrades>?): String {
        return Gson().toJson(majors)
    }

    private fun tempFragmentBundle(jsonedMajors: String, gradeSectionId: Int): Bundle {
        return Bundle().apply {
            putString("MAJOR_GRADES", jsonedMajors)
            putInt("GRADE_SECTION_ID", gradeSectionId)

        }
    }

    private fun addFragmentToSectionPagerAdapter(sortedGradeSectionMajors: List<TempGradeSectionMajor>, sectionMajor: TempGradeSectionMajor, fragment: HomeDetailTempFragment) {
        sectionPagerAdapter.addFragment(sortedGradeSectionMajors.indexOf(sectionMajor), fragment)
    }

    private fun addFragmentTitle(index: Int, title: String) {
        // List.add(index, ...) throws if index exceeds the current size, so calls must come in
        // ascending index order as the loop above provides.
        fragmentTitleList.add(index, title)
    }

    private fun fragmentTitleList() = fragmentTitleList.toList()

    private fun showTabs(fragmentTitleList: List<String>) {
        val tabLayout = binding.tabGradeSection
        val viewPager = binding.vpGradeSection
        viewPager.adapter = sectionPagerAdapter
        // ViewPager2 clamps the item to the last page, so with three sections 4 becomes 2 and the
        // pager opens on the lowest section id.
        viewPager.currentItem = viewModel.gradeSectionMajor.value!!.size + 1
        viewPager.requestDisallowInterceptTouchEvent(false)
        // Forcing left-to-right keeps tab order matching page order under right-to-left locales.
        tabLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        setTitleForTabLayout(tabLayout, viewPager, fragmentTitleList)
    }

    private fun setTitleForTabLayout(
        tabLayout: TabLayout,
        viewPager: ViewPager2,
        fragmentTitleList: List<String>
    ) {
        // attach() creates one tab per adapter page and labels it from the title at the same
        // position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = fragmentTitleList[position]
        }.attach()
    }

    /**
     * Prefs are written before gradeMajorChanged and navigation, so the home screen sees the new
     * selection when it reads them.
     */
    override fun onGradeMajorClick(gradeSectionId: Int, majorItem: MajorGrades, gradeItem: MajorGrades) {
        viewModel.changeGradeLog("None")
        prefs.homeDetailSelected = true
        prefs.homeDetailGradeSectionId = gradeSectionId.toString()
        prefs.homeDetailMajorId = majorItem.id.toString()
        prefs.homeDetailGradeId = gradeItem.id.toString()
        prefs.homeDetailName = "${gradeItem.name} ${majorItem.name}"
        homeViewModel.gradeMajorChanged()
        navigate(HomeDetailFragmentDirections.actionHomeDetailFragmentToHomeFragment())
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on in the back stack.
        _binding = null
        super.onDestroyView()
    }
}
