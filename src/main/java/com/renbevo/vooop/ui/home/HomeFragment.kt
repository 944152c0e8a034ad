/*
 * Runs the home screen: a greeting, an auto-advancing banner slider, books for the grade and major
 * saved in prefs, a paged horizontal list of server bookmarks, and service buttons that navigate
 * or open a browser. onViewCreated runs the setup steps in a fixed order. HomeObservers watches
 * the view models and calls back through the HomeObserverListener overrides, which hand off to
 * private methods here. The fragment keeps three pieces of state across calls: the paging fields
 * shared by the bookmark scroll listener, the timerThread and sliderThreadActive pair, and
 * _binding, which is only usable between onCreateView and onDestroyView.
 */
package com.renbevo.vooop.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentHomeBinding
import com.renbevo.vooop.models.Book
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.models.DBMyBook
import com.renbevo.vooop.models.SliderListDetail
import com.renbevo.vooop.models.SliderListResponse
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.book.BookViewModel
import com.renbevo.vooop.ui.bookmark.book.BookmarkedBooksRecyclerViewAdapter
import com.renbevo.vooop.ui.gift.GiftFragmentDirections
import com.renbevo.vooop.ui.home.observer.HomeObserverListener
import com.renbevo.vooop.ui.home.observer.HomeObservers
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.ScreenSize
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.checkDirectory
import com.renbevo.vooop.utils.printD
import com.renbevo.vooop.utils.screenSize
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the two adapter click listeners and HomeObserverListener, so both adapters and
 * HomeObservers call back into this fragment instead of holding their own navigation logic.
 */
class HomeFragment : BaseFragment(),
    ReadingInProgressRecyclerViewAdapter.OnRecyclerListener,
    BookmarkedBooksRecyclerViewAdapter.OnRecyclerListener,
    HomeObserverListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView, since it
     * force-unwraps _binding; the slider timer callback reads it too.
     */
    private val binding get() = _binding!!

    /**
     * Each call to runSliderThread creates a new Timer; onStop and onDetach cancel it.
     */
    private var timerThread: Timer? = null
    /**
     * Guards against a second timer. It becomes true only after scheduling succeeds and goes back
     * to false whenever the timer is cancelled.
     */
    private var sliderThreadActive: Boolean = false

    /**
     * The view models are scoped to the activity by Koin's sharedViewModel, so their data such as
     * homeViewModel.bookList outlives this fragment's view; checkCaching depends on that.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()
    private val bookViewModel: BookViewModel by sharedViewModel()
    private val homeViewModel: HomeViewModel by sharedViewModel()

    private lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>
    //Server Bookmark
    private var isLastPage = false
    /**
     * Set true while a next-page request is in flight, so the scroll listener does not ask again;
     * moreBookmarkBooks clears it.
     */
    private var isLoading = false
    private var PAGE_START = 1
    /**
     * Comes from the first bookmark response and is the upper bound checked in loadNextPage.
     */
    private var TOTAL_PAGES = 0
    private var currentPage = 1
    private lateinit var bookmarkedBooksRVAdapter: BookmarkedBooksRecyclerViewAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Makes the permission check run on the first onResume of this fragment instance only.
     */
    private var shouldCheckForNotificationPermission = true
    private val notificationPermissionHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity?.let { SystemUiDefault.drawUi(it) }
        // registerForActivityResult must be called before the fragment reaches STARTED; onAttach
        // is early enough.
        registerForPostNotificationsPermission()
    }

    private fun registerForPostNotificationsPermission() {
        // The permission result is not used.
        notificationsPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated.
        requireContext().checkDirectory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared each time the home view is built.
        MainActivity.isLoggedOut = false

        checkFCMToken()
        initProcess()
        // The adapters get their layout managers before the observers are set up, so arriving data
        // has a configured RecyclerView. checkCaching runs last and decides whether a full fetch
        // is needed.
        initAdapters()
        setupHomeObservers()
        setUpOnClickListeners()
        checkBookmark()
        checkLoginStatus()
        checkCaching()
    }

    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (::notificationsPermissionLauncher.isInitialized) {
                // The request is launched 7000 ms after the first onResume, and only on API 33 and
                // above, where POST_NOTIFICATIONS is a runtime permission. onDestroy drops a
                // request still pending, as the launcher is unregistered then.
                notificationPermissionHandler.postDelayed({
                    notificationsPermissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )

                }, 7000)
            }
        }
    }

    private fun checkFCMToken() {
        // checkAuthorizeToken returns a nullable Boolean; comparing with true treats null the same
        // as false.
        if (EncAndHash.checkAuthorizeToken() == true) {
            homeViewModel.checkFCMToken()
        }
    }

    private fun initProcess() {
        if (EncAndHash.checkAuthorizeToken() == true) {
            homeViewModel.dynamicButtons()
        }
    }

    private fun initAdapters() {
        binding.apply {
            rvHomeBookListH.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvHomeBookmarkedList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // An authorized user sees their full name from prefs; anyone else sees the
            // welcome_client resource. The ctx!! in that branch throws if ctx is null.
            tvWelcome.text = if (EncAndHash.checkAuthorizeToken() == true) {
                "سلام  ${prefs.fullName}"
            } else {
                ctx!!.getText(R.string.welcome_client)
            }
            tvHomeDetailName.text = prefs.homeDetailName
            tvBookListParent.text = "کتاب های ${prefs.homeDetailName}"
        }
    }

    private fun setupHomeObservers() {
        // If mainActivity is null, the return skips observer setup entirely. isAdded is passed as
        // the value it has at this moment and is not re-read later.
        HomeObservers(
            lifecycle = lifecycle,
            activity = mainActivity ?: return,
            context = requireContext(),
            binding = binding,
            viewLifecycleOwner = viewLifecycleOwner,
            homeViewModel = homeViewModel,
            bookViewModel = bookViewModel,
            sharedViewModel = sharedViewModel,
            listener = this,
            isAdded = isAdded,
            hideLoading = { hideLoading() }
        ).observe()
    }

    override fun onInitApis() { initApis() }
    override fun onSetupSliderAdapter(sliderList: SliderListResponse?) { setupSliderAdapter(sliderList) }
    override fun onCheckBookmarkedBooks() { checkBookmarkedBooks() }
    override fun onCheckLoginStatus() { checkLoginStatus() }
    override fun onInitBookmarkedBooks(bookmarkBooks: BookmarkBooks.Result) { initBookmarkedBooks(bookmarkBooks) }
    override fun onMoreBookmarkBooks(bookmarkBooks: BookmarkBooks.Result) { moreBookmarkBooks(bookmarkBooks) }
    /**
     * position indexes bookList directly, so it must lie inside the list.
     */
    override fun onGradeMajorBooksItemClick(bookList: List<Book>, position: Int, type: String) {
        navigate(
            HomeFragmentDirections.actionHomeFragmentToBookFragment(
                bookId = bookList[position].id.toString(),
                parentName = prefs.homeDetailName,
                homeService = null
            )
        )
    }
    /**
     * Reloads books for the grade and major currently in prefs, then tells the view model that the
     * selection changed.
     */
    override fun onShouldRetrieveBooks() {
        homeBooks()
        homeViewModel.gradeMajorChanged()
    }

    private fun logSliderClick() { homeViewModel.logSliderClick() }

    private fun serviceClickLog(serviceType: String) { homeViewModel.serviceClickLog(serviceType) }


    //Server Bookmark
    private fun moreBookmarkBooks(it: BookmarkBooks.Result) {
        // The loading footer added by loadNextPage is removed before the new page is appended, so
        // it does not stay in the middle of the list. Clearing isLoading then lets the scroll
        // listener fetch again.
        bookmarkedBooksRVAdapter.removeLoadingFooter()
        isLoading = false
        bookmarkedBooksRVAdapter.addAll(it.books)
    }

    /**
     * Every first-page response builds a fresh adapter and layout manager and resets paging to
     * page 1.
     */
    private fun initBookmarkedBooks(it: BookmarkBooks.Result) {
        isLoading = false
        isLastPage = false
        currentPage = 1
        // Example: with totalPages 3, scrolling requests pages 2 and 3. When currentPage reaches
        // 4, loadNextPage sends no request.
        TOTAL_PAGES = it.totalPages

        bookmarkedBooksRVAdapter =
            BookmarkedBooksRecyclerViewAdapter(this, comingFromHome = true)
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding.rvHomeBookmarkedList.apply {
            adapter = bookmarkedBooksRVAdapter
            this.itemAnimator = DefaultItemAnimator()
            this.setHasFixedSize(true)
            // Inside apply, a bare layoutManager would mean the RecyclerView's own property, so
            // the qualifier picks the fragment field that the scroll listener also uses.
            layoutManager = this@HomeFragment.layoutManager
            addOnScrollListener(object : PaginationScrollListener(this@HomeFragment.layoutManager) {
                override fun loadMoreItems() {
                    // isLoading is set before the request is made, so further scrolling does not
                    // fire duplicate loads for the same page.
                    isLoading = true
                    currentPage++
                    loadNextPage(currentPage)
                }

                override fun getTotalPageCount(): Int {
                    return TOTAL_PAGES
                }

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }
            })
        }
        loadFirstPage(it)
    }

    private fun loadFirstPage(it: BookmarkBooks.Result) {
        // A null or empty first page hides the bookmark section.
        if (it.books.isNullOrEmpty()) {
            binding.homeBookmarkedListContainer.visibility = View.GONE
        } else {
            // Clearing first replaces whatever the adapter held with the first page.
            bookmarkedBooksRVAdapter.clear()
            bookmarkedBooksRVAdapter.addAll(it.books)
            binding.homeBookmarkedListContainer.visibility = View.VISIBLE
        }
    }

    private fun loadNextPage(currentPage: Int) {
        // Pages past TOTAL_PAGES are ignored, so no footer is added and no request is made.
        if (currentPage <= TOTAL_PAGES) {
            bookmarkedBooksRVAdapter.addLoadingFooter()
            bookViewModel.moreBookmarkedBooks(currentPage)
        }
    }


    private fun setUpOnClickListeners() {
        binding.apply {
            btnSearch.setOnClickListener { search() }
            btnChangeHomeDetail.setOnClickListener {
                navigate(HomeFragmentDirections.actionGlobalHomeDetailFragment())
            }
            btnLoginRegister.setOnClickListener {
                navigate(LoginFragmentDirections.actionGlobalLoginFragment())
            }
            btnGiftShop.setOnClickListener { navigate(GiftFragmentDirections.actionGlobalGiftFragment()) }
            goMedia.setOnClickListener {
                // Each service button stores its label in prefs.reachFLowPost and logs the click
                // before opening the book list with that label as homeService. The label string is
                // the same in all three places.
                prefs.reachFLowPost = "Media"
                serviceClickLog("Media")
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                        gradeId = prefs.homeDetailGradeId,
                        majorId = prefs.homeDetailMajorId,
                        parentName = prefs.homeDetailName,
                        homeService = "Media"
                    )
                )
            }
            goQa.setOnClickListener {
                prefs.reachFLowPost = "QA"
                serviceClickLog("QA")
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                        gradeId = prefs.homeDetailGradeId,
                        majorId = prefs.homeDetailMajorId,
                        parentName = prefs.homeDetailName,
                        homeService = "QA"
                    )
                )
            }
            goExam.setOnClickListener {
                prefs.reachFLowPost = "Exam"
                serviceClickLog("Exam")
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                        gradeId = prefs.homeDetailGradeId,
                        majorId = prefs.homeDetailMajorId,
                        parentName = prefs.homeDetailName,
                        homeService = "Exam"
                    )
                )
            }
            makeExam.setOnClickListener {
                prefs.reachFLowPost = "MakeExam"
                serviceClickLog("MakeExam")
                val direction = HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                    gradeId = prefs.homeDetailGradeId,
                    majorId = prefs.homeDetailMajorId,
                    parentName = prefs.homeDetailName,
                    homeService = "MakeExam"
                )
                // Of the buttons here, only this one routes its navigation through viewSafeZone.
                viewSafeZone { navigate(direction) }
            }
            goEbook.setOnClickListener {
                prefs.reachFLowPost = "EBook"
                serviceClickLog("EBook")
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                        gradeId = prefs.homeDetailGradeId,
                        majorId = prefs.homeDetailMajorId,
                        parentName = prefs.homeDetailName,
                        homeService = "EBook"
                    )
                )
            }
            // goAr is nullable in the binding, so when the current layout lacks that view, no
            // listener is set.
            goAr?.setOnClickListener {
                prefs.reachFLowPost = "AR"
                serviceClickLog("AR")
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                        gradeId = prefs.homeDetailGradeId,
                        majorId = prefs.homeDetailMajorId,
                        parentName = prefs.homeDetailName,
                        homeService = "AR"
                    )
                )
            }
            goTeacherSite.setOnClickListener {
                // The token is appended as query parameter p by Uri.Builder, which encodes it; the
                // result is opened with ACTION_VIEW.
                val url = homeViewModel.url()
                val token = homeViewModel.token()
                printD("url: $url")
                val fullUrl: String = Uri
                    .parse(url)
                    .buildUpon()
                    .appendQueryParameter("p", token).build().toString()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
            }
            btnBookListAll.setOnClickListener {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToBookListFragment(
                        gradeId = prefs.homeDetailGradeId,
                        majorId = prefs.homeDetailMajorId,
                        parentName = prefs.homeDetailName,
                        homeService = null
                    )
                )
            }

            //Server Bookmark
            btnBookmarkedListAll.setOnClickListener { navigate(HomeFragmentDirections.actionHomeFragmentToBookmarkedListFragment()) }
        }
    }

    private fun checkLoginStatus() {
        // isValid is true when the token is null or blank, meaning there is no login, so the login
        // button is shown and the gift shop hidden.
        val isValid = prefs.token.isNullOrBlank()
        if (isValid) {
            binding.btnLoginRegister.visibility = View.VISIBLE
            binding.btnGiftShop.visibility = View.GONE
        } else {
            // With a token, user points are fetched and the login button hidden; the gift shop's
            // visibility is left unchanged here.
            sharedViewModel.userPoints()
            binding.btnLoginRegister.visibility = View.GONE
        }
    }

    private fun checkCaching() {
        // A null bookList means nothing has been fetched yet in this activity's view model, so
        // everything is loaded. Otherwise the cached data is shown by revealing the container.
        if (homeViewModel.bookList.value == null) initApis()
        else binding.homeContainer.visibility = View.VISIBLE
    }

    private fun checkBookmark() {
        // The when covers the nullable result: false and null both hide the bookmark section.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> { checkBookmarkedBooks() }
            false -> { binding.homeBookmarkedListContainer.visibility = View.GONE }
            else -> { binding.homeBookmarkedListContainer.visibility = View.GONE }
        }
    }

    /**
     * Always starts from the first page, passed as the string "1"; later pages come from
     * loadNextPage.
     */
    private fun checkBookmarkedBooks() { bookViewModel.bookmarkedBooks("1") }

    private fun initApis() {
        // The loading shown here is hidden through the hideLoading lambda given to HomeObservers.
        showLoading()
        checkForUpdate()
        sliderList()
        homeBooks()
    }

    private fun checkForUpdate() { homeViewModel.checkForUpdate() }

    private fun sliderList() { homeViewModel.sliderList() }

    private fun setupSliderAdapter(response: SliderListResponse?) {
        val sliderList: ArrayList<SliderListDetail>? = response?.result
        // There are three cases. A non-empty result fills the slider. A response with a null or
        // empty result hides the banner. A null response changes nothing.
        if (response != null && !sliderList.isNullOrEmpty()) {
            // Stored on MainActivity so the timer task can read the banner count when it wraps
            // around.
            MainActivity.banners = sliderList
            binding.vpBanner.adapter = mainActivity?.let {
                HomeSliderAdapter(it,
                    requireContext(),
                    this,
                    sliderList,
                    sliderClickCallback = object : HomeSliderAdapter.SliderClickCallback {
                        override fun onSliderClick() { logSliderClick() }
                    })
            }
            binding.indicatorBanner.setupWithViewPager(binding.vpBanner, true)
            // Both branches set the same margin of 5.
            when (screenSize) {
                ScreenSize.medium -> {
                    binding.vpBanner.pageMargin = 5
                }
                else -> {
                    binding.vpBanner.pageMargin = 5
                }
            }
            // Starts in the middle; for example, 5 banners start at index 2.
            binding.vpBanner.currentItem = sliderList.size / 2
            if (!sliderThreadActive) runSliderThread()
        } else if (response != null) {
            MainActivity.banners = response.result
            binding.bannerContainer.visibility = View.GONE
        }
    }

    private fun runSliderThread() {
        try {
            // The Timer runs on its own non-daemon thread. The first tick is after 5000 ms, then
            // every 5000 ms.
            timerThread = Timer("slideTimer", false)
            timerThread!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {

                    // The ViewPager must be changed on the main thread, so each tick posts to the
                    // activity's UI thread. If mainActivity is null, the tick does nothing.
                    mainActivity?.runOnUiThread {
                        // Wraps to the first banner at the last index or when banners is null; for
                        // example, with 4 banners, index 3 goes back to 0.
                        if (MainActivity.banners == null || binding.vpBanner.currentItem >= MainActivity.banners!!.size - 1) {

                            binding.vpBanner.currentItem = 0
                        } else {
                            binding.vpBanner.currentItem++
                        }
                    }
                }
            }, 5000, 5000)
            // Reached only if scheduling did not throw, so after a failure the flag stays false
            // and the next onResume tries again.
            sliderThreadActive = true
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun homeBooks() {
        // The grade and major ids are read from prefs on every call, so a changed selection is
        // picked up.
        homeViewModel.booksByGradeMajor(prefs.homeDetailGradeId, prefs.homeDetailMajorId)
    }

    //ReadingInProgressRecyclerViewAdapter.OnRecyclerListener
    override fun onReadingInProgressRecyclerItemClick(book: DBMyBook) {
        navigate(
            HomeFragmentDirections.actionHomeFragmentToBookFragment(
                bookId = book.BookId,
                parentName = book.BookParentName,
                homeService = null
            )
        )
    }

    //BookmarkedBooksRecyclerViewAdapter.OnRecyclerListener
    override fun onRecyclerContentClick(book: BookmarkBooks.Result.Book) {
        navigate(
            HomeFragmentDirections.actionHomeFragmentToBookFragment(
                bookId = book.bookId.toString(),
                parentName = book.gradeMajor,
                homeService = null
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the first call, so later resumes skip the permission check.
        if (shouldCheckForNotificationPermission) {
            checkNotificationPermission()
            shouldCheckForNotificationPermission = false
        }

        // Restarts the slider after onStop cancelled the timer, since a cancelled Timer cannot be
        // scheduled again.
        if (!sliderThreadActive) runSliderThread()
    }

    override fun onDestroy() {
        notificationPermissionHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases the view binding. onStop, which runs before this, has already cancelled the
        // slider timer.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Besides stopping the slider, detaching this fragment finishes the host activity.
        timerThread?.cancel()
        sliderThreadActive = false
        mainActivity?.finish()
    }

    override fun onStop() {
        super.onStop()
        // Stops auto-sliding while the fragment is not visible; resetting the flag lets onResume
        // create a new timer.
        timerThread?.cancel()
        sliderThreadActive = false
    }
}
