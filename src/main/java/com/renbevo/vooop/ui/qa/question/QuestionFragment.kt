/*
 * Shows one Q&A question with its best answer, its other answers and a horizontally paged list of
 * related posts from the same section, and lets the user post an answer made of text and picked
 * images. onCreate registers the observers, click listeners and image-picker launcher, and
 * onViewCreated starts the first fetch. The question observer renders the cards and then requests
 * page 1 of posts for the question's sectionId. The pagination fields are shared between the
 * scroll listener and the morePosts observer. For an answer, picked images are size-checked,
 * compressed when too large, and collected in selectionPaths and pictureSelection; sending uploads
 * each path, and the finalPaths observer posts the answer once every upload has returned.
 * MainActivity.noBackPress stays set while the upload preview is visible.
 */
package com.renbevo.vooop.ui.qa.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.google.gson.Gson
import com.iceteck.silicompressorr.FileUtils
import com.iceteck.silicompressorr.SiliCompressor
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentQuestionBinding
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.models.PostPagination
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentDirections
import com.renbevo.vooop.ui.educationalFiles.EducationalFilesRecyclerViewAdapter
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.login.ProfileSetupFragmentDirections
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.qa.question.uploadAnswer.AnswerUploadPreviewPagerAdapter
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.qa.questionPreview.QaPreviewDialog
import com.renbevo.vooop.ui.qa.questionPreview.QaPreviewViewModel
import com.renbevo.vooop.ui.report.QaReportReasonDialog
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.CompressDialog
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationSuccess
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import com.renbevo.vooop.utils.dialogs.upload.TypeUploadDialog
import com.renbevo.vooop.utils.executeAsyncTask
import com.renbevo.vooop.utils.hideKeyboard
import com.renbevo.vooop.utils.showWarning
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.applyLayoutTransition
import com.renbevo.vooop.utils.isNotNullOrEmpty
import com.renbevo.vooop.utils.setOnSingleClickListener
import java.io.File
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_IMAGE
import com.renbevo.vooop.utils.MAX_LINE_EXPAND
import com.renbevo.vooop.utils.MAX_LINE_COLLAPSE
import com.renbevo.vooop.utils.MAX_ANSWER_UPLOAD_PIC_COUNT
import com.renbevo.vooop.utils.MAX_UPLOAD_ANSWER_SIZE

/**
 * Implements three listener interfaces, so post clicks, answer-row actions and report results from
 * the adapters and the report dialog all call back into this fragment.
 */
@SuppressLint("NotifyDataSetChanged")

class QuestionFragment :
    BaseFragment(),
    EducationalFilesRecyclerViewAdapter.OnRecyclerListener,
    AnswersRecyclerViewAdapter.OnAnswersRecyclerListener,
    QaReportReasonDialog.OnQaReportListener {

    /**
     * Inflated on first access and reused for the fragment's whole life. setupClickListeners runs
     * in onCreate, before onCreateView, and works because that first access inflates the layout
     * early; onCreateView returns the same view every time.
     */
    internal val binding by lazy {
        FragmentQuestionBinding.inflate(layoutInflater)
    }
    private val viewModel: QuestionViewModel by viewModel()
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity rather than to
     * this fragment; both preview dialogs receive it.
     */
    private val qaPreviewViewModel: QaPreviewViewModel by sharedViewModel()
    private val share: Share by inject()
    private val args: QuestionFragmentArgs by navArgs()
    private val qaReportReasonDialog: QaReportReasonDialog by inject()

    /**
     * Taken from the navigation args in onCreate and replaced when the user moves to the next
     * question; every like, share, report and upload call reads it.
     */
    private lateinit var questionId: String
    /**
     * Set in setupUI and by the best-answer preview button; it becomes null when the question has
     * no best answer, and the like and report handlers for the best answer then do nothing.
     */
    private var bestAnswerId: String? = ""
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * A new scope is created for each picker result, and the old one is cancelled first, so
     * compressions still running from an earlier pick cannot add files to the new selection.
     */
    private var mainScope: CoroutineScope? = null
    /**
     * Kept in step with selectionPaths: every accepted image is added to both lists, and its size
     * is what gets pushed to viewModel.updateSelectionCount.
     */
    private val pictureSelection = ArrayList<File>()

    // for get uri file from activity result.
    private val selectionPaths: ArrayList<String> = ArrayList()

    /**
     * Shown before each compression and dismissed after it; isShow() guards keep several large
     * files from opening it twice.
     */
    private val compressDialog = CompressDialog()

    // launch chooser file activity
    private lateinit var activityResultLauncherImage: ActivityResultLauncher<Intent>

    /**
     * These four objects are passed together to every checkException call and to the report and
     * share helpers, so all of them show errors through the same dialogs.
     */
    private val expHandler = ExceptionHandler()
    private val progressDialog: ProgressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()

    // recyclerView setup
    private var PAGE_START = 1
    /**
     * True while a page request is running; the scroll listener reads it so it does not ask for
     * the same page twice. It is reset when the page arrives or when loadNextPage finds no more
     * pages.
     */
    private var isLoading = false
    /**
     * Set once the last page has been shown, which stops the scroll listener from calling
     * loadMoreItems again.
     */
    private var isLastPage = false
    /**
     * Taken from the first page's pagination data, or 1 when that data is null; it is the upper
     * bound for currentPage.
     */
    private var TOTAL_PAGES = 0
    /**
     * Starts at PAGE_START, and loadMoreItems raises it before each request. An error retry
     * therefore asks for the same page number again.
     */
    private var currentPage = PAGE_START
    /**
     * A new adapter is built on each initPostsRecyclerView call, so posts from an earlier question
     * never stay in the list.
     */
    private lateinit var mAdapter: EducationalFilesRecyclerViewAdapter

    // answersRecyclerView
    private lateinit var answersLayoutManager: LinearLayoutManager
    private lateinit var answersAdapter: AnswersRecyclerViewAdapter

    /**
     * Cached from the loaded question so that page loads and error retries can ask for posts of
     * the same section without reading the LiveData again.
     */
    private var sectionId = 0
    /**
     * Passed to the exclusive-video screen together with questionId.
     */
    private var bookId = 0

    /**
     * The observers use the fragment itself as lifecycle owner, so they stay registered until
     * onDestroy instead of being tied to the view. registerForActivityResult has to be called
     * before the fragment is started, which is why it happens here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionId = args.questionId
        setupObservers()
        setupClickListeners()
        initRegisterFragmentForActivityResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    /**
     * Runs every time the view is created, so returning to this screen always reloads the question
     * currently in questionId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            SystemUiNoNav.drawUi(it)
        }
        fetchQuestion()
    }

    /**
     * The loading indicator is hidden by the question observer once a non-null result arrives, or
     * by the errorQuestion observer.
     */
    private fun fetchQuestion() {
        showLoading()
        viewModel.fetchQuestion(questionId)
    }

    private fun setupObservers() {
        // The answer is posted only when the uploaded-path list has as many entries as
        // selectionPaths. With three picked images, a list of size 2 does nothing and a list of
        // size 3 calls uploadAnswer with the current text.
        viewModel.finalPaths.observe(this) {
            if (it.size == selectionPaths.size) {
                uploadAnswer(binding.etUserAnswer.editableText.toString())
            }
        }

        // A non-zero count shows the send button, the count badge and the preview pager, then
        // moves the pager to the first image half a second later. A zero count keeps the send
        // button only if the answer box holds non-blank text; otherwise it hides the button and
        // the badge.
        viewModel.selectedPicsCount.observe(this) { picsCount ->
            if (picsCount != 0) {
                binding.btnSend.visibility = View.VISIBLE
                binding.tvSelectedPicsCount.text = picsCount.toString()
                binding.tvSelectedPicsCount.visibility = View.VISIBLE
                showUploadPicPreview()
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.vpImages.currentItem = 0
                    },
                    500
                )
            } else {
                val answerText = binding.etUserAnswer.editableText
                if (answerText != null && answerText.isNotBlank()) {
                    binding.btnSend.visibility = View.VISIBLE
                } else {
                    binding.btnSend.visibility = View.GONE
                    binding.tvSelectedPicsCount.visibility = View.GONE
                }
            }
        }

        // Null values are ignored. sectionId and bookId are stored from the result, and page 1 of
        // the related posts is requested right after the cards are drawn.
        viewModel.question.observe(this) {
            if (it != null) {
                setupUI(it)
                sectionId = it.sectionId
                fetchPostsBySectionId(sectionId, 1)
                bookId = it.bookId
                hideLoading()
            }
        }

        // The next-question button is visible only while the view model holds a non-null,
        // non-empty next id; its click handler relies on that with !!.
        viewModel.nextQuestionId.observe(this) {
            if (it.isNotNullOrEmpty()) {
                showNextQuestion()
            } else {
                hideNextQuestion()
            }
        }
        // checkException picks the error dialog for the throwable, and the trailing lambda is its
        // retry action, which fetches the question again. The throwable is expected to be present
        // whenever isError is true.
        viewModel.errorQuestion.observe(this) {
            hideLoading()
            if (it.isError) {
                activity?.let { activity ->
                    ctx?.let { context ->
                        expHandler.checkException(
                            context, activity, it.throwable!!,
                            progressDialog, connectionErrorDialog, serverErrorDialog
                        ) {
                            fetchQuestion()
                        }
                    }
                }
            }
        }

        // A first page (or a refreshed question) rebuilds the whole list and resets the pagination
        // state in initPostsRecyclerView.
        viewModel.posts.observe(this) { postData ->
            initPostsRecyclerView(postData)
            hideLoading()
        }

        // Removes the loading footer, appends the new items and adds a footer again unless this
        // was the last page. With TOTAL_PAGES 3, page 2 gets a footer again, and page 3 sets
        // isLastPage instead.
        viewModel.morePosts.observe(this) { moreData ->
            moreData?.let {
                mAdapter.removeLoadingFooter()
                isLoading = false

                mAdapter.addAll(moreData.items)

                if (currentPage != TOTAL_PAGES) {
                    mAdapter.addLoadingFooter()
                } else {
                    isLastPage = true
                }
                hideLoading()
            }
        }

        viewModel.errorPosts.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    ctx?.let { context ->
                        expHandler.checkException(
                            context, activity, it.throwable!!,
                            progressDialog, connectionErrorDialog, serverErrorDialog
                        ) {
                            // Retrying the first-page error always asks for page 1 of the stored
                            // section.
                            fetchPostsBySectionId(sectionId, 1)
                        }
                    }
                }
            }
        }

        viewModel.errorMorePosts.observe(this) {
            if (it.isError) {
                activity?.let { activity ->
                    ctx?.let { context ->
                        expHandler.checkException(
                            context, activity, it.throwable!!,
                            progressDialog, connectionErrorDialog, serverErrorDialog
                        ) {
                            // currentPage was already raised before the failed request, so the
                            // retry asks for the same page again.
                            loadNextPage()
                        }
                    }
                }
            }
        }

        // Cancels the view model's running upload request so no further pictures are sent, then
        // clears the loading state and shows a warning; the selection is left in place for another
        // try.
        viewModel.onErrorUploadPicFile.observe(this) {
            if (it.isError) {
                viewModel.fuelReq.cancel()
                hideLoading()
                showWarning(
                    activity as AppCompatActivity,
                    " خطا در بارگذاری فایل رخ داده "
                )
            }
        }
    }

    private fun showNextQuestion() {
        binding.btnGoNextQuestion.visibility = View.VISIBLE
    }

    private fun hideNextQuestion() {
        binding.btnGoNextQuestion.visibility = View.GONE
    }

    /**
     * Called from onCreate, before onCreateView; it depends on the lazily inflated binding.
     */
    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            popBackStack()
        }

        binding.ivMoreMenu.setOnClickListener {
            reportQuestion()
        }

        // reportAnswer ignores a null id, so with no best answer the menu only dismisses any open
        // report dialog.
        binding.includeQuestionItem.ivBaMoreMenu.setOnClickListener {
            reportAnswer(bestAnswerId)
        }

        binding.includeQuestionItem.btnLikeAnswer.setOnSingleClickListener {
            bestAnswerId?.let {
                viewModel.likeAnswer(it, questionId)
            }
        }

        // The loaded question is converted to the list-response shape that QaPreviewDialog and
        // bookmarkQuestion take.
        binding.btnPreviewQuestion.setOnClickListener {
            showQaPreviewDialog(viewModel.question.value!!.toQuestionListResponse())
        }

        binding.btnShare.setOnSingleClickListener {
            shareQuestion(questionId)
        }

        binding.btnLike.setOnSingleClickListener {
            viewModel.likeQuestion(questionId)
        }

        binding.btnBookmark.setOnSingleClickListener {
            bookmarkQuestion(
                viewModel.question.value!!.toQuestionListResponse()
            )
        }

        // The best answer is recomputed from the current question, and bestAnswerId is refreshed
        // so the like and report buttons refer to the same answer that is previewed.
        binding.includeQuestionItem.btnPreviewAnswer.setOnSingleClickListener {
            val bestAnswer = bestAnswerThereIsIf(viewModel.question.value!!)
            bestAnswerId = bestAnswer?.id
            previewAnswer(bestAnswer!!)
        }

        binding.includeQuestionItem.btnAnswersOfAnswer.setOnSingleClickListener {
            val bestAnswer = bestAnswerThereIsIf(viewModel.question.value!!)
            this.navigate(
                QuestionFragmentDirections.actionQuestionFragmentToAnswerFragment(
                    bestAnswer!!,
                    questionId
                )
            )
        }

        // Toggles the other-answers list and the arrow icon; the delayed transitions are started
        // only when expanding, so collapsing happens without animation.
        binding.btnMoreAnswers.setOnClickListener {
            val rvMoreAboutAnswers = binding.rvMoreAboutAnswers
            if (rvMoreAboutAnswers.isVisible) {
                rvMoreAboutAnswers.visibility = View.GONE
                binding.btnMoreAnswers.setImageResource(R.drawable.ic_arrow_down)
            } else {
                TransitionManager.beginDelayedTransition(binding.moreAboutCardView)
                TransitionManager.beginDelayedTransition(binding.moreAnswersContainer)

                rvMoreAboutAnswers.visibility = View.VISIBLE
                binding.btnMoreAnswers.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        // Only afterTextChanged does work. Non-blank text shows the send button and shows the
        // preview if images are selected. Otherwise it calls hideUploadPicPreview, which also runs
        // clearUploadAnswerCache and resets the count to zero. Blank text hides the send button
        // only when no images are selected.
        binding.etUserAnswer.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotBlank()) {
                        binding.btnSend.visibility = View.VISIBLE
                        if (selectionPaths.isNotEmpty()) {
                            showUploadPicPreview()
                        } else {
                            hideUploadPicPreview()
                        }
                    } else {
                        if (selectionPaths.isEmpty()) {
                            binding.btnSend.visibility = View.GONE
                        }
                    }
                }
            }
        )
        // Closing the preview discards the picked images and any compressed copies, not just the
        // panel.
        binding.btnClose.setOnClickListener {
            hideUploadPicPreview()
        }

        // The current selection is discarded before the picker opens, so each pick replaces the
        // previous images rather than adding to them.
        binding.btnUpload.setOnClickListener {
            hideUploadPicPreview()
            prepareChooseFile()
        }

        // validateUpload decides between a text-only post and an image upload.
        binding.btnSend.setOnClickListener {
            validateUpload()
        }

        binding.btnExclusiveVideo.setOnClickListener {
            showExclusiveVideoAdDialog()
        }

        binding.btnGoNextQuestion.setOnClickListener {
            // From here on, questionId tracks the question on screen, while args.questionId keeps
            // the one this fragment was opened with.
            questionId = viewModel.nextQuestionId.value!!
            // The reload also refreshes nextQuestionId, and its observer shows or hides this
            // button again for the new question.
            fetchQuestion()
        }
    }

    private fun showExclusiveVideoAdDialog() {
        goToExclusiveVideoFragment(questionId)
    }

    /**
     * checkAuthorizeToken has three outcomes: true opens the exclusive video for this question and
     * book, null sends the user to login, and false sends them to profile setup. The same mapping
     * is used for post and answer clicks.
     */
    private fun goToExclusiveVideoFragment(questionId: String) {
        when (EncAndHash.checkAuthorizeToken()) {
            true -> this.navigate(
                QuestionFragmentDirections.actionGlobalExclusiveVideoFragment(
                    questionId,
                    bookId
                )
            )
            null -> this.navigate(
                LoginFragmentDirections.actionGlobalLoginFragment()
            )
            false -> this.navigate(
                ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
            )
        }
    }

    /**
     * Opens the preview in question mode (null answer, false flag). The listener sends share, like
     * and bookmark taps back to the same handlers the screen buttons use.
     */
    private fun showQaPreviewDialog(question: QuestionListResponse.Result.Question) {
        val qaPreviewDialog = QaPreviewDialog(this, qaPreviewViewModel, false)
        qaPreviewDialog.showDialog(
            requireActivity(),
            ctx!!,
            question,
            null,
            object : QaPreviewDialog.OnClickDialogListener {
                override fun previewShareClick(questionId: String) {
                    shareQuestion(questionId)
                }

                override fun likeQuestion(question: QuestionListResponse.Result.Question) {
                    viewModel.likeQuestion(question.id)
                }

                override fun previewBookmarkClick(question: QuestionListResponse.Result.Question) {
                    bookmarkQuestion(question)
                }
            }
        )
    }

    /**
     * Dismisses any progress dialog and any report dialog already open before showing a new one
     * for the current question; the outcome comes back through qaReportStatus.
     */
    private fun reportQuestion() {
        progressDialog.dismissDialog()
        activity?.apply {
            qaReportReasonDialog.dismissDialog()
            qaReportReasonDialog.showDialog(
                this@QuestionFragment,
                questionId,
                this,
                this,
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog,
                expHandler
            )
        }
    }

    /**
     * Same flow as reportQuestion, with the trailing true marking the target as an answer; a null
     * id only hides loading and dismisses the open dialog.
     */
    private fun reportAnswer(answerId: String?) {
        hideLoading()
        activity?.apply {
            qaReportReasonDialog.dismissDialog()
            answerId?.let {
                qaReportReasonDialog.showDialog(
                    this@QuestionFragment,
                    answerId,
                    this,
                    this,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog,
                    expHandler,
                    true
                )
            }
        }
    }

    /**
     * Resets every pagination field and builds a fresh adapter and layout manager.
     * clearOnScrollListeners keeps repeated calls, for example after moving to the next question
     * or posting an answer, from stacking several listeners that would each load pages.
     */
    private fun initPostsRecyclerView(postPagination: PostPagination?) {
        isLoading = false
        isLastPage = false
        currentPage = PAGE_START
        TOTAL_PAGES = postPagination?.totalPages ?: 1
        mAdapter = EducationalFilesRecyclerViewAdapter(ctx!!, this, true)
        layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        val rvMorePosts = binding.rvMorePosts
        rvMorePosts.apply {
            layoutManager = this@QuestionFragment.layoutManager
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()

            clearOnScrollListeners()
            // When the listener asks for more items, it marks loading, raises currentPage and goes
            // through loadNextPage, which checks the page bound.
            addOnScrollListener(object : PaginationScrollListener(this@QuestionFragment.layoutManager) {
                override fun loadMoreItems() {
                    this@QuestionFragment.isLoading = true
                    currentPage += 1

                    loadNextPage()
                }

                override fun getTotalPageCount(): Int {
                    return TOTAL_PAGES
                }

                override fun isLastPage(): Boolean {
                    return this@QuestionFragment.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@QuestionFragment.isLoading
                }
            })
        }
        loadFirstPage(postPagination?.items)
    }

    /**
     * A null item list still shows the card and list, and additionally shows the no-answer text. A
     * footer is added whenever currentPage (still 1 here) is at most TOTAL_PAGES. With TOTAL_PAGES
     * 1 the footer is added anyway, and the first loadMoreItems raises currentPage to 2, which
     * loadNextPage rejects, removing the footer and setting isLastPage.
     */
    private fun loadFirstPage(items: ArrayList<Post>?) {
        if (items != null) {
            mAdapter.clear()
            mAdapter.addAll(items)
            binding.moreAboutCardView.visibility = View.VISIBLE
            binding.rvMorePosts.visibility = View.VISIBLE
            binding.tvNoAnswer.visibility = View.GONE
        } else {
            mAdapter.clear()
            binding.moreAboutCardView.visibility = View.VISIBLE
            binding.rvMorePosts.visibility = View.VISIBLE
            binding.tvNoAnswer.visibility = View.VISIBLE
        }

        if (currentPage <= TOTAL_PAGES) mAdapter.addLoadingFooter() else isLastPage = true
    }

    /**
     * Pages beyond TOTAL_PAGES are never requested; in that case it undoes the loading state and
     * the footer and marks the list finished.
     */
    private fun loadNextPage() {
        if (currentPage <= TOTAL_PAGES)
            fetchPostsBySectionId(sectionId, currentPage)
        else {
            isLoading = false
            mAdapter.removeLoadingFooter()
            isLastPage = true
        }
    }

    private fun fetchPostsBySectionId(sectionId: Int, pageNumber: Int) {
        showLoading()
        viewModel.fetchPostsBySectionId(sectionId, pageNumber)
    }

    /**
     * The best answer is removed from the list given to the other-answers section, so it is not
     * shown twice; when there are no answers at all that section is hidden.
     */
    private fun setupUI(result: QuestionResponse.Result) {
        questionCardUISetup(result)
        val bestAnswer = bestAnswerThereIsIf(result)
        bestAnswerId = bestAnswer?.id
        // handle best answer logic UI
        handleBestAnswerUILogic(bestAnswer)
        // more answers injection and UI
        val moreAnswers = moreResponsesThereIsIf(result)
        // moreAnswers is null only when there are no answers. If the only answer is the best one,
        // the list is empty but non-null, so the container is shown with a count of 0.
        if (moreAnswers != null) moreAnswersSetupUI(moreAnswers) else binding.moreAnswersContainer.visibility = View.GONE
        exclusiveVideoUI(result.hasExclusiveVideo)
    }

    private fun handleBestAnswerUILogic(bestAnswer: QuestionResponse.Result.Answer?) {
        if (bestAnswer != null) {
            setupBestAnswerUI(bestAnswer)
        } else {
            binding.includeQuestionItem.root.visibility = View.GONE
        }
    }

    private fun exclusiveVideoUI(hasExclusiveVideo: Boolean) {
        if (hasExclusiveVideo) {
            binding.btnExclusiveVideo.visibility = View.VISIBLE
        } else {
            binding.btnExclusiveVideo.visibility = View.GONE
        }
    }

    /**
     * Binds the best-answer card. A profileDuty of exactly "Teacher" gets the hat icon and any
     * other value gets the glasses icon.
     */
    private fun setupBestAnswerUI(answer: QuestionResponse.Result.Answer) {
        val questionAnswer = binding.includeQuestionItem
        with(questionAnswer) {
            bestAnswerCardView.setCardBackgroundColor(Color.parseColor("#DFDFDF"))
            root.visibility = View.VISIBLE
            bestAnswerIcon.visibility = View.VISIBLE
            tvBaUserName.text = answer.profileName
            ivBaProfileThumbnail.loadImage(
                answer.profileThumbnail,
                R.drawable.profile_placeholder2
            )

            ivUserType.drawableRes(
                when (answer.profileDuty) {
                    "Teacher" -> R.drawable.ic_hat2
                    else -> R.drawable.ic_glasses
                }
            )

            // The title is shown only when it is not blank. Tapping it toggles between
            // MAX_LINE_EXPAND and MAX_LINE_COLLAPSE, using the view's tag as the state; layout
            // transitions are applied only when expanding. The listener is replaced each time
            // setupUI runs.
            tvBaQuestionAnswer.apply {
                if (!answer.title.isNullOrBlank()) {
                    visibility = View.VISIBLE
                    text = answer.title
                    setOnClickListener {
                        if (tag.equals("collapse")) {
                            tag = "expand"
                            constraintLayout1.applyLayoutTransition(500L)
                            binding.btnExclusiveVideo.applyLayoutTransition(500L)
                            binding.moreAboutCardView.applyLayoutTransition(500L)
                            maxLines = MAX_LINE_EXPAND
                        } else {
                            maxLines = MAX_LINE_COLLAPSE
                            tag = "collapse"
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
            // Only the first file address is shown on the card, however many files the answer has.
            if (answer.fileAddresses.isNotEmpty()) {
                bestAnswerImageHolder.visibility = View.VISIBLE
                ivBaAnswer.loadImage(
                    answer.fileAddresses[0],
                    R.drawable.ic_image_placeholder
                )
            } else {
                bestAnswerImageHolder.visibility = View.GONE
            }
            tvReplyCount.text = answer.replayCount.toString()
            tvLikeCount.text = answer.voteCount.toString()
            // Only an isVoted value of exactly true shows the active like icon; false and null
            // both show the plain one.
            btnLikeAnswer.setImageResource(
                when (answer.isVoted) {
                    true -> R.drawable.ic_like_active
                    else -> R.drawable.ic_like
                }
            )
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, then fills them with the answers list
     * passed in, which is expected to be a mutable list.
     */
    private fun moreAnswersSetupUI(answers: List<QuestionResponse.Result.Answer>) {
        binding.tvAnswerCount.text = answers.size.toString()
        binding.moreAnswersContainer.visibility = View.VISIBLE
        answersAdapter =
            AnswersRecyclerViewAdapter(this)
        answersLayoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        binding.rvMoreAboutAnswers.apply {
            layoutManager = answersLayoutManager
            adapter = answersAdapter
            itemAnimator = DefaultItemAnimator()
        }
        answersAdapter.clear()
        answersAdapter.addAll(answers as MutableList<QuestionResponse.Result.Answer>)
    }

    @SuppressLint("SetTextI18n")
    private fun bestAnswerThereIsIf(result: QuestionResponse.Result): QuestionResponse.Result.Answer? {
        return if (result.answers.isNotEmpty() && result.answers[0].isBestAnswer) {
            result.answers[0]
        } else {
            null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun moreResponsesThereIsIf(result: QuestionResponse.Result): List<QuestionResponse.Result.Answer>? {
        return if (result.answers.isNotEmpty()) {
            if (result.answers[0].isBestAnswer) {
                result.answers.minus(result.answers[0])
            } else {
                result.answers
            }
        } else {
            null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun questionCardUISetup(result: QuestionResponse.Result) {
        // Q&A setup
        binding.tvTitle.isSelected = true
        binding.btnPreviewQuestion.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvTitle.text = result.title
        binding.tvLikeCount.text = result.likeCount.toString()
        binding.tvViewCount.text = result.viewCount.toString()
        binding.tvCommentsCount.text = result.answerCount.toString()
        if (result.answerCount != 0) {
            if (result.answers[0].isBestAnswer) {
                binding.textView3.visibility = View.VISIBLE
            } else {
                binding.textView3.visibility = View.GONE
            }
        } else {
            binding.textView3.visibility = View.GONE
        }

        binding.ivProfileThumbnail.loadImage(
            result.profileThumbnail,
            R.drawable.profile_placeholder2
        )
        if (result.isLiked) {
            binding.btnLike.setImageResource(R.drawable.ic_like_active)
        } else {
            binding.btnLike.setImageResource(R.drawable.ic_like)
        }

        if (result.isBookMarked) {
            binding.btnBookmark.setImageResource(R.drawable.ic_bookmark_fill)
        } else {
            binding.btnBookmark.setImageResource(R.drawable.ic_bookmark)
        }
    }

    /**
     * Serializes a question-type ShareData to JSON with Gson and sends it wrapped in a
     * ShareDataRequest. The trailing lambda passed to initSharePost calls this method again with
     * the same id.
     */
    private fun shareQuestion(questionId: String) {
        val shareData =
            ShareData(
                ShareType.Question, // share question
                null,
                null,
                questionId
            )
        val strShareData = Gson().toJson(shareData)
        val shareDataReq = ShareDataRequest(strShareData)
        if (activity != null) {
            share.initSharePost(
                shareDataReq,
                ctx!!,
                requireActivity(),
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog,
                expHandler
            ) {
                shareQuestion(questionId)
            }
        }
    }

    /**
     * Opens the bookmark screen with the question's book and section ids turned into strings and
     * the content type set to QUESTION.
     */
    private fun bookmarkQuestion(
        question: QuestionListResponse.Result.Question
    ) {
        navigate(
            ContentDetailFragmentDirections.actionGlobalBookmarkContentFragment(
                question.bookId.toString(),
                question.itemId,
                question.sectionId.toString(),
                BookmarkContentType.QUESTION
            )
        )
    }

    /**
     * Opens the preview in answer mode; a like from the dialog is sent with the question currently
     * on screen.
     */
    private fun previewAnswer(answer: QuestionResponse.Result.Answer) {
        val qaPreviewDialog = QaPreviewDialog(this, qaPreviewViewModel)
        qaPreviewDialog.showDialog(
            requireActivity(),
            ctx!!,
            null,
            answer,
            object : QaPreviewDialog.OnClickDialogListener {
                override fun likeAnswer(answerId: String) {
                    viewModel.likeAnswer(answerId, questionId)
                }
            }
        )
    }
    private fun showCustomGuideDialog(title: String, background: NotificationType) {
        activity?.let {
            NotificationDialog.Builder(it)
                .title(title)
                .background(background)
                .build()
        }
    }

    private fun prepareChooseFile() {
        chooseFile()
    }

    /**
     * Opens the picker for images only (png, jpg, jpeg), with camera capture, multiple selection
     * up to MAX_ANSWER_UPLOAD_PIC_COUNT, and zero-size files skipped. The result comes back
     * through the launcher registered in onCreate.
     */
    private fun chooseFile() {
        val intent = Intent(ctx!!, FilePickerActivity::class.java)
        intent.putExtra(
            "CONFIGS",
            Configurations.Builder()
                .setCheckPermission(true)
                .enableImageCapture(true)
                .enableVideoCapture(false)
                .setShowVideos(false)
                .setShowAudios(false)
                .setShowImages(true)
                .setShowFiles(false)
                .setSuffixes(
                    "png",
                    "jpg",
                    "jpeg"
                )
                .setSingleChoiceMode(false)
                .setMaxSelection(MAX_ANSWER_UPLOAD_PIC_COUNT)
                .setSkipZeroSizeFiles(true)
                .build()
        )
        activityResultLauncherImage.launch(intent)
    }

    private fun initRegisterFragmentForActivityResult() {
        // A result without data is dropped. Every forwarded result carries
        // REQUEST_CODE_PICK_IMAGE, so activityResult's request-code check passes and only the
        // result code is really tested.
        activityResultLauncherImage =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                // forward the picker result with its request code
                result.data?.let { data ->
                    activityResult(REQUEST_CODE_PICK_IMAGE, result.resultCode, data)
                }
            }
    }

    /**
     * Replaces the old selection. The cache and lists are cleared and the coroutine scope is
     * recreated before the new files are handled. Files within the size limit are added at once,
     * while larger ones are added only after compression finishes, so selectionPaths can end up in
     * a different order than the picker's. Picking [large, small] puts the small file first.
     */
    fun activityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val files =
            data.getParcelableArrayListExtra<MediaFile>("MEDIA_FILES")
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            try {
                // clear cache compressed file for upload
                clearUploadAnswerCache()
                cancelMainScope() // clear old coroutine
                initMainScope() // gen new coroutine
                if (files != null && files.isNotEmpty()) {
                    for (file in files) {
                        val fileSelect =
                            FileUtils.getFile(ctx!!, file.uri!!)
                        if (fileSelect != null) {
                            // Integer division gives whole kilobytes, which are compared with
                            // MAX_UPLOAD_ANSWER_SIZE; a 2,500,000-byte file counts as 2441.
                            val length = fileSelect.length() / 1024
                            if (length > MAX_UPLOAD_ANSWER_SIZE) {
                                compressImage(fileSelect.path)
                            } else {
                                selectionPaths.add(fileSelect.path)
                                pictureSelection.add(fileSelect)
                                viewModel.updateSelectionCount(pictureSelection.size)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun compressImage(path: String, length: Long? = null) {
        try {
            // Compression runs in doInBackground and writes into filesDir/Downloads/Images/.
            // onPostExecute records the output path in TypeUploadDialog.mCompressedPathArray so
            // clearUploadAnswerCache can delete it later. If the result is still over the limit,
            // the whole selection is cleared, including images already accepted, and a warning is
            // shown; otherwise the file is added like an uncompressed one.
            mainScope?.executeAsyncTask<Int, String?>(
                onPreExecute = {
                    if (!compressDialog.isShow()) {
                        compressDialog.showDialog(requireActivity(), ctx!!)
                    }
                },
                doInBackground = {
                    SiliCompressor.with(ctx!!)
                        .compress(path, File(ctx!!.filesDir.absolutePath + "/Downloads/Images/"))
                },
                onPostExecute = {
                    try {
                        // for cacheFiles upload clearing if back pressed
                        TypeUploadDialog.mCompressedPathArray.add(it!!)
                        // Dismissed after each file, and the next compression's onPreExecute shows
                        // it again when it is not visible.
                        if (compressDialog.isShow()) {
                            compressDialog.dismissDialog()
                        }
                        val fileResult = File(it)
                        val size = (fileResult.length() / 1024)
                        if (size > MAX_UPLOAD_ANSWER_SIZE) { // size Upload more than 5mg
                            clearUploadAnswerCache()
                            val mainActivity = requireActivity()
                            showWarning(
                                mainActivity as AppCompatActivity,
                                " حداکثر حجم مجاز هر عکس 5 مگابایت می باشد "
                            )
                        } else {
                            selectionPaths.add(it)
                            pictureSelection.add(File(it))
                            viewModel.updateSelectionCount(pictureSelection.size)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                },
                onProgressUpdate = {
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // cancel active mainScope
    private fun cancelMainScope() {
        // Cancelling stops compressions from an earlier pick, so their onPostExecute never adds
        // stale files.
        mainScope?.cancel()
    }

    private fun initMainScope() {
        mainScope = MainScope()
    }

    // clear mediaUpload cache
    private fun clearUploadAnswerCache() {
        // Deletes the compressed copies listed in the list shared through TypeUploadDialog, then
        // empties that list, both selection lists and the view model's temporary upload paths.
        // Finally it pushes a count of 0, which runs the zero branch of the selectedPicsCount
        // observer.
        for (file in TypeUploadDialog.mCompressedPathArray) {
            if (File(file).exists()) {
                File(file).delete()
            } // delete caches compressed file for upload
        }
        TypeUploadDialog.mCompressedPathArray.clear() // compress cache
        selectionPaths.clear() // result
        pictureSelection.clear() // result
        viewModel.tempFinalPaths.clear()
        viewModel.updateSelectionCount(pictureSelection.size) // selectedItems counter
    }

    /**
     * Blank text with no images only warns. Text alone is posted at once. With images, each path
     * is uploaded separately, and the answer is posted later by the finalPaths observer.
     * tempFinalPaths is cleared in both posting branches so paths from an earlier attempt are not
     * counted.
     */
    private fun validateUpload() {
        val etAnswerText = binding.etUserAnswer.editableText.toString()
        if (etAnswerText.isBlank() && selectionPaths.isEmpty()) {
            showWarning(activity as AppCompatActivity, " no title and no file ")
        } else if (etAnswerText.isNotBlank().and(selectionPaths.isEmpty())) {
            // just insert text
            viewModel.tempFinalPaths.clear()
            this.hideKeyboard()
            showLoading()
            uploadAnswer(etAnswerText)
        } else {
            viewModel.tempFinalPaths.clear()
            this.hideKeyboard()
            showLoading()
            for (path in selectionPaths) {
                viewModel.uploadPicFile(path)
            }
        }
    }

    /**
     * The uploaded media paths are read from finalPaths at call time. On success the question is
     * fetched again to show the new answer, and the text, selection and preview are cleared. On
     * failure only the loading state is cleared, so the user can send again.
     */
    private fun uploadAnswer(text: String) {
        // upload answer using title
        val finalPathMediaList = viewModel.finalPaths.value
        viewModel.uploadAnswer(
            text,
            finalPathMediaList,
            questionId,
            object : QuestionViewModel.IAddAnswer {
                override fun addAnswerSuccess() {
                    fetchQuestion()
                    binding.etUserAnswer.editableText.clear()
                    hideUploadPicPreview()
                    hideLoading()
                    NotificationDialog.Builder(activity!!)
                        .title(" جواب شما با موفقیت بارگذاری شد ")
                        .background(NotificationSuccess)
                        .build()
                }

                override fun addAnswerFailure() {
                    hideLoading()
                    showWarning(activity!!, " خطایی رخ داده ، مجدد تلاش کنید ")
                }
            }
        )
    }

    /**
     * Besides hiding the panel, it discards the selection and cache and allows back presses again.
     */
    private fun hideUploadPicPreview() {
        clearUploadAnswerCache()
        MainActivity.noBackPress = false
        binding.clPreviewUploadsContainer.visibility = View.GONE
    }

    /**
     * Blocks back presses while the panel is visible, and builds a new pager adapter over
     * selectionPaths on each call with the tab indicator bound to it.
     */
    private fun showUploadPicPreview() {
        MainActivity.noBackPress = true
        binding.clPreviewUploadsContainer.visibility = View.VISIBLE
        val vPager = binding.vpImages
        vPager.adapter =
            AnswerUploadPreviewPagerAdapter(
                ctx!!,
                selectionPaths
            )
        val tabLayout = binding.tabIndicator
        tabLayout.setupWithViewPager(binding.vpImages)
        vPager.currentItem = 0
    }
    // recyclerView
    override fun onRecyclerContentClick(post: Post) {
        // Same three-way token check as the exclusive-video button: a valid token opens the post,
        // null goes to login and false goes to profile setup.
        when (EncAndHash.checkAuthorizeToken()) {
            true -> showPostContentDetail(post)
            null -> this.navigate(
                LoginFragmentDirections.actionGlobalLoginFragment()
            )
            false -> this.navigate(
                ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
            )
        }
    }

    /**
     * Navigation happens only while a question is loaded; the post opens with that question's book
     * id.
     */
    private fun showPostContentDetail(post: Post) {
        val bookId = viewModel.question.value?.bookId.toString()
        viewModel.question.value?.let {
            navigate(
                ContentDetailFragmentDirections.actionGlobalContentDetailFragment(
                    post,
                    bookId,
                    BookmarkContentType.POST
                )
            )
        }
    }

    // recyclerViewAnswers
    override fun onAnswerPreviewClick(answer: QuestionResponse.Result.Answer) {
        previewAnswer(answer)
    }

    override fun onAnswerLikeClick(answer: QuestionResponse.Result.Answer) {
        // like answer
        val answerId = answer.id
        // Answers in the list are liked with the question currently on screen, the same call the
        // best-answer like button uses.
        viewModel.likeAnswer(answerId, questionId)
    }

    override fun onReportAnswer(answer: QuestionResponse.Result.Answer) {
        reportAnswer(answer.id)
    }

    override fun onAnswerRecyclerContentClick(answer: QuestionResponse.Result.Answer) {
        // redirect to answer detail
        return when (EncAndHash.checkAuthorizeToken()) {
            true -> this.navigate(
                QuestionFragmentDirections.actionQuestionFragmentToAnswerFragment(
                    answer, questionId
                )
            )
            null -> this.navigate(
                LoginFragmentDirections.actionGlobalLoginFragment()
            )
            false -> this.navigate(
                ProfileSetupFragmentDirections.actionGlobalProfileSetupFragment()
            )
        }
    }

    override fun qaReportStatus(title: String, background: NotificationType) {
        // Called by the report dialog with the text and style for the outcome notification.
        showCustomGuideDialog(title, background)
    }

    override fun onStart() {
        super.onStart()
        // Puts the back-press block back when returning to a screen whose upload preview is still
        // open.
        if (binding.clPreviewUploadsContainer.isVisible) MainActivity.noBackPress = true
    }

    override fun onStop() {
        // Released on stop so other screens are not left unable to go back.
        MainActivity.noBackPress = false
        super.onStop()
    }

    override fun onDestroy() {
        // Clears the view model's values, deletes any compressed copies and cancels pending
        // compressions before the fragment goes away.
        viewModel.clearValues()
        clearUploadAnswerCache()
        cancelMainScope()
        super.onDestroy()
    }
}
