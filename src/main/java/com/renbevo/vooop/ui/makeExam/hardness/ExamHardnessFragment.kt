/*
 * Lets the user choose how many easy, medium and hard questions go into the exam being built,
 * limited by counts fetched from the server. On creation it asks ExamHardnessViewModel for the
 * available counts, using the course, grade, chapters, subjects and used-question flag held in the
 * shared MakeExamSharedViewModel. The observed UI state stores those counts in fields and shows
 * them in labels. On confirm, the typed values are checked against those fields and, if they pass,
 * written into the shared exam body before navigating to the exam detail screen.
 */
package com.renbevo.vooop.ui.makeExam.hardness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentExamHardnessBinding
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.hardness.model.QuestionCountDto
import com.renbevo.vooop.ui.makeExam.hardness.vm.ExamHardnessUiState
import com.renbevo.vooop.ui.makeExam.hardness.vm.ExamHardnessViewModel
import com.renbevo.vooop.ui.makeExam.list.vm.MakeExamSharedViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamHardnessFragment : BaseFragment() {



    private var _binding: FragmentExamHardnessBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val args by navArgs<ExamHardnessFragmentArgs>()

    private val sharedViewModel by sharedViewModel<MakeExamSharedViewModel>()

    /**
     * Holds the result of the last confirm press; initEditTexts also writes it.
     */
    private var examHardnessData: ExamHardnessData? = null

    private val examHardnessViewModel: ExamHardnessViewModel by viewModel()
    private val expHandler: ExceptionHandler = ExceptionHandler()
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog: ConnectionErrorDialog =
        ConnectionErrorDialog()
    private val serverErrorDialog: ServerErrorDialog = ServerErrorDialog()

    // Server counts
    private var easyCount = 0
    /**
     * These stay 0 until the first Success state, so before the counts arrive any positive entry
     * fails the limit checks in initEditTexts.
     */
    private var mediumCount = 0
    private var hardCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request starts before any view exists; its result is handled by the observer
        // registered in setupObservers.
        callGetQuestionCount()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExamHardnessBinding.inflate(layoutInflater)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        setupObservers()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references, because the fragment instance can outlive its view.
        _binding = null
    }




    fun setupObservers() {



        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, which
        // keeps binding access inside its valid window.
        examHardnessViewModel.examHardnessUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ExamHardnessUiState.Loading -> showLoading()
                is ExamHardnessUiState.Success -> {
                    hideLoading()
                    // Update UI with server data
                    setQuestionsCount(state.questionCount)

                    binding.tvEasyCount.text = "از  " + easyCount.toString() + "  سوال"
                    binding.tvMediumCount.text = "از  " + mediumCount.toString() + "  سوال"
                    binding.tvHardCount.text = "از  " + hardCount.toString() + "  سوال"
                }

                is ExamHardnessUiState.Error -> {
                    hideLoading()
                    handleGetQuestionCountError(state.errorState)
                }
            }
        }
    }


    private fun setQuestionsCount(questionCount: QuestionCountDto.Result) {


        easyCount = questionCount.easyCount
        mediumCount = questionCount.mediumCount
        hardCount = questionCount.hardCount

    }

    private fun callGetQuestionCount() {

        // Reads the shared exam body at call time, so a retry or toggle always sends its current
        // values; the id sets are joined with commas, so {3, 7} is sent as "3,7".
        examHardnessViewModel.getQuestionCount(
            courseId = sharedViewModel.makeExamBody.courseId,
            gradeId = sharedViewModel.makeExamBody.gradeId,
            chapterIds = sharedViewModel.makeExamBody.chapterIdsSet.joinToString(","),
            subjectIds = sharedViewModel.makeExamBody.subjectIdsSet.joinToString(","),
            considerUsedQuestion = sharedViewModel.makeExamBody.considerUsedQuestion
        )

    }

    private fun handleGetQuestionCountError(error: ErrorState) {
        // If mainActivity is null, the error is dropped with no dialog and no retry.
        mainActivity?.let {
            expHandler.checkException(
                ctx = ctx!!,
                activity = it,
                t = Throwable(error.throwable?.message),
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog,
            ) {
                // The retry action repeats the same count request.
                callGetQuestionCount()
            }
        }

    }






    private fun setOnClickListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnConfirm.setOnClickListener {
            // initEditTexts stores its result in examHardnessData too; this assignment replaces it
            // with the returned copy.
            examHardnessData = initEditTexts()



            if (examHardnessData?.shouldNavigate == true) {

                    sharedViewModel.updateMakeExamBody(
                        sharedViewModel.makeExamBody.copy(
                            easyCount = examHardnessData?.easyCount ?: 0,
                            mediumCount = examHardnessData?.mediumCount ?: 0,
                            hardCount = examHardnessData?.hardCount ?: 0,
                        )
                    )

                navigate(
                    ExamHardnessFragmentDirections.actionExamHardnessFragmentToTakeExamDetailFragment()
                )

                }




        }

        // Each toggle triggers a new count request, and the labels refresh on the next Success;
        // values already typed are not checked again until confirm.
        binding.toggleConsiderUsedQuestion.setOnCheckedChangeListener { _, isChecked ->
            sharedViewModel.updateMakeExamBody(

                sharedViewModel.makeExamBody.copy(
                    considerUsedQuestion = isChecked
                )
            )
            callGetQuestionCount()
        }

    }



    /**
     * Blank or non-numeric fields count as 0. Limits are checked in the order easy, medium, hard,
     * and only the first failing field gets an error. With server counts 10, 5, 2 and input 4, 6,
     * 1, the medium check fails and the result keeps shouldNavigate false.
     */
    private fun initEditTexts(): ExamHardnessData {
        // Parse values
        val easy = binding.etEasyField.text.toString().toIntOrNull() ?: 0
        val medium = binding.etMediumField.text.toString().toIntOrNull() ?: 0
        val hard = binding.etHardField.text.toString().toIntOrNull() ?: 0

        // Create data object
        val data = ExamHardnessData(easy, medium, hard)
        examHardnessData = data  // Save for later use

        // Check server limits (against dynamic counts)
        if (easy > easyCount) {
            binding.etEasyField.error = "مقدار نمی‌تواند بزرگتر از $easyCount باشد"
            binding.etEasyField.requestFocus()
            return examHardnessData ?: ExamHardnessData()   // Return early without navigating
        }
        if (medium > mediumCount) {
            binding.etMediumField.error = "مقدار نمی‌تواند بزرگتر از $mediumCount باشد"
            binding.etMediumField.requestFocus()
            return examHardnessData ?: ExamHardnessData()   // Return early without navigating
        }
        if (hard > hardCount) {
            binding.etHardField.error = "مقدار نمی‌تواند بزرگتر از $hardCount باشد"
            binding.etHardField.requestFocus()
            return examHardnessData ?: ExamHardnessData()   // Return early without navigating
        }

        // Final validation: at least one must be > 0
        if (!data.isValid()) {
            // The all-zero error is always shown on the hard field, whichever field the user
            // edited.
            binding.etHardField.error = "هر سه مقدار همزمان نمی‌تواند صفر باشد"
            binding.etHardField.requestFocus()
            return examHardnessData ?: ExamHardnessData()   // Return early without navigating
        }

        // Success: Return the new valid data, copied with shouldNavigate = true
        return examHardnessData?.copy(shouldNavigate = true) ?: ExamHardnessData()  // Ensure full data (non-null)
    }


    data class ExamHardnessData(
        val easyCount: Int = 0,
        val mediumCount: Int = 0,
        val hardCount: Int = 0,
        val shouldNavigate: Boolean = false  // Control flag
    ) {
        /**
         * True when any one count is positive: (0, 0, 1) passes, while (0, 0, 0) does not.
         */
        fun isValid(): Boolean = easyCount > 0 || mediumCount > 0 || hardCount > 0
    }


}
