/*
 * Collects an exam title, a duration in minutes and a negative-score choice, then either starts an
 * online exam or saves the exam to the profile. Both buttons first run validateInputs, which fills
 * takeExamData only when every check passes, then write the values into the activity-shared
 * makeExamBody. Each action sends a copy of that body with its own callback value to
 * CreateExamDetailViewModel. Two observed UI states toggle the loading dialog, open the exam URL
 * or show the save dialog, and pass errors to ExceptionHandler with a retry that reruns the same
 * action.
 */
package com.renbevo.vooop.ui.makeExam.take.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentTakeExamDetailBinding
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.list.vm.MakeExamSharedViewModel
import com.renbevo.vooop.ui.makeExam.take.dialog.SaveExamDialog
import com.renbevo.vooop.ui.makeExam.take.vm.CreateExamDetailViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TakeExamDetailFragment : BaseFragment() {
    private var _binding: FragmentTakeExamDetailBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private var saveExamDialog: SaveExamDialog? = null
    /**
     * Koin's sharedViewModel scopes this to the activity, so makeExamBody is the same instance
     * that other fragments in the activity read and update.
     */
    private val sharedViewModel: MakeExamSharedViewModel by sharedViewModel()
    private val takeExamViewModel: CreateExamDetailViewModel by viewModel()
    private val expHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    /**
     * Stays null until validateInputs passes, and is reset to null at the start of every
     * validation.
     */
    private var takeExamData: TakeExamData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTakeExamDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupObservers()
    }


    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnConfirm.setOnClickListener { startOnlineExam() }
        binding.btnSaveExam.setOnClickListener { saveExam() }
    }

    private fun startOnlineExam() {
        validateInputs()
        // A null takeExamData means validation failed, so comparing with true skips both the null
        // case and the invalid case.
        if (takeExamData?.isValid() == true) {
            // Must run before the copy below, so that the copy carries the title, time and
            // negative-score flag just entered.
            updateMakeExamBody()
            // copy changes only the callback on the value sent, and the shared makeExamBody keeps
            // whatever callback it already had.
            val makeExamBody = sharedViewModel.makeExamBody.copy(
                callback = "https://exams.example/createOnlineExam"
            )
            takeExamViewModel.startExam(makeExamBody)
        }
    }

    private fun saveExam() {
        validateInputs()
        if (takeExamData?.isValid() == true) {
            updateMakeExamBody()
            val makeExamBody = sharedViewModel.makeExamBody.copy(
                callback = "saveExamInProfile"
            )
            takeExamViewModel.saveExam(makeExamBody)
        }
    }

    private fun setupObservers() {
        takeExamViewModel.apply {
            // On each emission, loading is shown or hidden from isLoading alone. The result and
            // error checks that follow are independent, so one state can trigger both.
            saveExamUiState.observe(viewLifecycleOwner) { state ->
                when {
                    state.isLoading -> showLoading()
                    else -> hideLoading()
                }
                if (state.saveOnlineExam != null) showExamDialog()
                if (state.error != null) handleError(state.error)
            }

            createExamUiState.observe(viewLifecycleOwner) { state ->
                when {
                    state.isLoading -> showLoading()
                    else -> hideLoading()
                }
                if (state.createOnlineExam != null) {
                    startExamWithUrl(state.createOnlineExam.examUrl)
                }
                if (state.error != null)
                    handleCreateExamError(state.error)
            }
        }
    }

    private fun startExamWithUrl(examUrl: String) {
        // If no activity is attached or examUrl does not match Patterns.WEB_URL, nothing happens
        // and the user gets no feedback.
        if (mainActivity != null && Patterns.WEB_URL.matcher(examUrl).matches()) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(examUrl))
            )
        }
    }

    private fun showExamDialog() {
        // The dialog reference is kept in saveExamDialog while the dialog is open.
        saveExamDialog = SaveExamDialog().also { dialog ->
            dialog.showDialog(
                activity = mainActivity,
                onGoToHome = { mainActivity?.navController?.popBackStack(R.id.homeFragment, false) },
                onTakeNewExam = { mainActivity?.navController?.popBackStack(R.id.bookListFragment, false) },
                onGoToCreatedExams = { this.apply {
                    // Pops back to home and then pushes profile and created exams, so Back from
                    // created exams goes to profile and then home.
                    mainActivity?.navController?.popBackStack(R.id.homeFragment, false)
                    mainActivity?.navController?.navigate(R.id.profileFragment)
                    mainActivity?.navController?.navigate(R.id.createdExamsFragment)
                }}
            )
        }
    }

    private fun handleCreateExamError(error: ErrorState) {
        mainActivity?.let {
            // Rebuilds a Throwable from the message alone, so the original exception type and
            // stack trace are not passed on.
            expHandler.checkException(
                ctx!!,
                it,
                Throwable(error.throwable?.message),
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog
            ) {
                // The retry reruns startOnlineExam, which validates the fields as they are now, so
                // edits made since the failure are sent.
                showLoading()
                startOnlineExam()
            }
        }
    }

    private fun handleError(error: ErrorState) {
        mainActivity?.let {
            expHandler.checkException(
                ctx!!,
                it,
                Throwable(error.throwable?.message),
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog
            ) {
                // The retry for the save path calls saveExam again and re-validates the current
                // field values.
                showLoading()
                saveExam()
            }
        }
    }


    /**
     * The fallback values "" and 0 are used only if takeExamData is null; both callers check
     * isValid first.
     */
    private fun updateMakeExamBody() {
        sharedViewModel.updateMakeExamBody(
            sharedViewModel.makeExamBody.copy(
                title = takeExamData?.examTitle ?: "",
                examTime = takeExamData?.examTime ?: 0,
                hasNegativeScore = binding.checkBoxNegativeScore.isChecked
            )
        )
    }

    /**
     * The checks run in order and the first failure marks its field and returns. For example,
     * title "Math" with time "200" passes both title checks, parses to 200 and fails the >180
     * branch on the time field.
     */
    private fun validateInputs() {
        // Drop any earlier result so invalid input never reuses stale data
        takeExamData = null
        val examTitle = binding.etExamTitle.text.toString()
        // toIntOrNull gives null for empty text, non-digits or numbers outside the Int range, so
        // all of these hit the null branch below.
        val examTime = binding.etExamTime.text.toString().toIntOrNull()

        when {
            examTitle.isEmpty() -> {
                binding.etExamTitle.error = "مقدار نمی‌تواند خالی باشد"
                binding.etExamTitle.requestFocus()
                return
            }

            examTitle.length > 120 -> {
                binding.etExamTitle.error = "مقدار نمی‌تواند بیشتر از 120 کاراکتر باشد"
                binding.etExamTitle.requestFocus()
                return
            }

            examTime == null -> {
                binding.etExamTime.error = "مقدار نمی‌تواند خالی باشد"
                binding.etExamTime.requestFocus()
                return
            }

            examTime < 1 -> {
                binding.etExamTime.error = "مقدار نمی‌تواند کوچکتر از یک باشد"
                binding.etExamTime.requestFocus()
                return
            }

            examTime > 180 -> {
                binding.etExamTime.error = "حداکثر  زمان آزمون 180 دقیقه است"
                binding.etExamTime.requestFocus()
                return
            }
        }

        // The when block has returned on a null examTime, so examTime is smart-cast to Int here.
        takeExamData = TakeExamData(
            examTitle = examTitle,
            examTime = examTime,
            hasNegativeScore = binding.checkBoxNegativeScore.isChecked,
            hasOldQuestions = binding.checkBoxRepetitiveOldExam.isChecked
        )
    }

    data class TakeExamData(
        val examTitle: String,
        val examTime: Int,
        val hasNegativeScore: Boolean,
        val hasOldQuestions: Boolean
    ) {
        /**
         * Checks a non-empty title and a time within 1..180 only; the 120-character title limit is
         * enforced in validateInputs alone.
         */
        fun isValid(): Boolean = examTitle.isNotEmpty() && examTime in 1..180

    }
}
