/*
 * Shows one image post full screen with its publisher, title, description, view count, age and
 * like and bookmark state, all read from the navigation argument post. Once the view exists,
 * onViewCreated fills the fields, wires the tap overlay and button listeners, then sets up the
 * comment bottom sheet, which builds its comment pager each time it reaches the expanded state.
 * Like state and count come from the shared ContentDetailViewModel, and the overlay also follows
 * PdfReaderViewModel.infoVisible. Bookmarking opens another screen, and a Boolean saved under
 * BOOKMARK_KEY on this entry refreshes the icon.
 */
package com.renbevo.vooop.ui.contentDetail.imageViewer

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentImageViewerBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.ShareData
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.bookmark.post.BookmarkContentFragmentDirections
import com.renbevo.vooop.ui.comment.CommentFragment
import com.renbevo.vooop.ui.comment.CommentPagerAdapter
import com.renbevo.vooop.ui.contentDetail.ContentDetailViewModel
import com.renbevo.vooop.ui.pdfReader.PdfReaderViewModel
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.ShareType
import com.renbevo.vooop.utils.SystemUiNoNavNoStatus
import com.renbevo.vooop.utils.calculateTimePassed
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ImageViewerFragment : BaseFragment() {

    private lateinit var binding: FragmentImageViewerBinding
    private lateinit var mContext: Context

    // Inject
    private val share: Share by inject()

    // Args
    private val args: ImageViewerFragmentArgs by navArgs()

    // ViewModel
    private val viewModel: PdfReaderViewModel by sharedViewModel()
    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the hosting
     * activity and their like state and count are shared with other fragments there rather than
     * reset with this one.
     */
    private val contentDetailViewModel: ContentDetailViewModel by sharedViewModel()

    // Dialogs
    private val progressDialog = ProgressDialog()
    /**
     * The like error path and the share call both receive these same dialog and handler instances.
     */
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()

    // Bottom sheet views and stuff
    private lateinit var bsBehaviorComment: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bsLayoutComment: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageViewerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system UI mode is applied only while the fragment is attached to an activity.
        activity?.let {
            SystemUiNoNavNoStatus.drawUi(it)
        }

        // mContext is lateinit, so like() and sendInvite() must not run before this assignment or
        // they throw UninitializedPropertyAccessException.
        mContext = requireContext()

        // The bottom sheet is set up last; this works because bsBehaviorComment is read only
        // inside click listeners, which cannot fire before onViewCreated returns.
        initProcess()
        showHoverView()
        setupObserversEvents()
        initBottomSheetComment()
    }

    private fun initProcess() {
        binding.apply {
            tvName.text = args.post.publisherName
            tvTitle.text = args.post.postTitle
            tvDescription.text = args.post.postDescription
            // Lets a long description scroll inside its own TextView instead of being cut off.
            tvDescription.movementMethod = ScrollingMovementMethod()
            tvViewCount.text = args.post.viewCount.toString()
            tvTime.text = calculateTimePassed(args.post.createdAt)

            // This is only the initial icon taken from the argument; later changes arrive through
            // the BOOKMARK_KEY observer.
            ivBookmark.drawableRes(
                if (args.post.isBookMarked) R.drawable.ic_bookmark_fill
                else R.drawable.ic_bookmark
            )

            ivThumbnail.loadImage(args.post.publisherThumbnailAdd, R.drawable.placeholder2)

            ivZoomableImage.loadImage(args.post.fileAdd, R.drawable.placeholder2)
        }
    }

    private fun showHoverView() {
        // The listener only reads the view's tag and never sets it: a null tag or a tag equal to
        // true makes the overlay INVISIBLE, which keeps its space, and any other tag makes it
        // VISIBLE.
        binding.ivZoomableImage.setOnClickListener {
            if (it.tag != null) {
                binding.toolbarHover.visibility =
                    if (!it.tag.equals(true)) View.VISIBLE else View.INVISIBLE
            } else {
                binding.toolbarHover.visibility = View.INVISIBLE
            }
        }
    }

    private fun setupObserversEvents() {
        binding.apply {
            bottomSheetComment.btnClose.setOnClickListener {
                bsBehaviorComment.state = BottomSheetBehavior.STATE_HIDDEN
            }
            btnBack.setOnClickListener { onBackPressed() }
            btnComment.setOnClickListener { expandComment() }
            ivLike.setOnClickListener { like() }
            ivShare.setOnClickListener { onShareClick() }
            ivBookmark.setOnClickListener { handleBookmark() }
        }

        // Unlike the tap handler, a false value here uses GONE, so the hidden overlay gives up its
        // layout space.
        viewModel.infoVisible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                binding.toolbarHover.visibility = View.VISIBLE
            } else {
                binding.toolbarHover.visibility = View.GONE
            }
        }

        contentDetailViewModel.isLiked.observe(viewLifecycleOwner) {
            binding.ivLike.drawableRes(if (it) R.drawable.ic_like_active else R.drawable.ic_like)
        }

        contentDetailViewModel.likeCount.observe(viewLifecycleOwner) {
            binding.tvLikeCount.text = it.toString()
        }

        // BookMark handle when fragment goes back
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "BOOKMARK_KEY"
        )
            ?.observe(
                viewLifecycleOwner
            ) {
                // This runs whenever a Boolean is set under BOOKMARK_KEY in this back-stack
                // entry's saved state, and only while the view lifecycle is active; true shows the
                // filled icon.
                binding.ivBookmark.drawableRes(
                    if (it) R.drawable.ic_bookmark_fill
                    else R.drawable.ic_bookmark
                )
            }
    }

    private fun initBottomSheetComment() {
        bsLayoutComment = binding.bottomSheetComment.bsCommentContainer
        // BottomSheetBehavior.from throws IllegalArgumentException unless the container is a
        // CoordinatorLayout child with a bottom sheet behavior in the layout.
        bsBehaviorComment = BottomSheetBehavior.from(bsLayoutComment)
        bsBehaviorComment.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do nothing
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED is handled, so every expansion builds a new adapter and
                // CommentFragment, and hiding the sheet does not hide the close button again.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        initComments()
                        binding.bottomSheetComment.btnClose.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun initComments() {
        // The adapter is created with this fragment, so its pages live under this fragment's child
        // fragment manager.
        val commentAdapter = CommentPagerAdapter(this)
        val commentFragment = CommentFragment.newInstance(commentBundle())
        commentAdapter.addFragment(commentFragment)
        binding.bottomSheetComment.vpComment.adapter = commentAdapter
        // The tab row is forced left-to-right whatever the device locale.
        binding.bottomSheetComment.tabComment.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.bottomSheetComment.vpComment.currentItem = 1
    }

    /**
     * CommentFragment gets the whole parcelable post under POST_PARCELED and the book id under
     * BOOK_ID.
     */
    private fun commentBundle() = Bundle().apply {
        putParcelable("POST_PARCELED", args.post)
        putString("BOOK_ID", args.bookId)
    }

    private fun expandComment() {
        bsBehaviorComment.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun like() {
        // On success likePostAction updates the view model, and the isLiked and likeCount
        // observers redraw the icon and count from it.
        contentDetailViewModel.likePost(object :
            ContentDetailViewModel.IContentDetailViewModel {
            override fun onLikePost() {
                contentDetailViewModel.likePostAction()
            }

            // The error message is wrapped in a new Throwable for the handler, and its retry calls
            // like() again, so each retry sends a new like request.
            override fun onError(apiError: ApiError?) {
                activity?.let {
                    expHandler.checkException(
                        ctx = mContext,
                        activity = it,
                        t = Throwable(apiError?.errorMessage()),
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog,
                        retryMethod = {
                            like()
                        }
                    )
                }
            }
        })
    }

    private fun onShareClick() {
        sendInvite()
    }

    private fun sendInvite() {
        // The share payload always uses ShareType.EducationalFile with no question id, and Gson
        // turns it into a JSON string wrapped in ShareDataRequest.
        val shareData = ShareData(
            shareType = ShareType.EducationalFile,
            bookId = args.bookId,
            post = args.post,
            questionId = null
        )

        val shareDataJson = Gson().toJson(shareData)

        val shreData = ShareDataRequest(shareDataJson)
        // Nothing is shared while detached from an activity; a retry calls sendInvite() again and
        // rebuilds the payload from the same arguments.
        activity?.let {
            share.initSharePost(
                request = shreData,
                context = mContext,
                activity = it,
                progressDialog = progressDialog,
                connectionErrorDialog = connectionErrorDialog,
                serverErrorDialog = serverErrorDialog,
                expHandler = expHandler,
                retryMethod = {
                    sendInvite()
                }
            )
        }
    }

    private fun handleBookmark() {
        // The icon is not changed here; sectionId is passed as a String, and the icon updates only
        // when a result comes back under BOOKMARK_KEY.
        navigate(
            BookmarkContentFragmentDirections.actionGlobalBookmarkContentFragment(
                bookId = args.bookId,
                itemId = args.post.itemId,
                sectionId = args.post.sectionId.toString(),
                bookmarkContentType = BookmarkContentType.POST
            )
        )
    }
}
