/*
 * Shows a bottom preview dialog for either a question or an answer, filling one shared layout from
 * whichever object is given and hiding question-only controls in answer mode. Button clicks are
 * forwarded to a caller-supplied OnClickDialogListener, while like state for a question is tracked
 * locally inside showDialog and reported back when the dialog is dismissed. When the item has file
 * addresses, a QaPreviewPagerAdapter pages through them and calls back into this class through
 * IqaPreviewImageLoadListener to hide the loading spinner. showDialog must run before
 * dismissDialog or onImageHasLoaded, because it assigns the lateinit dialog, binding and activity
 * they use.
 */
package com.renbevo.vooop.ui.qa.questionPreview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogQaPreviewBinding
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.setOnSingleClickListener

/**
 * isQuestionList decides whether the Answers button also opens the question screen or only closes
 * the preview.
 */
class QaPreviewDialog(
    private val viewLifecycleOwner: LifecycleOwner,
    private val qaPreviewViewModel: QaPreviewViewModel,
    private val isQuestionList: Boolean = false,
) : IqaPreviewImageLoadListener {

    /**
     * All four lateinit fields are assigned only in showDialog; isShow checks that dialog is
     * initialized before reading it.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogQaPreviewBinding
    private lateinit var mActivity: Activity
    private lateinit var dialogContainer: ConstraintLayout

    /**
     * A non-null answer switches the dialog to answer mode even if a question is also passed; the
     * question still seeds the like counters and is what gets reported on dismiss.
     */
    fun showDialog(
        activity: Activity,
        context: Context,
        question: QuestionListResponse.Result.Question?,
        answer: QuestionResponse.Result.Answer?,
        listener: OnClickDialogListener,
    ) {
        mActivity = activity
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        binding = DialogQaPreviewBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide

        dialogContainer = binding.dialogQaPreviewContainer
        // Sizes the container to the device's full pixel width and height, so the bottom-gravity
        // window spans the whole display.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels
        dialogContainer.layoutParams.height = context.resources.displayMetrics.heightPixels

        binding.btnClose.setOnClickListener {
            dismissDialog()
        }
        binding.btnAnswers.setOnClickListener {
            dismissDialog()
            // Only list screens navigate here; elsewhere Answers just closes the preview.
            if (isQuestionList) question?.let { q -> listener.openQuestionFragment(q) }
        }
        binding.btnShare.setOnSingleClickListener {
            listener.previewShareClick(question!!.id)
        }

        // These locals are captured by both the like handler and the dismiss listener, so the
        // value reported on dismiss reflects every toggle made while the dialog was open.
        var questionIsLiked = question?.isLiked ?: false
        var likeCount = question?.likeCount ?: 0

        binding.btnLike.setOnClickListener {
            // In question mode the toggle is local. For example, with likeCount 3 and not liked,
            // one tap gives 4 and liked, and a second tap returns to 3 and not liked. Each tap
            // sends the updated copy to likeQuestion.
            if (answer == null && question != null) {
                binding.btnLike.apply {
                    if (questionIsLiked) {
                        this.drawableRes(R.drawable.ic_like)
                        questionIsLiked = false
                        likeCount--
                        binding.tvLikeCount.text = likeCount.toString()
                    } else {
                        this.drawableRes(R.drawable.ic_like_active)
                        likeCount++
                        binding.tvLikeCount.text = likeCount.toString()
                        questionIsLiked = true
                    }
                }
                listener.likeQuestion(question.copy(likeCount = likeCount, isLiked = questionIsLiked))
            } else {
                // Answer likes are only forwarded by id; neither the icon nor the count is changed
                // here.
                listener.likeAnswer(answer!!.id)
            }
        }

        binding.btnBookmark.setOnClickListener {
            // Sends the question exactly as it was passed in, without the local like changes, and
            // then closes the dialog.
            listener.previewBookmarkClick(question!!)
            dismissDialog()
        }

        if (answer == null) {
            if (question != null) {
                binding.tvPublisher.text = question.profileName
                binding.tvTitle.text = question.title
                binding.tvDescription.text = question.description ?: ""
                binding.tvDescription.movementMethod = ScrollingMovementMethod()
                binding.tvLikeCount.text = question.likeCount.toString()
                binding.tvViewCount.text = question.viewCount.toString()
                binding.tvReplyCount.text = question.answerCount.toString()

                binding.btnLike.drawableRes(if (question.isLiked) R.drawable.ic_like_active else R.drawable.ic_like)
                binding.btnBookmark.drawableRes(if (question.isBookMarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark)

                binding.ivProfileThumbnail.loadImage(question.profileThumbnail, R.drawable.profile_placeholder2)
                // With no images the description may grow without limit and any previous adapter
                // is cleared. With images the description is capped at four lines, and the new
                // adapter receives this dialog as its image-load listener.
                if (question.fileAddresses.isNullOrEmpty()) {
                    binding.tvDescription.maxLines = Int.MAX_VALUE
                    binding.clPictureContainer.isVisible = false
                    binding.vpImages.adapter = null
                } else {
                    binding.tvDescription.maxLines = 4
                    binding.clPictureContainer.isVisible = true
                    binding.vpImages.adapter =
                        QaPreviewPagerAdapter(context, question.fileAddresses!!, this)
                    // Binding the indicator to the pager creates one tab for each image page, and
                    // the pager starts on the first page.
                    binding.tabIndicator.setupWithViewPager(binding.vpImages)
                    binding.vpImages.currentItem = 0
                }
            }
        } else {
            binding.tvPublisher.text = answer.profileName
            binding.tvTitle.text = answer.title
            binding.tvDescription.text = answer.description ?: ""
            binding.tvDescription.movementMethod = ScrollingMovementMethod()
            binding.tvLikeCount.text = answer.voteCount.toString()
            binding.tvReplyCount.text = answer.replayCount.toString()

            binding.btnLike.drawableRes(if (answer.isVoted) R.drawable.ic_like_active else R.drawable.ic_like)
            // Answers have no view count, navigation, share or bookmark, so those controls are
            // hidden.
            binding.tvViewCount.isVisible = false
            binding.imageView2.isVisible = false
            binding.btnAnswers.isVisible = false
            binding.btnShare.isVisible = false
            binding.btnBookmark.isVisible = false
            binding.view.isVisible = false

            binding.ivProfileThumbnail.loadImage(answer.profileThumbnail, R.drawable.profile_placeholder2)
            if (answer.fileAddresses.isNullOrEmpty()) {
                binding.tvDescription.maxLines = Int.MAX_VALUE
                binding.clPictureContainer.isVisible = false
                binding.vpImages.adapter = null
            } else {
                binding.tvDescription.maxLines = 4
                binding.clPictureContainer.isVisible = true
                binding.vpImages.adapter =
                    QaPreviewPagerAdapter(context, answer.fileAddresses!!, this)
                binding.tabIndicator.setupWithViewPager(binding.vpImages)
                binding.vpImages.currentItem = 0
            }
        }
        // Showing is skipped while the activity is finishing, so no window is attached to an
        // activity that is closing.
        if (!mActivity.isFinishing) {
            dialog.show()
        }

        // The listener is registered after show, so it fires on every later close, whether by
        // button, cancel or dismissDialog. It reports the question with its latest like state, or
        // null when no question was given.
        dialog.setOnDismissListener {
            listener.onDialogDismissed(
                question?.copy(likeCount = likeCount, isLiked = questionIsLiked)
            )
            dismissDialog()
        }
    }

    /**
     * The dismissal is posted to the main looper 50 ms later and rechecked at that moment. It
     * happens only if the activity is not finishing and the dialog is still showing, so a repeat
     * call after the dialog has closed does nothing.
     */
    fun dismissDialog() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!mActivity.isFinishing && isShow()) {
                    dialog.dismiss()
                }
            }, 50)
        } catch (e: UninitializedPropertyAccessException) {
            if (isShow()) {
                dismissDialog()
            }
        }
    }

    /**
     * Returns false until showDialog has created the dialog.
     */
    fun isShow(): Boolean {
        if (!::dialog.isInitialized) {
            return false
        }
        return dialog.isShowing
    }

    /**
     * Every callback has an empty default body, so callers override only the ones they need.
     */
    interface OnClickDialogListener {
        fun openQuestionFragment(question: QuestionListResponse.Result.Question) {}
        fun previewBookmarkClick(question: QuestionListResponse.Result.Question) {}
        fun previewShareClick(questionId: String) {}
        fun likeQuestion(question: QuestionListResponse.Result.Question) {}
        fun likeAnswer(answerId: String) {}
        fun onDialogDismissed(question: QuestionListResponse.Result.Question?) {}
    }

    /**
     * Called by the pager adapter for each page whose image loads; the first such call hides the
     * single shared spinner.
     */
    override fun onImageHasLoaded() {
        binding.progressImageLoading.isVisible = false
    }
}
