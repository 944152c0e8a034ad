/*
 * Shows a post's parent comments in a paged list and lets the user add, like and report them.
 * onViewCreated reads the post and book id from the arguments, wires the input bar, requests page
 * 1 and starts observing commentsParent; each emission rebuilds the adapter and scroll listener in
 * initComments. Later pages are requested from the scroll listener through loadNextPage, and both
 * sides share the isLoading, isLastPage, currentPage and TOTAL_PAGES fields. Every failed request
 * goes to ExceptionHandler with a retry lambda that repeats the same call with the same arguments.
 */
package com.renbevo.vooop.ui.comment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentCommentBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.IncreaseUserPoint
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.report.IReportComment
import com.renbevo.vooop.ui.report.ReportCommentDialog
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.PaginationScrollListener
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import com.renbevo.vooop.utils.hideKeyboard
import com.renbevo.vooop.utils.loadImage
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives like and report taps from the comment adapter, and report results back from
 * ReportCommentDialog.
 */
class CommentFragment : BaseFragment(), CommentRecyclerViewAdapter.OnRecyclerListener,
    ReportCommentDialog.OnCommentReportListener {

    private lateinit var binding: FragmentCommentBinding
    private lateinit var mContext: Context
    private lateinit var mAdapter: CommentRecyclerViewAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var post: Post
    private lateinit var reportCommentDialog: IReportComment
    private lateinit var bookId: String
    /**
     * Copied from viewModel.totalPages each time initComments runs, and read by the scroll
     * listener and both page loaders.
     */
    private var TOTAL_PAGES = 0
    private var PAGE_START = 1
    /**
     * Set true by loadMoreItems and reset by onMoreComments or by the out-of-range branch of
     * loadNextPage; the scroll listener reads it so a second page request is not started while one
     * is pending.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Holds the number of the page most recently requested; it is raised before the request is
     * sent, not after it succeeds.
     */
    private var currentPage = 1
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val viewModel by viewModel<CommentViewModel>()
    private val sharedViewModel by sharedViewModel<SharedViewModel>()

    companion object {
        // The bundle must hold a Post under "POST_PARCELED" and a String under "BOOK_ID";
        // onViewCreated throws a NullPointerException if either is missing.
        fun newInstance(bundle: Bundle): CommentFragment {
            val fragment = CommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()
        reportCommentDialog = ReportCommentDialog(viewLifecycleOwner, this)
        post = postFromArgs()!!
        bookId = bookIdFromArgs()!!
        initProcess()
        setupObservers()
        // Pan mode moves the window up for the keyboard instead of resizing it, so the list keeps
        // its height while the input bar stays visible.
        mainActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun bookIdFromArgs(): String? {
        return requireArguments().getString("BOOK_ID")
    }

    private fun postFromArgs(): Post? {
        return requireArguments().getParcelable("POST_PARCELED")
    }

    private fun initProcess() {
        setupAddComment()
        fetchParentComments()
    }

    private fun setupObservers() {
        // Page 1 results arrive here rather than through a callback, so every reload, including
        // the one after a new comment, resets paging from scratch.
        viewModel.commentsParent.observe(viewLifecycleOwner) {
            hideLoading()
            initComments()
        }
    }

    private fun setupAddComment() {
        binding.ivThumbnail.loadImage(prefs.profileThumbnail, R.drawable.placeholder2)

        // Both the list and the input field use the same touch handling, so each can scroll inside
        // a scrolling parent.
        binding.rvComment.setOnTouchListener { view, motionEvent ->
            makeViewScrollable(view, motionEvent)
        }

        binding.etComment.setOnTouchListener { view, motionEvent ->
            makeViewScrollable(view, motionEvent)
        }

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Blank or whitespace-only text shows the profile thumbnail; any visible character
            // swaps it for the send icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrBlank()) {
                    binding.ivThumbnail.visibility = View.GONE
                    binding.ivSend.visibility = View.VISIBLE
                } else {
                    binding.ivThumbnail.visibility = View.VISIBLE
                    binding.ivSend.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The button ignores blank text, so an empty comment is never sent.
        binding.btnAddComment.setOnClickListener {
            val text = binding.etComment.editableText
            if (!text.isNullOrBlank()) {
                addCommentParent(text.toString())
            }
        }
    }

    private fun fetchParentComments() {

        showLoading()
        // Only the error callback is overridden here; on success the page 1 data reaches the
        // commentsParent observer.
        viewModel.getCommentsParent(post.itemId, "1",
            object : CommentViewModel.ICommentViewModel {

                override fun onErrorComments(apiError: ApiError?) {
                    hideLoading()
                    mainActivity?.let { activity ->
                        expHandler.checkException(
                            mContext, activity, Throwable(apiError?.errorMessage()),
                            progressDialog, connectionErrorDialog, serverErrorDialog
                        ) {
                            fetchParentComments()
                        }
                    }
                }
            })
    }

    private fun initComments() {
        isLoading = false
        isLastPage = false
        currentPage = 1
        // Throws if totalPages has no value when commentsParent emits. A value of "3" gives
        // TOTAL_PAGES = 3.
        TOTAL_PAGES = viewModel.totalPages.value!!.toInt()
        mAdapter = CommentRecyclerViewAdapter(mContext, this)
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvComment.layoutManager = layoutManager
        binding.rvComment.adapter = mAdapter
        binding.rvComment.itemAnimator = DefaultItemAnimator()

        // Removes the listener from any earlier initComments run; otherwise each reload would add
        // another listener, and every one of them would trigger page loads.
        binding.rvComment.clearOnScrollListeners()
        binding.rvComment.addOnScrollListener(object : PaginationScrollListener(layoutManager) {

            override fun loadMoreItems() {
                isLoading = true
                // With currentPage at 1, this requests page 2.
                currentPage += 1
                loadNextPage()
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

        loadFirstPage()
    }

    private fun loadFirstPage() {
        // A null or empty item list shows the no-data text instead of the list.
        if (!viewModel.commentsParent.value?.items.isNullOrEmpty()) {
            mAdapter.clear()
            mAdapter.addAll(viewModel.commentsParent.value!!.items)
            binding.rvComment.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvComment.visibility = View.GONE
        }
        // Page 1 is already shown, so a footer here means "more may follow". With TOTAL_PAGES = 1
        // no footer is added and the list is marked as being on its last page.
        if (currentPage < TOTAL_PAGES) {
            mAdapter.addLoadingFooter()
        } else {
            isLastPage = true
        }
    }

    private fun loadNextPage() {
        // With TOTAL_PAGES = 3, pages 2 and 3 are fetched; if currentPage reaches 4, the else
        // branch stops paging and drops the footer.
        if (currentPage <= TOTAL_PAGES) {
            viewModel.getCommentsParent(post.itemId, currentPage.toString(),
                object : CommentViewModel.ICommentViewModel {
                    override fun onMoreComments() {
                        hideLoading()
                        mAdapter.removeLoadingFooter()
                        isLoading = false

                        // Later pages are appended after the existing items and never replace
                        // them.
                        mAdapter.addAll(viewModel.moreCommentsParent.value!!.items)

                        // With TOTAL_PAGES = 3, a footer is added again after page 2, and after
                        // page 3 the list is marked as on its last page.
                        if (currentPage != TOTAL_PAGES) mAdapter.addLoadingFooter()
                        else isLastPage = true
                    }

                    override fun onErrorMoreComments(apiError: ApiError?) {
                        hideLoading()
                        mainActivity?.let { activity ->
                            expHandler.checkException(
                                mContext, activity, Throwable(apiError?.errorMessage()),
                                progressDialog, connectionErrorDialog, serverErrorDialog
                            ) {
                                // The retry asks for the same currentPage, because the page number
                                // is only raised in loadMoreItems.
                                loadNextPage()
                            }
                        }
                    }

                })
        } else {
            isLoading = false
            mAdapter.removeLoadingFooter()
            isLastPage = true
        }
    }

    private fun addCommentParent(text: String) {
        // sectionId is sent as a string; the post fields come from the arguments read in
        // onViewCreated.
        viewModel.addCommentParent(text, post.itemId, bookId, post.sectionId.toString(),
            post.fileType, object : CommentViewModel.ICommentViewModel {

                override fun addCommentParent() {
                    hideLoading()
                    hideKeyboard(mContext, view)
                    binding.etComment.editableText.clear()
                    // Reloads from page 1 so the new comment appears; the observer then rebuilds
                    // the adapter and resets paging.
                    fetchParentComments()
                    addUserPoint()
                }

                override fun onErrorAddCommentParent(apiError: ApiError?) {
                    hideLoading()
                    mainActivity?.let { activity ->
                        expHandler.checkException(
                            mContext, activity, Throwable(apiError?.errorMessage()),
                            progressDialog, connectionErrorDialog, serverErrorDialog
                        ) {
                            // The input is cleared only on success, so the retry sends the same
                            // text that is still in the field.
                            addCommentParent(text)
                        }
                    }
                }
            })
    }

    /**
     * Asks for a point increase for each comment that is added, and clears the first-comment flag
     * after the first one.
     */
    private fun addUserPoint() {
        sharedViewModel.increaseUserPoint(IncreaseUserPoint("CommentOnContent"))
        if (prefs.isFirstComment) prefs.isFirstComment = false
    }

    // Keeps the parent from stealing the gesture until the finger is lifted
    private fun makeViewScrollable(view: View, motionEvent: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Masking strips the pointer index bits, so the action can be compared with ACTION_UP
        // directly.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the view handle the event itself, so scrolling and cursor placement
        // still work.
        return false
    }

    private fun showCustomGuideDialog(title: String, background: NotificationType) {
        mainActivity?.let { activity ->
            val builder = NotificationDialog.Builder(activity).title(title)
                .background(background)
            // Built from the title and color passed to postReportStatus.
            builder.build()
        }
    }

    override fun onLikeComment(commentId: String, position: Int, likeStatus: Boolean) {
        viewModel.likeComment(commentId, object : CommentViewModel.ICommentViewModel {

            override fun onLikeComment() {
                hideLoading()
                // position and likeStatus were captured at tap time; the adapter row changes only
                // after the server confirms the like.
                mAdapter.updateLikeStatus(position, likeStatus)
            }

            override fun onErrorLikeComment(apiError: ApiError?) {
                hideLoading()
                mainActivity?.let { activity ->
                    expHandler.checkException(
                        mContext, activity, Throwable(apiError?.errorMessage()),
                        progressDialog, connectionErrorDialog, serverErrorDialog
                    ) {
                        onLikeComment(commentId, position, likeStatus)
                    }
                }
            }
        })
    }

    override fun onReportComment(commentId: String) {
        // The report dialog receives the shared progress and error dialogs and the exception
        // handler, so it can handle its own request and its errors.
        hideLoading()
        mainActivity?.let { activity ->
            reportCommentDialog.showDialog(commentId, activity, requireContext(),
                progressDialog, connectionErrorDialog, serverErrorDialog, expHandler)
        }
    }

    /**
     * Shows the title and color that the report dialog passes back once the report request
     * finishes.
     */
    override fun postReportStatus(title: String, color: NotificationType) {
        showCustomGuideDialog(title, color)
    }
}
