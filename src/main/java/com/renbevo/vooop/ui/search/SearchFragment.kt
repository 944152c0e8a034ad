/*
 * Implements a search screen that turns typed text into delayed view-model searches and switches
 * among four panels: saved history, a category list, a tabbed results pager and a no-data message.
 * onCreate wires everything before any view is returned, which works because the binding is
 * inflated lazily from layoutInflater. Observers on the view model's category list, content list,
 * error and tab counts then decide which panel shows. Panel visibility is the shared state that
 * back presses read to step from pager to categories to history before leaving. The view model's
 * oldQuery is saved in onDestroyView, so a later text change equal to it starts no search.
 */
package com.renbevo.vooop.ui.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentSearchBinding
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.search.adapter.ISearchPagerAdapter
import com.renbevo.vooop.ui.search.adapter.SearchCategoryAdapter
import com.renbevo.vooop.ui.search.adapter.SearchCategoryClickListener
import com.renbevo.vooop.ui.search.adapter.SearchHistoryAdapter
import com.renbevo.vooop.ui.search.adapter.SearchPagerAdapter
import com.renbevo.vooop.utils.HomeServiceType
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.animate
import com.renbevo.vooop.utils.hideKeyboard
import com.renbevo.vooop.utils.isNotNullOrEmpty
import com.renbevo.vooop.utils.printD
import com.renbevo.vooop.utils.showKeyboard
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.renbevo.vooop.utils.SEARCH_DELAY_TIMEOUT

class SearchFragment : BaseFragment() {

    private val args: SearchFragmentArgs by navArgs()
    private val viewModel: SearchViewModel by viewModel()
    /**
     * Created once per fragment instance rather than per view, so the same views come back after
     * the view is destroyed and recreated.
     */
    private val binding by lazy { FragmentSearchBinding.inflate(layoutInflater) }
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    private var selectedCategoryId: Int? = null
    private lateinit var searchCategoryAdapter: SearchCategoryAdapter
    private lateinit var searchPagerAdapter: SearchPagerAdapter
    /**
     * Used by the back handler as a fallback when none of the three panels is visible.
     */
    private var lastVisibleView: LastSearchView = HistoryView
    /**
     * These three badge counts are set by the tabsContentCount observer, but initViewPager
     * overwrites them from categoryList whenever that list has a value.
     */
    private var examCount = 0
    private var docCount = 0
    private var mediaCount = 0
    /**
     * Holds the pending delayed search; it is cancelled on every text change, so only the last
     * change within SEARCH_DELAY_TIMEOUT reaches the view model.
     */
    private var job: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity?.let { SystemUiNoNav.drawUi(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initProcess runs first so the adapters exist before observers can submit lists to them.
        initProcess()
        setupClickEvents()
        setupObservers()
        handleBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    private fun initProcess() {
        searchHint()
        initSearchHistoryRecycler()
        initSearchCategoryRecycler()
        showHistoryRecyclerView()
        animateViews()
        // The 600 ms delay lets the 500 ms field scale animation finish before the keyboard opens.
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard(binding.etSearchField)
        }, 600)
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.ivClearSearch.setOnClickListener {
            binding.etSearchField.editableText.clear()
        }

        binding.etSearchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Cancelling before classifying means that clearing or shortening the text also
                // drops a search that is still waiting.
                job?.cancel()
                val query = "%s".format(text).trim()
                // Three cases: blank text shows history with the clear button hidden; one or two
                // characters show history with the button visible; three or more characters, when
                // different from oldQuery, start a search. For example, "ab" stays on history and
                // "abc" schedules a search. Three or more characters equal to oldQuery do nothing
                // beyond the cancel.
                when {
                    query.isBlank() -> {
                        hideNoData()
                        hideViewPager()
                        hideCategoryRecyclerView()
                        hideClearSearchButton()
                        showHistoryRecyclerView()
                    }
                    query.length < 3 && !query.isBlank() -> {
                        hideNoData()
                        hideCategoryRecyclerView()
                        hideViewPager()
                        showClearSearchButton()
                        showHistoryRecyclerView()
                    }

                    query.length > 2 && oldQuery() != currentQuery() -> {
                        showClearSearchButton()
                        hideHistoryRecyclerView()
                        // Debounced search: restart the delayed job on every change
                        if (args.searchArgs.appService == null) {
                            job?.cancel("cancelled by user")
                            // Each search gets its own MainScope. If a newer change cancels this
                            // job during delay, the resulting CancellationException is caught and
                            // printed.
                            job = MainScope().launch {
                                try {
                                    ensureActive()
                                    delay(SEARCH_DELAY_TIMEOUT)
                                    viewModel.search(query, args.searchArgs)
                                    // Cancels this one-off scope once the search has been
                                    // requested.
                                    cancel("cancelled by end of scope")
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            job?.cancel("cancelled by user")
                            job = MainScope().launch {
                                try {
                                    ensureActive()
                                    delay(SEARCH_DELAY_TIMEOUT)
                                    // Stored in the companion, so the value is shared by every
                                    // instance and outlives this fragment.
                                    keyword = query
                                    viewModel.search(query, args.searchArgs)
                                    cancel("cancelled by end of scope")
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        })

        // The search key or Enter only saves the trimmed text to history and rebuilds the history
        // list. The search itself comes from the text watcher.
        binding.etSearchField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                this@SearchFragment.hideKeyboard()
                addQueryToSearchHistory(v.text.toString())
                initSearchHistoryRecycler()
                true
            } else {
                false
            }
        }
    }

    private fun setupObservers() {
        // A non-empty list replaces every other panel with the category list. A fresh adapter is
        // built because showHistoryRecyclerView detaches the old one.
        viewModel.categoryList.observe(this, { list ->
            hideLoading()
            list?.let {
                if (list.isEmpty()) {
                    showNoData()
                } else {
                    hideNoData()
                    hideViewPager()
                    hideHistoryRecyclerView()
                    initSearchCategoryRecycler()
                    showCategoryRecyclerView()
                    searchCategoryAdapter.submitList(list)
                }
            }
        })
        // Content results are used here only to detect an empty result and show the no-data
        // message.
        viewModel.contentList.observe(this, {
            it?.let {
                hideLoading()
                if (it.isEmpty())
                    showNoData()
            }
        })
        viewModel.searchError.observe(this, {
            hideLoading()
            handleSearchError(it)
        })
        // Rebuilds the pager with fresh badge counts on each emission.
        viewModel.tabsContentCount.observe(this, {
            mediaCount = it.mediaCount
            examCount = it.examCount
            docCount = it.docCont
            initViewPager()
            showViewPager()
        })
    }

    /**
     * The pager is not hidden here, so callers that need that hide it themselves.
     */
    private fun showNoData() {
        binding.tvNoData.visibility = View.VISIBLE
        hideCategoryRecyclerView()
        hideHistoryRecyclerView()
    }

    private fun hideNoData() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        binding.tvNoData.visibility = View.INVISIBLE
    }

    private fun searchHint() {
        // bookId takes priority; the grade-level hint applies only without a book but with an app
        // service.
        binding.etSearchField.hint = when {
            args.searchArgs.bookId.isNotNullOrEmpty() -> {
                "جستجو در این کتاب"
            }
            args.searchArgs.bookId.isNullOrBlank() && args.searchArgs.appService != null -> {
                "جستجو در این پایه"
            }
            else -> {
                "جستجو"
            }
        }
    }

    private fun animateViews() {
        // Scales X from 0 to 1 while Y stays at 1, pivoting on the left edge and the bottom, so
        // the field grows sideways from its start.
        val scaleInAnimation = ScaleAnimation(
            0f, 1f,
            1f, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        scaleInAnimation.duration = 500
        binding.outlinedTextField.startAnimation(scaleInAnimation)
    }

    private fun showClearSearchButton() {
        binding.ivClearSearch.visibility = View.VISIBLE
    }

    private fun hideClearSearchButton() {
        // Resetting oldQuery means that retyping the same text after clearing searches again.
        resetOldQuery()
        binding.ivClearSearch.visibility = View.INVISIBLE
    }

    private fun hideHistoryRecyclerView() {
        binding.rvHistory.visibility = View.INVISIBLE
    }

    private fun showHistoryRecyclerView() {
        // Showing history detaches the pager and category adapters and removes the tabs, so both
        // are rebuilt on the next result.
        clearSearchViews()
        hideNoData()
        lastVisibleView = HistoryView
        binding.rvHistory.visibility = View.VISIBLE
    }

    private fun clearSearchViews() {
        binding.apply {
            vpSearch.adapter = null
            tabSearch.removeAllTabs()
            rvCategory.adapter = null
        }
    }

    private fun showCategoryRecyclerView() {
        lastVisibleView = CategoryView
        binding.rvCategory.visibility = View.VISIBLE
    }

    private fun hideCategoryRecyclerView() {
        binding.rvCategory.visibility = View.INVISIBLE
    }

    private fun showViewPager() {
        binding.apply {
            tabSearch.visibility = View.VISIBLE
            vpSearch.visibility = View.VISIBLE
            tabSearch.animate(R.anim.fade_in)
        }
    }

    private fun hideViewPager() {
        binding.apply {
            vpSearch.visibility = View.INVISIBLE
            tabSearch.visibility = View.INVISIBLE
            tabSearch.animate(R.anim.fade_out)
        }
    }

    private fun initSearchHistoryRecycler() {
        // With empty history the previous adapter, if any, stays attached.
        val searchHistory = prefs.searchHistory
        if (searchHistory.isNotEmpty()) {
            searchHistoryAdapter =
                SearchHistoryAdapter(searchHistory) { newQuery ->
                    resetOldQuery()
                    addQueryToSearchHistory(newQuery)
                    setEditTextNewText(newQuery)
                    hideHistoryRecyclerView()
                }
            binding.rvHistory.adapter = searchHistoryAdapter
        }
    }

    private fun initSearchCategoryRecycler() {
        // The chosen category id later selects the starting tab in initViewPager.
        searchCategoryAdapter = SearchCategoryAdapter(SearchCategoryClickListener {
            selectedCategoryId = it.category
            hideNoData()
            hideCategoryRecyclerView()
            hideHistoryRecyclerView()
            initViewPager()
            showViewPager()
        })
        binding.rvCategory.adapter = searchCategoryAdapter
    }

    private fun initViewPager() {
        binding.apply {
            viewModel.categoryList.value?.apply {
                // Category ids map to tabs differently: category 0 is media (tab 2), 1 is document
                // (tab 0) and 2 is exam (tab 1).
                mediaCount = firstOrNull { it.category == 0 }?.count ?: 0
                examCount = firstOrNull { it.category == 2 }?.count ?: 0
                docCount = firstOrNull { it.category == 1 }?.count ?: 0
            }
            // Disabling state saving stops a rebuilt pager from restoring the previous adapter's
            // page state.
            vpSearch.isSaveEnabled = false
            searchPagerAdapter = SearchPagerAdapter(
                this@SearchFragment,
                searchMediaBundle(),
                object : ISearchPagerAdapter {
                    override fun onContentClick() {
                        printD("initViewPager onContentClick")
                    }
                }
            ).also {
                it.addFragments()
            }

            vpSearch.adapter = searchPagerAdapter
            // Tab titles by position: 0 is booklet, 1 is exam and 2 is educational content,
            // matching the badge order below.
            TabLayoutMediator(tabSearch, vpSearch) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = "جزوه"
                    }
                    1 -> {
                        tab.text = "آزمون"
                    }
                    2 -> {
                        tab.text = "محتواهای آموزشی"
                    }
                }
            }.attach()
            // Badges are set after attach() because the tabs exist only once the mediator has
            // attached.
            tabLayoutBadgeCount(tabSearch, 0, docCount)
            tabLayoutBadgeCount(tabSearch, 1, examCount)
            tabLayoutBadgeCount(tabSearch, 2, mediaCount)

            // An app service fixes the tab: Media opens tab 2 and Exam tab 1. Otherwise the
            // clicked category picks it; for example, category 1 opens tab 0. A null category
            // leaves the pager on its default page.
            when (args.searchArgs.appService) {
                HomeServiceType.Media -> {
                    vpSearch.setCurrentItem(2, false)
                }
                HomeServiceType.Exam -> {
                    vpSearch.setCurrentItem(1, false)
                }
                else -> {
                    when (selectedCategoryId) {
                        0 -> vpSearch.setCurrentItem(2, false)
                        1 -> vpSearch.setCurrentItem(0, false)
                        2 -> vpSearch.setCurrentItem(1, false)
                    }
                }
            }
        }
    }

    private fun tabLayoutBadgeCount(tabSearch: TabLayout, tabNumber: Int, contentCount: Int) {
        // Returns without a badge when the tab index does not exist.
        with(tabSearch.getTabAt(tabNumber)?.orCreateBadge ?: return) {
            backgroundColor =
                ContextCompat.getColor(ctx!!, R.color.intro2)
            badgeGravity = BadgeDrawable.TOP_START
            horizontalOffset = -20
            verticalOffset = 10
            number = contentCount
        }
    }

    /**
     * Passed to the pager's pages. appService is stored by enum name, or null when absent.
     */
    private fun searchMediaBundle() = Bundle().apply {
        putString("scene", args.searchArgs.scene)
        putString("bookId", args.searchArgs.bookId)
        putString("appService", args.searchArgs.appService?.name)
    }

    private fun handleBackPressed() {
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        mainActivity?.onBackPressedDispatcher?.addCallback(this) {
            handleFirstBackPress()
        }
    }

    private fun handleFirstBackPress() {
        // Checked in order: from history the screen closes; from categories it returns to history;
        // from the pager it returns to categories only in the no-app-service mode, otherwise to
        // history. If nothing is visible, as after a no-data result, the last recorded panel is
        // restored.
        when {
            binding.rvHistory.visibility == View.VISIBLE -> {
                hideKeyboard()
                popBackStack()
            }
            binding.rvCategory.visibility == View.VISIBLE -> {
                hideCategoryRecyclerView()
                showHistoryRecyclerView()
            }
            binding.vpSearch.visibility == View.VISIBLE -> {
                hideViewPager()
                if (args.searchArgs.appService == null) {
                    showCategoryRecyclerView()
                } else {
                    showHistoryRecyclerView()
                }
            }
            else -> {
                when (lastVisibleView) {
                    is HistoryView -> showHistoryRecyclerView()
                    is CategoryView -> showCategoryRecyclerView()
                }
            }
        }
    }

    /**
     * Both sides are trimmed so that whitespace-only differences never start a new search.
     */
    private fun oldQuery() = viewModel.oldQuery.trim()

    private fun currentQuery() = binding.etSearchField.text.toString().trim()

    private fun resetOldQuery() {
        viewModel.oldQuery = ""
    }

    /**
     * Stored trimmed so history entries match the trimmed queries that are searched.
     */
    private fun addQueryToSearchHistory(newQuery: String) {
        viewModel.addToSearchHistory(newQuery.trim())
    }

    private fun setEditTextNewText(newQuery: String) {
        binding.apply {
            etSearchField.setText(newQuery)
            // Puts the caret at the end of the inserted text.
            etSearchField.setSelection(etSearchField.text.length)
        }
    }

    private fun handleSearchError(errorState: ErrorState?) {

    }

    override fun onDestroyView() {
        // Saved before super so that returning with unchanged text does not repeat the search.
        viewModel.oldQuery = currentQuery()
        super.onDestroyView()
    }

    companion object {
        var keyword = ""
    }
}
