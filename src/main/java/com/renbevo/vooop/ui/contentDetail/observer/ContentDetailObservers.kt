/*
 * Binds the content-detail screen's view models to its views: each observe method subscribes one
 * LiveData (or one saved-state flag) against viewLifecycleOwner, then updates the binding or
 * forwards the data to the listener. The constructor only registers with the lifecycle, so
 * observe() must be called once the view exists before any subscription starts. Download state
 * drives most of the logic. DownloadViewModel's status picks the icon, whether the open button is
 * clickable and which dialog appears. A Downloaded status also sets postDownloadLog, whose own
 * observer sends the log and clears the flag. Post and like changes are also pushed to
 * SharedPostViewModel.
 */
package com.renbevo.vooop.ui.contentDetail.observer

import android.content.Context
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.FragmentContentDetailBinding
import com.renbevo.vooop.log.DownloadPostArgs
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.contentDetail.ContentDetailFragmentArgs
import com.renbevo.vooop.ui.contentDetail.ContentDetailViewModel
import com.renbevo.vooop.ui.contentDetail.DownloadViewModel
import com.renbevo.vooop.ui.contentDetail.FileDownloadStatus
import com.renbevo.vooop.ui.contentDetail.SharedPostViewModel
import com.renbevo.vooop.ui.contentDetail.model.SerializedContent
import com.renbevo.vooop.utils.bytesToMBFormat
import com.renbevo.vooop.utils.bytesToMBFormatWithoutLetters
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.dialogs.ContentDownloadNotificationDialog
import com.renbevo.vooop.utils.dialogs.FirstTimeDownloadDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.RevertCustomNotifDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning

class ContentDetailObservers(
    lifecycle: Lifecycle,
    private val binding: FragmentContentDetailBinding,
    private val contentDetailViewModel: ContentDetailViewModel,
    private val sharedPostViewModel: SharedPostViewModel,
    private val downloadViewModel: DownloadViewModel,
    private val activity: FragmentActivity,
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
    private val findNavController: NavController,
    private val args: ContentDetailFragmentArgs,
    private val postDownloadLog: MutableLiveData<Boolean>,
    private val listener: ContentDetailObserverListener
) : DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Call this once per view. Every call adds a fresh set of observers, so a second call would
     * make each update run twice. The order here only sets registration order, and each LiveData
     * that already holds a value delivers it as soon as its observer is active.
     */
    fun observe() {
        observePost()
        observeLikeCount()
        observeIsLiked()
        observeIsBookmarked()
        observeDownloadStatus()
        observePostDownloadLog()
        observeSinglePost()
        observePosts()
        observeMorePosts()
        observeHideSuggestionList()
    }

    private fun observePost() {
        contentDetailViewModel.post.observe(viewLifecycleOwner) { post ->
            with(binding) {
                tvName.text = post.postTitle
                tvViewCount.text = post.viewCount.toString()
                tvPublisherName.text = post.publisherName
                // ivBadge shows only for posts whose isUGC is true; otherwise isVisible = false
                // sets it to GONE.
                ivBadge.isVisible = post.isUGC
                ivPublisherThumbnail.loadImage(
                    post.publisherThumbnailAdd,
                    R.drawable.placeholder2
                )
                // Sets the bookmark icon from the post itself. observeIsBookmarked also writes
                // ivBookmark, so whichever of the two fires last decides the icon.
                val bookmarkRes = if (post.isBookMarked) {
                    R.drawable.ic_bookmark_fill
                } else {
                    R.drawable.ic_bookmark
                }
                ivBookmark.drawableRes(bookmarkRes)
            }
        }
    }

    private fun observeLikeCount() {
        contentDetailViewModel.likeCount.observe(viewLifecycleOwner) { likeCount ->
            binding.tvLikeCount.text = likeCount.toString()

            // Keeps the shared copy of the post in step with the live count by copying singlePost
            // with the new likeCount. If singlePost has no value yet, the argument passed is null.
            sharedPostViewModel.upgradePost(
                contentDetailViewModel.singlePost.value?.copy(likeCount = likeCount)
            )
        }
    }

    private fun observeIsLiked() {
        contentDetailViewModel.isLiked.observe(viewLifecycleOwner) { isLiked ->
            binding.ivLike.drawableRes(if (isLiked) R.drawable.ic_like_active else R.drawable.ic_like)
        }
    }

    /**
     * The back stack entry is looked up once, when observe() runs. If there is none, no observer
     * is added and the icon follows only observePost.
     */
    private fun observeIsBookmarked() {
        // Bookmark changes passed back through the saved state handle
        findNavController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("BOOKMARK_KEY")
            ?.observe(viewLifecycleOwner) { isBookmarked ->
                binding.ivBookmark.drawableRes(if (isBookmarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)
                // Writing into args.post means the SerializedContent built from args.post in the
                // Downloaded branch carries the latest bookmark state.
                args.post.isBookMarked = isBookmarked
            }
    }

    private fun observeDownloadStatus() {
        downloadViewModel.totalBytes.observe(viewLifecycleOwner) { bytes ->
            bytes?.let {
                val totalMb = bytesToMBFormat(bytes)
                binding.tvTotalBytes.text = totalMb
            }
        }
        downloadViewModel.progress.observe(viewLifecycleOwner) { progress ->
            progress?.let {
                // The visibility of tvTotalBytes stands in for whether the download views are
                // showing. The first non-null progress value after they were hidden asks the
                // listener to show them again.
                if (binding.tvTotalBytes.isVisible.not()) listener.onShowDownloadUIs()
                val progressMb = bytesToMBFormatWithoutLetters(progress)
                binding.tvProgress.text = progressMb
            }
        }
        downloadViewModel.downloadStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is FileDownloadStatus.Downloading -> {
                    binding.ivDownload.drawableRes(R.drawable.ic_downloading_arrow)
                    binding.btnOpenDoc.isClickable = false
                }
                is FileDownloadStatus.Downloaded -> {
                    // isInvisible hides the size views but keeps their layout space (INVISIBLE,
                    // not GONE), so the row does not shift when the download finishes.
                    binding.tvProgress.isInvisible = true
                    binding.viewDownloadSize.isInvisible = true
                    binding.tvTotalBytes.isInvisible = true
                    binding.btnOpenDoc.isClickable = true
                    // The flag is written false before the dialog opens, so only the first
                    // completed download takes this branch. The first-time dialog then chains into
                    // the usual download notification through its callback.
                    if (checkIsFirstTimeDownload()) {
                        writeFirstDownloadToPrefs()
                        showFirstDownloadDialog()
                        resetExoPlayer()
                    } else {
                        showDownloadNotification()
                        resetExoPlayer()
                    }
                    binding.ivDownload.drawableRes(R.drawable.ic_download_arrow_fill)
                    // Setting this flag is what makes observePostDownloadLog send the download
                    // log.
                    postDownloadLog.value = true
                    // Hands the navigation args and the saved file path to the listener, which
                    // writes them to disk.
                    listener.onSerializeContentToDisk(
                        SerializedContent(args.post, args.contentType, args.bookId),
                        status.filePath
                    )
                    downloadViewModel.resetDownloadStatus()
                }
                is FileDownloadStatus.Failed -> {
                    listener.onHideDownloadUIs()
                    NotificationDialog.Builder(activity)
                        .title(status.errorMessage)
                        .background(NotificationError)
                        .build()
                    binding.ivDownload.drawableRes(R.drawable.ic_download_arrow)
                    binding.btnOpenDoc.isClickable = true
                    resetExoPlayer()
                    downloadViewModel.resetDownloadStatus()
                }
                is FileDownloadStatus.Canceled -> {
                    listener.onHideDownloadUIs()
                    binding.ivDownload.drawableRes(R.drawable.ic_download_arrow)
                    binding.btnOpenDoc.isClickable = true
                    NotificationDialog.Builder(activity)
                        .title("دانلود کنسل شد")
                        .background(NotificationWarning)
                        .build()
                }
                is FileDownloadStatus.DefaultStatus -> {
                    listener.onHideDownloadUIs()
                    binding.btnOpenDoc.isClickable = true
                }
                is FileDownloadStatus.DeleteFile -> {
                    listener.onHideDownloadUIs()
                    binding.btnOpenDoc.isClickable = true
                    // When filePath is null, nothing happens beyond hiding the download views and
                    // making the open button clickable. The file is not deleted at once: the
                    // dialog's callback reports whether the user reverted. Only a non-reverted
                    // result deletes the file and resets the player, while a revert restores the
                    // filled icon.
                    status.filePath?.let {
                        binding.ivDownload.drawableRes(R.drawable.ic_download_arrow)
                        RevertCustomNotifDialog().showDialog(
                            activity = activity,
                            context = context,
                            backgroundDrawable = R.drawable.bg_custom_notif_info,
                            notificationTitle = "از دانلود شده\u200cها حذف شد",
                            customIconDrawable = R.drawable.ic_done_check,
                            notificationTitleColor = R.color.white,
                            hasListener = true
                        ) { isReverted ->
                            if (isReverted) {
                                binding.ivDownload.drawableRes(R.drawable.ic_download_arrow_fill)
                            } else {
                                binding.ivDownload.drawableRes(R.drawable.ic_download_arrow)
                                deleteFileFromInternal()
                                resetExoPlayer()
                            }
                        }
                    }
                }
                is FileDownloadStatus.DownloadedTempPdf -> {
                    // A temporary PDF only opens the reader; it is neither serialized nor logged
                    // as a download.
                    binding.btnOpenDoc.isClickable = true
                    listener.onHideDownloadUIs()
                    listener.onInitPdfReader()
                    downloadViewModel.resetDownloadStatus()
                }
                is FileDownloadStatus.Nothing -> {}
            }
        }
    }

    private fun observePostDownloadLog() {
        postDownloadLog.observe(viewLifecycleOwner) {
            // Only true triggers a log. Setting the value back to false re-runs this observer with
            // false, which does nothing, so one Downloaded status yields one log call.
            if (it) {
                // sectionId and postId are sent as strings, built with toString from args.post.
                val postDownloadArgs = DownloadPostArgs(
                    bookId = args.bookId,
                    sectionId = args.post.sectionId.toString(),
                    postId = args.post.postId.toString()
                )
                contentDetailViewModel.logPostDownload(postDownloadArgs)
                postDownloadLog.value = false
            }
        }
    }

    private fun observeSinglePost() {
        contentDetailViewModel.singlePost.observe(viewLifecycleOwner) {

            // Null values are ignored. A non-null post goes first to the listener, then to
            // SharedPostViewModel.
            it?.let { post ->
                listener.onSinglePost(post)
                sharedPostViewModel.upgradePost(post)
            }
        }
    }

    private fun observePosts() {
        contentDetailViewModel.posts.observe(viewLifecycleOwner) {
            // posts feeds the initial suggestion list and morePosts feeds later pages; both drop
            // null values.
            it?.let {
                listener.onInitSuggestionList(it)
            }
        }
    }

    private fun observeMorePosts() {
        contentDetailViewModel.morePosts.observe(viewLifecycleOwner) {
            it?.let {
                listener.onMorePosts(it)
            }
        }
    }

    private fun observeHideSuggestionList() {
        contentDetailViewModel.shouldHideSuggestionList.observe(viewLifecycleOwner) {
            // This only hides the two links; a later false value does not show them again.
            if (it) {
                binding.tvSeeAll.isInvisible = true
                binding.tvKnowMore.isInvisible = true
            }
        }
    }

    private fun deleteFileFromInternal() {
        // Deletion is keyed on args.post, not on the path carried by the DeleteFile status.
        downloadViewModel.deleteFileFromInternal(args.post)
    }

    private fun showDownloadNotification() {
        val dialog = ContentDownloadNotificationDialog()
        // The callback dismisses the dialog before navigating to the downloads screen.
        dialog.showDialog(activity, context) {
            dialog.dismissDialog()
            listener.onNavigateToDownloads()
        }
    }

    private fun resetExoPlayer() {
        listener.onResetExoPlayer()
    }

    private fun showFirstDownloadDialog() {
        val dialog = FirstTimeDownloadDialog()
        // When its callback fires, the first-time dialog dismisses itself and opens the regular
        // download notification, so a first download shows both dialogs in turn.
        dialog.showDialog(activity, context) {
            dialog.dismissDialog()
            showDownloadNotification()
        }
    }

    private fun writeFirstDownloadToPrefs() {
        prefs.isFirstTimeDownload = false
    }

    private fun checkIsFirstTimeDownload(): Boolean = prefs.isFirstTimeDownload
}
