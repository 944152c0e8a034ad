/*
 * Shows one answer from a Q&A thread with its replies, and lets the user vote on it, report it or
 * post a reply to it. The answer comes from the navigation arguments in onCreate, which then
 * registers the observers, requests the replies through AnswerViewModel and wires the buttons, in
 * that order. Results come back through LiveData: parentAnswer fills the answer header, answers
 * fills the reply list, and errorAnswers goes to ExceptionHandler with a retry that requests the
 * replies again. Reporting goes through the injected QaReportReasonDialog, which reports its
 * outcome back through qaReportStatus.
 */
package com.renbevo.vooop.ui.qa.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentAnswerBinding
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.ui.report.QaReportReasonDialog
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.utils.hideKeyboard
import com.renbevo.vooop.utils.isNotNullOrEmpty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnswerFragment : BaseFragment(), QaReportReasonDialog.OnQaReportListener {

    /**
     * Inflated lazily from the fragment's layoutInflater on first access, which happens in
     * onCreate through setupEvents. onCreateView then returns the root of this same instance, so
     * the listeners set earlier stay attached to the views that are shown.
     */
    private val binding by lazy { FragmentAnswerBinding.inflate(layoutInflater) }

    private val viewModel: AnswerViewModel by viewModel()

    /**
     * Set from the navigation arguments in onCreate. Its id is the key for fetching replies,
     * voting, reporting and replying.
     */
    private lateinit var _answer: QuestionResponse.Result.Answer

    private val args: AnswerFragmentArgs by navArgs()

    private val qaReportReasonDialog: QaReportReasonDialog by inject()

    /**
     * The handler and the three dialogs are created once per fragment and shared by every error
     * path and by the report dialog.
     */
    private val expHandler = ExceptionHandler()

    private val progressDialog = ProgressDialog()

    private val connectionErrorDialog = ConnectionErrorDialog()

    private val serverErrorDialog = ServerErrorDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getAnswers, which reads _answer.id, because reading a lateinit property
        // before it is assigned throws.
        _answer = args.answer
        setupObservers()
        getAnswers()
        setupEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.let { SystemUiNoNav.drawUi(it) }
    }

    private fun setupEvents() {

        binding.btnBack.setOnClickListener { popBackStack() }

        binding.btnLikeAnswer.setOnClickListener { voteAnswer() }

        binding.btnMore.setOnClickListener { reportAnswer() }

        binding.btnSubmit.setOnClickListener { validateAnswer() }

    }

    private fun setupObservers() {

        // Observed with the fragment itself as lifecycle owner, since registration happens in
        // onCreate before any view exists.
        viewModel.parentAnswer.observe(this) {
            hideLoading()
            setupAnswerUi()
        }

        viewModel.answers.observe(this) {
            hideLoading()
            loadAnswers(it)
        }

        viewModel.errorAnswers.observe(this) {
            hideLoading()

            // Errors are handed on only while attached to mainActivity. The retry lambda runs
            // getAnswers again, which shows loading and requests the replies again.
            if (mainActivity != null) {
                expHandler.checkException(
                    ctx!!,
                    requireActivity(),
                    it.throwable!!,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog
                ) { getAnswers() }
            }
        }
    }


    private fun setupAnswerUi() {

        // Reads the current value of parentAnswer rather than the emitted one, and nothing is
        // drawn when that value is null.
        viewModel.parentAnswer.value?.let {

            binding.tvName.text = it.profileName
            binding.tvVoteCount.text = it.voteCount.toString()
            val imageManager = ImageManager()
            imageManager.loadApiImage(
                ctx!!,
                it.profileThumbnail,
                R.drawable.profile_placeholder2,
                binding.ivProfileThumbnail
            )

            if (it.isBestAnswer) {
                binding.bestAnswerIcon.visibility = View.VISIBLE
            } else {
                binding.bestAnswerIcon.visibility = View.GONE
            }

            // A null or empty title hides the title view instead of showing empty text.
            if (it.title.isNotNullOrEmpty()) {
                binding.tvTitle.text = it.title
            } else {
                binding.tvTitle.visibility = View.GONE
            }

            if (it.isVoted) {
                binding.btnLikeAnswer.setImageResource(R.drawable.ic_like_active)
            } else {
                binding.btnLikeAnswer.setImageResource(R.drawable.ic_like)
            }

            // Only the first file address is shown, and with none the image view is hidden.
            if (!it.fileAddresses.isNullOrEmpty()) {
                ImageManager().loadApiImage(
                    ctx,
                    it.fileAddresses!![0],
                    R.drawable.placeholder2,
                    binding.ivImage
                )
            } else {
                binding.ivImage.visibility = View.GONE
            }
        }

    }

    private fun getAnswers() {
        showLoading()
        viewModel.answersOfAnswer(_answer.id)
    }


    private fun loadAnswers(answers: List<AnswersOfAnswer.Result.Children>) {
        // The reply count is the list size, so three children show "3". A new adapter and layout
        // manager are set on every load, which replaces the previous list.
        binding.tvReplyCount.text = answers.size.toString()
        val adapter = AnswersOfAnswerRecyclerViewAdapter(ctx!!, answers)
        binding.rvAnswersOfAnswer.apply {
            layoutManager = LinearLayoutManager(ctx!!, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun voteAnswer() {
        showLoading()
        viewModel.voteAnswer(_answer.id)
    }

    private fun reportAnswer() {
        hideLoading()
        mainActivity?.let {
            // The injected dialog instance is reused, so it is dismissed before being shown again.
            // This fragment is passed as the listener, and the report result returns through
            // qaReportStatus.
            qaReportReasonDialog.dismissDialog()
            qaReportReasonDialog.showDialog(
                this,
                _answer.id,
                it,
                it,
                progressDialog,
                connectionErrorDialog, serverErrorDialog, expHandler, true
            )
        }
    }

    private fun validateAnswer() {
        val answer = binding.etUserAnswer.editableText
        // Blank or whitespace-only input sends nothing.
        if (!answer.isNullOrBlank()) {
            // The reply is attached under the question from the navigation args and under this
            // answer, using the answer's id and hierarchyId.
            viewModel.addAnswer(
                answer.toString(),
                args.questionId,
                _answer.id,
                _answer.hierarchyId,
                object : AnswerViewModel.IAnswer {
                    override fun submitAnswerSuccess() {
                        this@AnswerFragment.hideKeyboard()
                        // After a successful post the input is cleared and the replies are fetched
                        // again, so the new reply appears in the list.
                        binding.etUserAnswer.editableText.clear()
                        getAnswers()
                    }

                    override fun submitAnswerFailed(apiError: ApiError?) {
                        this@AnswerFragment.hideKeyboard()
                        mainActivity?.let {
                            expHandler.checkException(
                                ctx!!,
                                it,
                                Throwable(apiError?.message),
                                progressDialog,
                                connectionErrorDialog, serverErrorDialog
                            ) { validateAnswer() }
                        }
                    }
                }
            )
        }
    }

    private fun showCustomGuideDialog(title: String, background: NotificationType) {
        // Builds a NotificationDialog with the given title and background, only while attached to
        // mainActivity.
        mainActivity?.let {
            NotificationDialog.Builder(it)
                .title(title)
                .background(background)
                .build()
        }
    }

    /**
     * Called by QaReportReasonDialog with the report outcome, which is passed on to
     * showCustomGuideDialog.
     */
    override fun qaReportStatus(title: String, background: NotificationType) {
        showCustomGuideDialog(title, background)
    }


}
