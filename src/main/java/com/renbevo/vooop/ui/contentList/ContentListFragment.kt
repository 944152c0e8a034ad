/*
 * Hosts a three-tab ViewPager2 of question, exam and media lists for one book section, and opens
 * filters and uploads for those tabs. onCreate builds the whole screen and onCreateView only
 * returns that binding's root. Navigation args are copied into activity-shared view models, which
 * the pager's pages read. Filter dialogs write their choices back into those view models, and a
 * badge shows how many options are active. The upload button picks a file through TypeUploadDialog
 * and four result launchers, fetches section info, then navigates to the upload screen; onDestroy
 * resets the shared state, because the view models outlive this fragment.
 */
package com.renbevo.vooop.ui.contentList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentContentListBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.FilterContent
import com.renbevo.vooop.models.FilterStaticExamNew
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.SectionInfo
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.educationalFiles.EducationalFilesViewModel
import com.renbevo.vooop.ui.examFiles.common.ExamShowPriority
import com.renbevo.vooop.ui.examFiles.vm.ExamFilesViewModel
import com.renbevo.vooop.ui.filter.FilterContentDialog
import com.renbevo.vooop.ui.filter.FilterExamDialog
import com.renbevo.vooop.ui.filter.FilterQADialog
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.qa.question.QuestionFragmentDirections
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.qa.questionList.QuestionListViewModel
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.QaOrder
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.upload.TypeUploadDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.viewpager2.widget.ViewPager2
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_VIDEO
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_AUDIO
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_IMAGE
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_FILE

/**
 * Implements IContentListPageAdapter so the pages inside the pager can report content and question
 * taps back here for navigation.
 */
class ContentListFragment : BaseFragment(), IContentListPageAdapter {

    private var _binding: FragmentContentListBinding? = null
    /**
     * Valid from the inflate in onCreate until onDestroy sets _binding to null; any access outside
     * that window throws a NullPointerException.
     */
    private val binding: FragmentContentListBinding
        get() = _binding!!

    private var vpContentList: ViewPager2? = null
    private var tabContentList: TabLayout? = null
    private var contentListPagerAdapter: ContentListPager2Adapter? = null
    /**
     * Replaced with a fresh MainScope on every upload attempt and cancelled in onDestroy; it is
     * null until the first upload.
     */
    private var mainScope: CoroutineScope? = null

    /**
     * Each dialog is created once per fragment instance and reused; the isShow checks before
     * showDialog stop a second copy from opening on repeated taps.
     */
    private val typeUploadDialog = TypeUploadDialog()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()

    private val filterContentDialog = FilterContentDialog()
    private val filterExamDialog = FilterExamDialog()
    private val filterQADialog = FilterQADialog()

    private val args: ContentListFragmentArgs by navArgs()

    private val share by inject<Share>()

    /**
     * sharedViewModel scopes these to the activity, so filter and content state survives this
     * fragment; that is why onDestroy clears them explicitly.
     */
    private val viewModel: ContentListViewModel by sharedViewModel()
    private val educationalFilesViewModel: EducationalFilesViewModel by sharedViewModel()
    private val examFilesViewModel: ExamFilesViewModel by sharedViewModel()
    private val questionListViewModel: QuestionListViewModel by sharedViewModel()
    private val tabStatusViewModel: TabStatusViewModel by sharedViewModel()

    /**
     * Order matters here: initPager must attach the TabLayoutMediator before tabFilter reads
     * selectedTabPosition. The launchers are registered in onCreate because
     * registerForActivityResult must run before the fragment starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentContentListBinding.inflate(layoutInflater)

        initProcess()

        initPager()

        tabFilter()

        setupEvents()

        setupObservers()

        initRegisterFragmentForActivityResult()
    }

    /**
     * Returns the root inflated in onCreate rather than inflating here, so a recreated view gets
     * the same binding and the same adapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.let { activity ->
            SystemUiDefault.drawUi(activity)
        }
    }

    private fun initPager() {
        // With state saving off, the ViewPager2 does not restore its page, so the starting tab
        // always comes from contentListType in the args.
        binding.vpContentList.isSaveEnabled = false
        vpContentList = binding.vpContentList
        tabContentList = binding.tabContentList

        contentListPagerAdapter = ContentListPager2Adapter(fragment = this, this, false)

        vpContentList?.adapter = contentListPagerAdapter

        // The arg is mapped to a page before the mediator attaches, without smooth scrolling, so
        // the matching tab starts out selected. Any other value leaves page 0.
        when (args.contentListType) {
            "QA" -> vpContentList?.setCurrentItem(0, false)
            "Exam" -> vpContentList?.setCurrentItem(1, false)
            "Media" -> vpContentList?.setCurrentItem(2, false)
        }

        // Positions 0, 1 and 2 get fixed labels here; the same positions drive the filter, badge
        // and upload-button logic elsewhere in this class.
        TabLayoutMediator(
            binding.tabContentList,
            binding.vpContentList
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "گام به گام"
                1 -> tab.text = "آزمون"
                2 -> tab.text = "فیلم و جزوه"
            }
        }.attach()

        // Forces left-to-right tab order whatever the locale's layout direction, so tab positions
        // keep their order on screen.
        tabContentList?.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Syncs the upload button and tabStatusViewModel with the initially selected tab, then keeps
     * them in sync. This listener runs alongside the one added in initProcess.
     */
    private fun tabFilter() {
        tabContentList?.let { tabLayout ->
            fabVisibilitySwitcher(tabLayout.selectedTabPosition)

            tabStatusViewModel.changeCurrentTab(tabLayout.selectedTabPosition)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is reported as position 0, but the button visibility is left
                    // unchanged in that case.
                    tabStatusViewModel.changeCurrentTab(tab?.position ?: 0)
                    tab?.position?.let { fabVisibilitySwitcher(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * Only the media tab at position 2 shows the upload button; INVISIBLE, not GONE, keeps its
     * layout space.
     */
    private fun fabVisibilitySwitcher(tabPosition: Int) {
        when (tabPosition) {
            2 -> binding.fabUploadContent.visibility = View.VISIBLE
            else -> binding.fabUploadContent.visibility = View.INVISIBLE
        }
    }

    private fun initProcess() {
        // Starts the badge from the post filter; later tab changes recount through the listener
        // below.
        checkFilterCount(type = "post")

        viewModel.isIndex.value = args.isIndex

        viewModel.pageNumber.value = args.pageNumber

        viewModel.bookId.value = args.bookId

        viewModel.sectionId.value = args.sectionId

        viewModel.sectionName.value = args.sectionName

        viewModel.parentName.value = args.parentName

        viewModel.bookName.value = args.bookName

        viewModel.isReversed.value = args.isReversed

        // A null chapterId is stored as an empty string.
        viewModel.chapterId = args.chapterId ?: ""

        viewModel.isBookQuestion.value = args.isBookQuestion

        // Selecting the title TextView lets a marquee ellipsize scroll, if one is set in the
        // layout.
        binding.tvContentListTitle.isSelected = true

        binding.tabContentList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 has no counted filter, so the badge button is only hidden. Positions
                // 1 and 2 recount from the exam and post filters.
                when (tab?.position) {
                    0 -> clearAllFilterCount()
                    1 -> {
                        checkFilterCount(type = "exam")
                    }
                    2 -> {
                        checkFilterCount(type = "post")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun setupEvents() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnFilter.setOnClickListener {
            showFilter()
        }

        binding.btnSearch.setOnClickListener {
            search(args.bookId, args.homeService)
        }

        // Clears the exam filter explicitly; resetAllFilters then clears the post filter as well
        // and schedules reloads for both lists.
        binding.btnClearFilter.setOnClickListener {
            examFilesViewModel.isFilter.value = false
            examFilesViewModel.filterExam.value = null
            resetAllFilters()
        }

        binding.fabUploadContent.setOnClickListener {
            // checkAuthorizeToken has three outcomes here: true goes on to the file picker, null
            // sends the user to login, and false sends them to profile setup.
            when (EncAndHash.checkAuthorizeToken()) {
                true -> {
                    upload()
                }
                null -> {
                    navigate(LoginFragmentDirections.actionGlobalLoginFragment())
                }
                false -> {
                    navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
                }
            }
        }
    }

    private fun setupObservers() {
        // In index mode the title is the section name. Otherwise it is the page string plus the
        // page number with leading zeros trimmed, for example "007" becomes "7".
        viewModel.isIndex.observe(this) {
            when (it) {
                true -> {
                    binding.tvContentListTitle.text = viewModel.sectionName.value
                }

                false -> {
                    binding.tvContentListTitle.text = ctx!!.resources.getString(R.string.page) + " " + viewModel.pageNumber.value?.trimStart('0')
                }
            }
        }
    }

    private fun initRegisterFragmentForActivityResult() {
        // Every launcher ignores results that carry no Intent data and forwards the rest with the
        // picker's result code.
        val resultLauncherVideo =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.data?.let {
                    // Each launcher is tagged with its own request code, 1013 to 1016, so the
                    // dialog can tell video, audio, image and file apart.
                    activityResult(
                        requestCode = REQUEST_CODE_PICK_VIDEO,
                        result.resultCode,
                        it
                    )
                }
            }

        val resultLauncherAudio =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.data?.let {
                    activityResult(
                        requestCode = REQUEST_CODE_PICK_AUDIO,
                        result.resultCode,
                        it
                    )
                }
            }

        val resultLauncherImage =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.data?.let {
                    activityResult(
                        requestCode = REQUEST_CODE_PICK_IMAGE,
                        result.resultCode,
                        it
                    )
                }
            }

        val resultLauncherFile =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.data?.let {
                    activityResult(
                        requestCode = REQUEST_CODE_PICK_FILE,
                        result.resultCode,
                        it
                    )
                }
            }

        // The dialog gets all four launchers and starts whichever matches the media type the user
        // chooses.
        typeUploadDialog.resultLauncher(
            resultLauncherVideo,
            resultLauncherAudio,
            resultLauncherImage,
            resultLauncherFile
        )
    }

    /**
     * The dialog's onActivityResult receives the request code, result code and Intent unchanged.
     */
    internal fun activityResult(requestCode: Int, resultCode: Int, data: Intent) {
        typeUploadDialog.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears both filters and sets shouldFetchPosts and shouldGetExams to true, so the pages
     * reload unfiltered data.
     */
    private fun resetAllFilters() {
        educationalFilesViewModel.apply {
            isFilter.value = false
            filterContent.value = null
            shouldFetchPosts.value = true
        }

        examFilesViewModel.apply {
            isFilter.value = false
            shouldGetExams.value = true
            filterExam.value = null
        }

        // Writes posts back with its current value so that observers of posts are notified again.
        educationalFilesViewModel.posts.value = educationalFilesViewModel.posts.value

        clearAllFilterCount()
    }

    /**
     * Opens the filter dialog for the selected tab, seeded with the current filter value. If
     * mainActivity is null, the function returns without showing anything.
     */
    private fun showFilter() {
        when (binding.tabContentList.selectedTabPosition) {
            0 -> {
                if (!filterQADialog.isShow())
                    filterQADialog.showDialog(mainActivity ?: return, ctx!!, questionListViewModel.qaFilterOrder.value, object : FilterQADialog.IFilterContentDialog {
                        // Cancelling the question filter puts the order back to QaOrder.Default
                        // instead of keeping the previous choice.
                        override fun cancel() {
                            questionListViewModel.qaFilterOrder(order = QaOrder.Default)
                        }

                        override fun confirm(qaOrder: QaOrder) {
                            questionListViewModel.qaFilterOrder(order = qaOrder)
                        }
                    })
            }

            1 -> {
                if (!filterExamDialog.isShow())
                    filterExamDialog.showDialog(mainActivity ?: return, ctx!!, examFilesViewModel.filterExam.value, object : FilterExamDialog.IFilterContentDialog {
                        // Cancelling the exam dialog also clears the post filter, because
                        // resetAllFilters resets both.
                        override fun cancel() {
                            examFilesViewModel.isFilter.value = false
                            examFilesViewModel.filterExam.value = null
                            resetAllFilters()
                        }

                        // Confirming stores the new exam filter, sets the refetch flag and
                        // recounts the badge for the exam tab.
                        override fun confirm(filterParams: FilterStaticExamNew) {
                            examFilesViewModel.isFilter.value = true
                            examFilesViewModel.filterExam.value = filterParams
                            examFilesViewModel.shouldGetExams.value = true

                            checkFilterCount(type = "exam")
                        }
                    })
            }

            2 -> {
                if (!filterContentDialog.isShow())
                    filterContentDialog.showDialog(mainActivity ?: return, ctx!!, educationalFilesViewModel.filterContent.value, object : FilterContentDialog.IFilterContentDialog {
                        override fun cancel() {
                            educationalFilesViewModel.apply {
                                isFilter.value = false
                                filterContent.value = null
                            }
                            resetAllFilters()
                        }

                        // Same pattern for media: store the filter, request a refetch of posts,
                        // then recount the badge for posts.
                        override fun confirm(filterParams: FilterContent) {
                            educationalFilesViewModel.apply {
                                isFilter.value = true
                                filterContent.value = filterParams
                                shouldFetchPosts.value = true
                            }

                            checkFilterCount(type = "post")
                        }
                    })
            }
        }
    }

    /**
     * Only hides the clear button; tvFilterCount keeps its last text.
     */
    private fun clearAllFilterCount() {
        binding.btnClearFilter.visibility = View.INVISIBLE
    }

    /**
     * Counts the active options of one filter type and shows that number on the clear button. A
     * count of zero hides the button. "qa" and any unknown type leave the badge unchanged.
     */
    private fun checkFilterCount(type: String) {
        when (type) {
            "post" -> {
                val filterContent = educationalFilesViewModel.filterContent.value
                // Each true flag among audio, video, doc, isUGC and isTeacher adds one. For
                // example, audio and isTeacher set gives a badge of "2"; a null filter counts 0.
                val count = if (filterContent != null) {
                    var item = 0
                    if (filterContent.audio) item++
                    if (filterContent.video) item++
                    if (filterContent.doc) item++
                    if (filterContent.isUGC) item++
                    if (filterContent.isTeacher) item++
                    item
                } else 0

                if (count != 0) {
                    binding.tvFilterCount.text = count.toString()
                    binding.btnClearFilter.visibility = View.VISIBLE
                } else {
                    clearAllFilterCount()
                }
            }

            "exam" -> {
                val filterExam = examFilesViewModel.filterExam.value
                val count = if (filterExam != null) {
                    // BothOnlineAndPdf counts as 2 options, Online or Pdf alone as 1, and a null
                    // priority as 0.
                    when (filterExam.showPriority) {
                        ExamShowPriority.BothOnlineAndPdf -> 2
                        ExamShowPriority.Online -> 1
                        ExamShowPriority.Pdf -> 1
                        null -> 0
                    }
                } else 0

                if (count != 0) {
                    binding.tvFilterCount.text = count.toString()
                    binding.btnClearFilter.visibility = View.VISIBLE
                } else {
                    clearAllFilterCount()
                }
            }

            "qa" -> { }
        }
    }

    private fun upload() {
        initTypeUpload()
    }

    /**
     * Cancels the previous scope before creating a new one, so work started by an earlier upload
     * dialog stops before the dialog runs in a fresh MainScope.
     */
    private fun initTypeUpload() {
        cancelMainScope()
        initMainScope()

        // If mainScope or mainActivity is null, the function returns without showing the dialog.
        if (!typeUploadDialog.isShow())
            typeUploadDialog.showDialog(mainScope ?: return, this@ContentListFragment, mainActivity ?: return, ctx!!, object : TypeUploadDialog.OnClickDialogListener {
                override fun next(
                    path: String,
                    thumbnailPath: String?,
                    type: String,
                    size: Long,
                    playTime: Long?
                ) {
                    // The chosen file's details go on to the section-info request, and the dialog
                    // closes right after that request starts.
                    getSectionInfo(path, thumbnailPath, type, size, playTime)

                    typeUploadDialog.dismissDialog()
                }
            })
    }

    private fun cancelMainScope() {
        mainScope?.cancel()
    }

    private fun initMainScope() {
        mainScope = MainScope()
    }

    /**
     * The section id comes from the args, or otherwise from educationalFilesViewModel; one of them
     * must be non-null, or the !! throws.
     */
    private fun getSectionInfo(path: String, thumbnailPath: String?, type: String, size: Long, playTime: Long?) {
        showLoading()

        val secId = if (args.sectionId == null) educationalFilesViewModel.sectionId.value!! else args.sectionId!!

        viewModel.getSectionInfo(secId, object : ContentListViewModel.IContentList {
            override fun sectionInfoSuccess(sectionInfo: SectionInfo) {
                // Navigation happens before the loading indicator is hidden.
                initUpload(sectionInfo, path, thumbnailPath, type, size, playTime)
                hideLoading()
            }

            // Errors go to ExceptionHandler with a retry lambda that repeats the request with the
            // same file arguments.
            override fun sectionInfoError(isServer: Boolean, t: Throwable) {
                hideLoading()

                mainActivity?.let { activity ->
                    expHandler.checkException(ctx!!, activity, t, progressDialog, connectionErrorDialog, serverErrorDialog, {
                        getSectionInfo(path, thumbnailPath, type, size, playTime)
                    })
                }
            }
        })
    }

    /**
     * args.bookId must be non-null here. A null playTime is sent as a duration of 0.
     */
    private fun initUpload(sectionInfo: SectionInfo, path: String, thumbnailPath: String?, type: String, size: Long, playTime: Long?) {
        val bookId = args.bookId!!

        val action =
            ContentListFragmentDirections.actionContentListFragmentToUploadContentFragment(
                bookId = bookId,
                bookName = args.bookName,
                parentName = args.parentName,
                fileType = type,
                filePath = path,
                thumbnailPath = thumbnailPath,
                fileSize = size,
                duration = playTime ?: 0L,
                sectionInfo = sectionInfo,
                currentPage = args.pageNumber
            )

        navigate(action)
    }

    private fun shareQuestion(questionId: String) {
        val shareData = ShareData(
            shareType = ShareType.Question,
            post = null,
            bookId = null,
            questionId = questionId
        )

        // The share payload is the ShareData object serialized to a JSON string by Gson and
        // wrapped in ShareDataRequest.
        val json = Gson().toJson(shareData)
        val requestBody = ShareDataRequest(data = json)

        // Sharing runs only while the fragment is attached to a main activity; the retry lambda
        // repeats the whole share for the same question id.
        if (mainActivity != null)
            share.initSharePost(
                request = requestBody,
                context = ctx!!,
                activity = requireActivity(),
                progressDialog = progressDialog,
                connectionErrorDialog = connectionErrorDialog,
                serverErrorDialog = serverErrorDialog,
                expHandler = expHandler,
                retryMethod = { shareQuestion(questionId) }
            )
    }

    /**
     * Opens the detail screen for a post tapped inside a page; args.bookId must be non-null.
     */
    override fun onContentClick(post: Post, contentType: BookmarkContentType, isExam: Boolean) {
        val bookId = args.bookId!!

        val action = ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
            bookId = bookId,
            post = post,
            contentType = contentType,
            isExam = isExam
        )

        navigate(action)
    }

    /**
     * The action is built first, but it is used only when the token check returns true; the other
     * two outcomes route to login or profile setup.
     */
    override fun onQuestionClick(question: QuestionListResponse.Result.Question) {
        val action =
            QuestionFragmentDirections.actionGlobalQuestionFragment(question.id)

        when (EncAndHash.checkAuthorizeToken()) {
            true -> {
                navigate(action)
            }
            null -> {
                navigate(LoginFragmentDirections.actionGlobalLoginFragment())
            }
            false -> {
                navigate(ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment())
            }
        }
    }

    override fun onDestroy() {
        // resetAllFilters sets the fetch flags to true, and the next lines set them back to false,
        // so no reload is requested once this screen is gone.
        resetAllFilters()

        educationalFilesViewModel.shouldFetchPosts.value = false
        examFilesViewModel.shouldGetExams.value = false
        educationalFilesViewModel.resetContents()
        examFilesViewModel.resetContents()

        // The adapter is detached before _binding is nulled, because resetAdapter reaches the
        // pager through binding; super.onDestroy runs last.
        resetAdapter()
        cancelMainScope()

        vpContentList = null
        tabContentList = null
        contentListPagerAdapter = null
        _binding = null

        super.onDestroy()
    }

    private fun resetAdapter() {
        binding.vpContentList.adapter = null
    }
}
