/*
 * Shows a book PDF stored on the device and, in a bottom sheet over it, a tabbed list of content
 * for the page being read, with an inline audio and video player and an upload entry point. The
 * PDF viewer reports page changes to onPageChanged. That method turns the zero-based PDF index
 * into a book page by subtracting args.pageDiff and stores it in the shared BookReaderViewModel,
 * where LiveData observers and the bottom sheet callback react to it. Content clicks either play
 * mp4 or mp3 in the ExoPlayer held in player or navigate to a detail screen. The upload FAB runs
 * an authorization check, a type dialog, a section info request and then navigation. The PDF index
 * is written to viewModel.currentPdfPage when the view is destroyed and set back to 0 when the
 * fragment itself is destroyed.
 */
package com.renbevo.vooop.ui.bookReader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentBookReaderBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.FilterContent
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.SectionInfo
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.contentList.ContentListPager2Adapter
import com.renbevo.vooop.ui.contentList.IContentListPageAdapter
import com.renbevo.vooop.ui.contentList.TabStatusViewModel
import com.renbevo.vooop.ui.educationalFiles.EducationalFilesViewModel
import com.renbevo.vooop.ui.examFiles.vm.ExamFilesViewModel
import com.renbevo.vooop.ui.filter.FilterContentDialog
import com.renbevo.vooop.ui.filter.FilterQADialog
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.qa.question.QuestionFragmentDirections
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.qa.questionList.QuestionListViewModel
import com.renbevo.vooop.utils.CustomScrollHandle
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.QaOrder
import com.renbevo.vooop.utils.SystemUiNoNavNoStatus
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.upload.TypeUploadDialog
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.eBookPath
import com.renbevo.vooop.utils.printD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_VIDEO
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_AUDIO
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_IMAGE
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_FILE

/**
 * Acts as its own listener for the PDF viewer's page change, page scroll and tap events, and as
 * the click listener of ContentListPager2Adapter. The five view models come from sharedViewModel,
 * so their values outlive this fragment's view and are reset by hand in onDestroyView and
 * onDestroy.
 */
class BookReaderFragment : BaseFragment(), OnPageChangeListener, OnPageScrollListener, OnTapListener,
    IContentListPageAdapter {
    /**
     * Set in initBottomSheet. Click handlers, observers and the delayed coroutines read it later,
     * so it must be assigned before any of them runs.
     */
    lateinit var bsBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bsLayout: ConstraintLayout

    private var pdfPath: String = ""
    /**
     * Page count from the latest onPageChanged, kept as text for the sheet title; it stays empty
     * until the viewer reports a page.
     */
    private var pdfTotalPage: String = ""
    /**
     * Book page for which the content tabs were last built. The start value of -1 means none yet,
     * so the first expand or half-expand builds them.
     */
    private var contentCachedPage: Int = -1

    private val args: BookReaderFragmentArgs by navArgs()
    private val typeUploadDialog = TypeUploadDialog()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()
    private val filterContentDialog = FilterContentDialog()
    private val filterQADialog = FilterQADialog()

    private lateinit var mContext: Context
    /**
     * Replaced by a fresh MainScope each time the upload dialog is opened, and cancelled in
     * onDestroy.
     */
    private lateinit var mainScope: CoroutineScope
    private lateinit var vpContentList: ViewPager2
    private lateinit var tabContentList: TabLayout
    private var _binding: FragmentBookReaderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set back to null;
     * reading it outside that window throws.
     */
    private val binding: FragmentBookReaderBinding get() = _binding!!

    /**
     * Player state saved by pausePlayer and releasePlayer. runPlayer reuses playWhenReady and
     * currentWindow but always resets playbackPosition to 0.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var player: ExoPlayer? = null
    private var contentType: BookmarkContentType? = null
    private var contentListPager2Adapter: ContentListPager2Adapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    internal val viewModel: BookReaderViewModel by sharedViewModel()
    private val educationalFilesViewModel: EducationalFilesViewModel by sharedViewModel()
    private val examFilesViewModel: ExamFilesViewModel by sharedViewModel()
    private val questionListViewModel: QuestionListViewModel by sharedViewModel()
    private val tabStatusViewModel: TabStatusViewModel by sharedViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity result launchers are registered in onCreate, before the fragment is
        // started, as the Activity Result API requires.
        initRegisterFragmentForActivityResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBookReaderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNavNoStatus.drawUi(it) }

        mContext = requireContext()
        // The order of these calls matters. initPager assigns vpContentList and tabContentList
        // before handleFabButtonShowState and setListenerOnTabContentList use them.
        // initBottomSheet assigns bsLayout and bsBehavior before setupObservers reads them.
        // showPdfReaderFromSavedPage runs earlier, but it touches bsBehavior only inside a
        // coroutine that waits 700 ms.
        initProcess()
        initPdf()
        showPdfReaderFromSavedPage()
        initPager()
        handleFabButtonShowState()
        setListenerOnTabContentList()
        initBottomSheet()
        setupEvents()
        setupObservers()
    }

    private fun initProcess() {
        // Refreshes the clear-filter badge from any post filter already stored in the shared view
        // model, then copies the navigation arguments into the shared BookReaderViewModel.
        checkFilterCount("post")
        binding.tvTitle.isSelected = true
        viewModel.bookId.value = args.bookId
        viewModel.parentName.value = args.parentName
        viewModel.bookName.value = args.bookName
        viewModel.isReversed.value = args.bookId.toInt() == 180
    }

    private fun setupEvents() = binding.run {
        btnBack.setOnClickListener { onBackPressed() }

        // Switches from the intro container to the reader view and shows the upload FAB.
        btnExplore.setOnClickListener {
            binding.exploreContainer.visibility = View.GONE
            binding.coordinateContainer.visibility = View.VISIBLE
            binding.fabUploadContent.show()

            // currentPage must already hold a value here, because the !! throws otherwise. Below
            // zero, the viewer jumps to PDF index pageDiff, which onPageChanged maps to book page
            // 1 (pageDiff + 1 - pageDiff). In both branches the sheet is collapsed 700 ms later on
            // lifecycleScope.
            if (viewModel.currentPage.value!! < 0) {
                binding.pdfView.jumpTo(args.pageDiff, true)
                lifecycleScope.launch {
                    delay(700)
                    bsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                lifecycleScope.launch {
                    delay(700)
                    bsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        bottomSheetContentList.btnClose.setOnClickListener {
            bsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        bottomSheetContentList.btnFilter.setOnClickListener { showFilter() }
        bottomSheetContentList.btnSearch.setOnClickListener { }
        bottomSheetContentList.btnClearFilter.setOnClickListener { resetAllFilters() }
        // PDF index pageDiff is the index that onPageChanged maps to book page 1.
        btnFirstPage.setOnClickListener { binding.pdfView.jumpTo(args.pageDiff, true) }

        // checkAuthorizeToken has three outcomes: true starts the upload flow, null opens login,
        // and false opens profile setup.
        fabUploadContent.setOnClickListener {
            when (EncAndHash.checkAuthorizeToken()) {
                true -> upload()
                null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
                false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
            }
        }

        btnBookmark.setOnClickListener { }
    }


    /**
     * The observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are added
     * again when the view is recreated.
     */
    private fun setupObservers() = viewModel.run {
        bookName.observe(viewLifecycleOwner) { binding.tvTitle.text = it }

        // infoVisible is toggled by taps on the PDF (see onTap). Visible shows the toolbar and
        // collapses the sheet; hidden removes the toolbar and hides the sheet. The catch keeps an
        // IllegalArgumentException thrown by the sheet state change from escaping the observer.
        infoVisible.observe(viewLifecycleOwner) { visible ->
            try {
                if (visible) {
                    binding.toolbar.visibility = View.VISIBLE
                    bsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    binding.toolbar.visibility = View.GONE
                    bsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } catch (iE: IllegalArgumentException) {
                iE.printStackTrace()
            }
        }

        viewModel.currentPage.observe(viewLifecycleOwner) {
            // Values below 1 come from PDF indexes below pageDiff. For example, with pageDiff 3,
            // index 1 gives 1 + 1 - 3 = -1, index 2 gives 0 and index 3 gives page 1. For these
            // pages the first-page button is shown and the sheet thumb is hidden.
            if (it < 1) {
                bsLayout.isClickable = true
                binding.btnFirstPage.visibility = View.VISIBLE
                binding.bottomSheetContentList.ivBottomsheetThumb.visibility = View.INVISIBLE
                binding.bottomSheetContentList.tvContentListTitle.text = "محتوا ها رو از صفحه 1 کتاب کشف کن"
            } else {
                bsLayout.isClickable = false
                binding.btnFirstPage.visibility = View.INVISIBLE
                binding.bottomSheetContentList.ivBottomsheetThumb.visibility = View.VISIBLE
                // The total is the PDF page count, not the book page count. With pageDiff 3 and a
                // 120-page PDF, the last index 119 reads as page 117 of 120.
                binding.bottomSheetContentList.tvContentListTitle.text = "صفحه   $it   از   $pdfTotalPage"
            }
        }
    }

    private fun initPdf() {
        // The file name is built from the book id under eBookPath. defaultPage is the PDF index
        // saved by onDestroyView, or 0 on a fresh open. The viewer scrolls vertically, snaps to
        // pages and fits each page, and it sends page change, scroll and tap events to this
        // fragment.
        pdfPath = mContext.eBookPath() + "school_${args.bookId}.pdf"
        binding.pdfView
            .fromFile(File(pdfPath))
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(viewModel.currentPdfPage)
            .enableAnnotationRendering(true)
            .enableAntialiasing(true)
            .spacing(0)
            .autoSpacing(true)
            .pageFitPolicy(FitPolicy.BOTH)
            .fitEachPage(true)
            .pageSnap(true)
            .pageFling(false)
            .nightMode(false)
            .scrollHandle(CustomScrollHandle(mContext, false, false))
            .onPageChange(this)
            .onPageScroll(this)
            .onTap(this)
            .load()
    }

    /**
     * Publishes the selected tab to tabStatusViewModel at start and on every selection, where a
     * null tab counts as 0. The FAB is visible only on tab 2; selecting tab 0 or 1 makes it
     * invisible.
     */
    private fun handleFabButtonShowState() {
        hideFabButtonIfIsQaTab()
        tabStatusViewModel.changeCurrentTab(tabContentList.selectedTabPosition)
        tabContentList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                tabStatusViewModel.changeCurrentTab(p0?.position ?: 0)
                when (p0?.position) {
                    2 -> binding.fabUploadContent.visibility = View.VISIBLE
                    else -> binding.fabUploadContent.visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {}

            override fun onTabUnselected(p0: TabLayout.Tab?) {}
        })
    }

    /**
     * Position 0 is the QA tab; the FAB rules and showFilter both rely on this mapping.
     */
    private fun isQaTab(): Boolean = tabContentList.selectedTabPosition == 0

    private fun showPdfReaderFromSavedPage() {
        // A saved PDF index above 0 means the view is being rebuilt on an open book. The intro
        // container is then skipped, and the sheet is collapsed 700 ms later, by which time
        // initBottomSheet has assigned bsBehavior.
        if (viewModel.currentPdfPage > 0) {
            binding.exploreContainer.visibility = View.GONE
            binding.coordinateContainer.visibility = View.VISIBLE
            binding.fabUploadContent.show()
            lifecycleScope.launch {
                delay(700)
                bsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun initBottomSheet() {
        bsLayout = binding.bottomSheetContentList.bsContentListContainer
        bsBehavior = BottomSheetBehavior.from(bsLayout)
        // With isFitToContents false, the sheet can settle in STATE_HALF_EXPANDED, which the
        // callback below handles like STATE_EXPANDED.
        bsBehavior.isFitToContents = false

        bsBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Each state change hides the FAB while the QA tab (position 0) is selected, and
                // collapsing shows it only on other tabs.
                hideFabButtonIfIsQaTab()

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // The tabs are rebuilt only when the book page differs from the one they
                        // were last built for, or when a saved PDF index is still pending.
                        // currentPdfPage is then cleared, so a later open at the same page does
                        // not rebuild. For example, tabs built at page 5, then a scroll to 6 and
                        // an expand: 6 != 5, so the list is rebuilt and contentCachedPage becomes
                        // 6. The selected tab is kept; with no tab selected, getTabAt(-1) is null
                        // and tab 2 is used.
                        if ((contentCachedPage != viewModel.currentPage.value) || viewModel.currentPdfPage > 0) {
                            contentCachedPage = viewModel.currentPage.value!!
                            viewModel.currentPdfPage = 0
                            showViewPagerTab(tabContentList.getTabAt(tabContentList.selectedTabPosition)?.position ?: 2)
                        }
                        binding.bottomSheetContentList.ivBottomsheetThumb.drawableRes(R.drawable.ic_down_bottomsheet_arrow)

                        binding.bottomSheetContentList.btnFilter.visibility = View.VISIBLE
                        binding.bottomSheetContentList.btnClose.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // The FAB comes back only while the reader is showing (intro container
                        // gone) and the QA tab is not selected.
                        if (binding.exploreContainer.visibility == View.GONE && !isQaTab()) binding.fabUploadContent.show()
                        binding.bottomSheetContentList.ivBottomsheetThumb.drawableRes(R.drawable.ic_up_bottomsheet_arrow)

                        binding.bottomSheetContentList.btnFilter.visibility = View.INVISIBLE
                        binding.bottomSheetContentList.btnClose.visibility = View.INVISIBLE
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.fabUploadContent.hide()
                        // Keeps infoVisible in step, so the next tap on the PDF flips it to true
                        // and shows the toolbar and sheet again.
                        viewModel.infoVisible.value = false

                        binding.bottomSheetContentList.btnFilter.visibility = View.INVISIBLE
                        binding.bottomSheetContentList.btnClose.visibility = View.INVISIBLE
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        // Same rebuild rule as STATE_EXPANDED, but the thumb keeps the up arrow.
                        if ((contentCachedPage != viewModel.currentPage.value) || viewModel.currentPdfPage > 0) {
                            contentCachedPage = viewModel.currentPage.value!!
                            viewModel.currentPdfPage = 0
                            showViewPagerTab(tabContentList.getTabAt(tabContentList.selectedTabPosition)?.position ?: 2)
                        }
                        binding.bottomSheetContentList.ivBottomsheetThumb.drawableRes(R.drawable.ic_up_bottomsheet_arrow)

                        binding.bottomSheetContentList.btnFilter.visibility = View.VISIBLE
                        binding.bottomSheetContentList.btnClose.visibility = View.VISIBLE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun hideFabButtonIfIsQaTab() {
        if (isQaTab()) binding.fabUploadContent.visibility = View.INVISIBLE
    }

    private fun initPager() {
        // The adapter receives this fragment as its click listener. It is not attached to
        // vpContentList here; showViewPagerTab attaches it when the sheet first opens.
        contentListPager2Adapter = null
        vpContentList = binding.bottomSheetContentList.vpContentList
        setViewPagerTransformer()
        tabContentList = binding.bottomSheetContentList.tabContentList
        contentListPager2Adapter = ContentListPager2Adapter(this, this, true)
    }

    private fun setViewPagerTransformer() {
        // Only the page at position 0, the one in view, gets nested scrolling, and neighbours at
        // whole positions such as 1 or -1 lose it. Fractional positions during a swipe, such as
        // 0.4, match neither branch and keep their current setting.
        vpContentList.setPageTransformer { page, position ->
            when {
                position == 0f -> page.isNestedScrollingEnabled =true
                position % 1 == 0f -> page.isNestedScrollingEnabled = false
            }
        }
    }

    private fun showViewPagerTab(selectedTab: Int) {
        // Setting the adapter again gives fresh pages for the current book page. The given tab is
        // then shown without animation.
        vpContentList.adapter = contentListPager2Adapter
        vpContentList.setCurrentItem(selectedTab, false)
        // The previous mediator is detached and a new one attached on every call, after the
        // adapter is set, so the tab labels follow the current adapter. Position 0 is the QA tab
        // (see isQaTab and showFilter), 1 exams, 2 files.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(tabContentList, vpContentList) { tab, position ->
            when (position) {
                0 -> tab.text = "گام به گام"
                1 -> tab.text = "آزمون"
                2 -> tab.text = "فیلم و جزوه"
            }
        }
        tabLayoutMediator?.attach()

        // Left-to-right layout is forced so tabs 0 to 2 keep the same visual order under a
        // right-to-left locale.
        tabContentList.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    private fun setListenerOnTabContentList() {
        // Refreshes the badge from the selected tab's own filter: tab 2 uses the post filter and
        // tab 1 the exam filter, while tab 0 leaves the badge as it is.
        binding.bottomSheetContentList.tabContentList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                when (p0?.position) {
                    2 -> checkFilterCount("post")
                    1 -> checkFilterCount("exam")
                }
            }
            override fun onTabReselected(p0: TabLayout.Tab?) {}
            override fun onTabUnselected(p0: TabLayout.Tab?) {}
        })
    }

    private fun clearContentList() {
        // Detaches the pages and unlinks the TabLayout before leaving for the detail screen.
        // contentCachedPage is kept, so after returning, the tabs are rebuilt only under the rule
        // in the sheet callback.
        binding.bottomSheetContentList.vpContentList.adapter = null
        binding.bottomSheetContentList.vpContentList.adapter = null
        binding.bottomSheetContentList.tabContentList.setupWithViewPager(null)
    }

    private fun showFilter() {
        // The dialog follows the selected tab: 0 shows the QA sort order and 2 the content filter,
        // while tab 1 opens nothing. Each dialog is shown only if it is not already open.
        when (binding.bottomSheetContentList.tabContentList.selectedTabPosition) {
            0 -> if (!filterQADialog.isShow()) activity?.let {
                filterQADialog.showDialog(it, mContext, questionListViewModel.qaFilterOrder.value,
                    object : FilterQADialog.IFilterContentDialog {
                        override fun cancel() {
                            // Cancelling falls back to the default order instead of keeping the
                            // previous one.
                            questionListViewModel.qaFilterOrder(QaOrder.Default)
                        }

                        override fun confirm(qaOrder: QaOrder) {
                            questionListViewModel.qaFilterOrder(qaOrder)
                        }
                    })
            }
            2 -> if (!filterContentDialog.isShow()) activity?.let {
                filterContentDialog.showDialog(
                    it, mContext, educationalFilesViewModel.filterContent.value,
                    object : FilterContentDialog.IFilterContentDialog {
                        override fun cancel() {
                            // Cancelling clears the post filter and then every filter, so exam
                            // filters are cleared as well.
                            educationalFilesViewModel.isFilter.value = false
                            educationalFilesViewModel.filterContent.value = null
                            resetAllFilters()
                        }

                        override fun confirm(filterParams: FilterContent) {
                            educationalFilesViewModel.isFilter.value = true
                            educationalFilesViewModel.filterContent.value = filterParams
                            // The badge is recounted from the filter just stored.
                            checkFilterCount("post")
                        }
                    })
            }
        }
    }

    /**
     * Clears post and exam filters in the shared view models. It must run while the binding
     * exists, because clearAllFilterCount touches the views.
     */
    private fun resetAllFilters() {
        educationalFilesViewModel.isFilter.value = false
        educationalFilesViewModel.filterContent.value = null
        examFilesViewModel.isFilter.value = false
        examFilesViewModel.filterExam.value = null
        // Assigning posts to itself re-emits the current list, so observers redraw it without the
        // filter.
        educationalFilesViewModel.posts.value = educationalFilesViewModel.posts.value
        examFilesViewModel.examsFilterReset()
        clearAllFilterCount()
    }

    private fun clearAllFilterCount() {
        binding.bottomSheetContentList.btnClearFilter.visibility = View.GONE
    }

    /**
     * Counts the filter flags that are on. For posts, audio and video true with the other three
     * false gives 2, which is shown with the clear button. No filter, or all five flags false,
     * gives 0 and hides the button. The exam branch always hides the button.
     */
    private fun checkFilterCount(type: String) {
        when (type) {
            "post" -> {
                val data = educationalFilesViewModel.filterContent.value
                val count = if (data != null) {
                    var temp = 0
                    data.audio.let { if (it) temp++ }
                    data.video.let { if (it) temp++ }
                    data.doc.let { if (it) temp++ }
                    data.isUGC.let { if (it) temp++ }
                    data.isTeacher.let { if (it) temp++ }
                    temp
                } else 0
                when (count) {
                    0 -> clearAllFilterCount()
                    else -> {
                        binding.bottomSheetContentList.tvFilterCount.text = count.toString()
                        binding.bottomSheetContentList.btnClearFilter.visibility = View.VISIBLE
                    }
                }
            }
            "exam" -> {
                val data = examFilesViewModel.filterExam.value
                clearAllFilterCount()
            }
        }
    }

    private fun upload() {
        initTypeUpload()
    }

    private fun initTypeUpload() {
        // The previous scope is cancelled and a new one created on each open, so coroutines
        // launched for an earlier dialog stop.
        cancelMainScope()
        initMainScope()

        if (!typeUploadDialog.isShow()) {
            activity?.let {
                typeUploadDialog.showDialog(mainScope, this, it, mContext,
                    object : TypeUploadDialog.OnClickDialogListener {
                        override fun next(filePath: String, thumbnailPath: String?, fileType: String, fileSize: Long, duration: Long?) {
                            // The picked file's details go on to getSectionInfo before the dialog
                            // is dismissed.
                            getSectionInfo(filePath, thumbnailPath, fileType, fileSize, duration)
                            typeUploadDialog.dismissDialog()
                        }
                    })
            }
        }
    }

    private fun cancelMainScope() {
        // The isInitialized check covers the case where no upload has been opened yet, which
        // matters because onDestroy calls this too.
        if (::mainScope.isInitialized) mainScope.cancel()
    }

    private fun initMainScope() {
        mainScope = MainScope()
    }

    private fun getSectionInfo(
        filePath: String, thumbnailPath: String?, fileType: String, fileSize: Long, duration: Long?
    ) {
        showLoading()
        // educationalFilesViewModel.sectionId must be set, because the !! throws otherwise. On
        // error, the exception handler gets a retry lambda that repeats this request with the same
        // file details. On success, the flow moves on to initUpload and the loading indicator is
        // hidden.
        viewModel.getSectionInfo(educationalFilesViewModel.sectionId.value!!, object : BookReaderViewModel.IBookReader {
            override fun sectionInfoError(isError: Boolean, t: Throwable) {
                hideLoading()
                activity?.let {
                    expHandler.checkException(
                        mContext, it, t, progressDialog, connectionErrorDialog, serverErrorDialog
                    ) {
                        getSectionInfo(filePath, thumbnailPath, fileType, fileSize, duration)
                    }
                }
            }

            override fun sectionInfoSuccess(data: SectionInfo) {
                initUpload(data, filePath, thumbnailPath, fileType, fileSize, duration)
                hideLoading()
            }
        })
    }

    private fun initUpload(
        sectionInfo: SectionInfo,
        filePath: String,
        thumbnailPath: String?,
        fileType: String,
        fileSize: Long,
        duration: Long?,
    ) {
        // The sheet is hidden before navigating. All upload details go to the upload screen, with
        // a null duration passed as 0 and the book page passed as text.
        bsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        navigate(
            BookReaderFragmentDirections.actionBookReaderFragmentToUploadContentFragment(
                args.bookId,
                args.bookName,
                args.parentName,
                fileType,
                filePath,
                thumbnailPath,
                fileSize,
                duration ?: 0,
                sectionInfo,
                viewModel.currentPage.value.toString()
            )
        )
    }

    private fun initializePlayer(post: Post) {
        printD("initialize player book reader fragment")
        binding.cvPlayerContainer.visibility = View.VISIBLE

        // Cross-protocol redirects are not followed, so a source stays on its starting protocol.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(false)
        val dataSourceFactory = DataSource.Factory {
            httpDataSourceFactory.createDataSource().also {
                it.setRequestProperty("Authorization", "Bearer " + prefs.token)
            }
        }

        val bandwidthMeter = DefaultBandwidthMeter.Builder(mContext).build()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(mContext, videoTrackSelectionFactory)

        // The allocator uses 64 KiB segments. Buffering targets at least 10 s and at most 60 s,
        // and playback starts, or resumes after a rebuffer, once 1 s is buffered. Time thresholds
        // take priority over the byte target.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 64 * 1024))
            .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES.toInt())
            .setBufferDurationsMs(10000, 60000, 1000, 1000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        val renderersFactory =
            DefaultRenderersFactory(mContext).forceEnableMediaCodecAsynchronousQueueing()

        // CLOSEST_SYNC makes seeks land on the nearest sync frame, and the seek back and forward
        // buttons step by 15 s. Playback pauses when audio becomes noisy, for example when
        // headphones are unplugged.
        player = ExoPlayer.Builder(mContext, renderersFactory)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .setHandleAudioBecomingNoisy(true)
            .setSeekParameters(SeekParameters.CLOSEST_SYNC)
            .setSeekBackIncrementMs(15 * 1000L)
            .setSeekForwardIncrementMs(15 * 1000L)
            .build()

        addPlayerListener()

        runPlayer("https://" + post.fileAdd.trim(), post)
    }

    private fun runPlayer(url: String, post: Post) {
        // Wires the mini player's own controls: close releases the player, and expand releases it
        // and then opens the detail screen for the post. The position is reset to 0 so each new
        // item starts at its beginning, while playWhenReady and the window index carry over from
        // the last pause or release.
        val mediaItem = MediaItem.fromUri(url)
        binding.playerView.findViewById<TextView>(R.id.tv_title_mini).text = post.postTitle
        binding.playerView.findViewById<ImageView>(R.id.btn_close).setOnClickListener { releasePlayer() }
        binding.playerView.findViewById<ImageView>(R.id.exo_resize_expand).setOnClickListener {
            releasePlayer()
            goToContentDetail(post, BookmarkContentType.POST)
        }
        playbackPosition = 0
        binding.playerView.player = player
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = playWhenReady
        player?.seekTo(currentWindow, playbackPosition)
        player?.prepare()
    }

    private fun addPlayerListener() {
        // The play and pause taps act only when they would change the playing state, so repeated
        // taps do nothing.
        val ivPlay = binding.playerView.findViewById<ImageView>(R.id.exo_play)
        val ivPause = binding.playerView.findViewById<ImageView>(R.id.exo_pause)
        ivPlay.setOnClickListener { player?.let { if (!it.isPlaying) it.play() } }
        ivPause.setOnClickListener { player?.let { if (it.isPlaying) it.pause() } }

        // Toggles the play and pause buttons with the playing state
        player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                ivPlay.visibility = if (isPlaying) View.GONE else View.VISIBLE
                ivPause.visibility = if (isPlaying) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Saves the state and pauses. The player stays allocated, so it can still be resumed.
     */
    private fun pausePlayer() {
        try {
            player?.let {
                playWhenReady = it.playWhenReady
                playbackPosition = it.currentPosition
                currentWindow = it.currentMediaItemIndex
                it.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when there is no player. Otherwise it saves the state, releases the player,
     * clears the field and hides the container. It also runs before a new player is built and when
     * the view is destroyed.
     */
    internal fun releasePlayer() {
        try {
            player?.let {
                playWhenReady = it.playWhenReady
                playbackPosition = it.currentPosition
                currentWindow = it.currentMediaItemIndex
                it.release()
                player = null
                binding.cvPlayerContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onContentClick(post: Post, contentType: BookmarkContentType, isExam: Boolean) {
        printD("onContentClick 919")
        // Any running player is released first. mp4 and mp3 files play inline, and the sheet is
        // collapsed. Every other file type opens the detail screen with POST as the type and the
        // given isExam flag.
        releasePlayer()
        when (post.fileType) {
            "mp4", "mp3" -> {
                initializePlayer(post)
                bsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            else -> goToContentDetail(post, BookmarkContentType.POST, isExam)
        }
    }

    override fun onQuestionClick(question: QuestionListResponse.Result.Question) {
        val direction = QuestionFragmentDirections.actionGlobalQuestionFragment(question.id)
        // Uses the same three-way authorization check as the upload FAB: true opens the question,
        // null opens login, and false opens profile setup.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> navigate(direction)
            null -> navigate(LoginFragmentDirections.actionGlobalLoginFragment())
            false -> navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
        }
    }

    private fun goToContentDetail(post: Post, contentType: BookmarkContentType, isExam: Boolean = false) {
        // The pager is cleared and the sheet hidden before navigation. The detail screen receives
        // the post, the book id, the content type and the exam flag.
        clearContentList()
        this@BookReaderFragment.contentType = contentType
        bsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        navigate(
            ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
                post, args.bookId, contentType, isExam
            )
        )
    }

    override fun onTap(e: MotionEvent?): Boolean {
        // Only ACTION_DOWN toggles infoVisible, and nothing changes while infoVisible is null.
        // Every tap returns false.
        if (e?.action == MotionEvent.ACTION_DOWN) viewModel.infoVisible.value?.let {
            viewModel.infoVisible.value = !it
        }
        return false
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        pdfTotalPage = pageCount.toString()
        // With pageDiff 2, the viewer's zero-based page 0 gives 0 + 1 - 2 = -1, page 2 gives 1 and
        // page 10 gives 9.
        viewModel.currentPage.value = page + 1 - args.pageDiff
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {}

    //Region for handle activity result
    private fun initRegisterFragmentForActivityResult() {
        val video =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                activityResult(REQUEST_CODE_PICK_VIDEO, it.resultCode, it.data)
            }
        val audio =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                activityResult(REQUEST_CODE_PICK_AUDIO, it.resultCode, it.data)
            }
        val image =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                activityResult(REQUEST_CODE_PICK_IMAGE, it.resultCode, it.data)
            }
        val file =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                activityResult(REQUEST_CODE_PICK_FILE, it.resultCode, it.data)
            }
        // The four launchers go to the upload dialog, which starts them. Each result comes back
        // through activityResult, tagged with its own request code.
        typeUploadDialog.resultLauncher(video, audio, image, file)
    }

    internal fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without a data Intent are dropped and never reach the dialog.
        data?.let { typeUploadDialog.onActivityResult(requestCode, resultCode, it) }
    }

    override fun onPause() {
        // The state is saved only while something is playing; a paused player keeps the state
        // saved earlier.
        player?.let { if (it.isPlaying) pausePlayer() }
        super.onPause()
    }

    /**
     * The order matters. restoreStatusBar, resetAllFilters and releasePlayer use the binding, so
     * they run before _binding is cleared. The PDF index stored here becomes defaultPage when the
     * view is recreated on this same fragment.
     */
    override fun onDestroyView() {
        restoreStatusBar()
        resetAllFilters()
        releasePlayer()
        viewModel.currentPdfPage = pdfCurrentPage()
        _binding = null
        super.onDestroyView()
    }

    /**
     * This reverses onPageChanged as pageDiff + page - 1, so pageDiff 2 and page 9 give PDF index
     * 10. currentPage must hold a value.
     */
    private fun pdfCurrentPage() = args.pageDiff + viewModel.currentPage.value!! - 1

    private fun restoreStatusBar() = activity?.let { activity ->
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val controller = WindowInsetsControllerCompat(window, binding.root)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    override fun onDestroy() {
        // A destroyed fragment forgets the saved PDF index, so a later open starts at index 0,
        // while a view recreated on the same instance resumes from the index saved in
        // onDestroyView. The shared content lists are reset and the upload scope is cancelled.
        viewModel.currentPdfPage = 0
        educationalFilesViewModel.resetContents()
        examFilesViewModel.resetContents()
        cancelMainScope()
        // The adapter's listeners point back at this fragment; they are cleared here.
        contentListPager2Adapter?.setListenersToNull()
        super.onDestroy()
    }
}
