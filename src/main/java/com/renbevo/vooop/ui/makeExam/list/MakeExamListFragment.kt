/*
 * Shows the chapters and parts of a book so the user can pick them for an exam, then hands the
 * picks to the next step. The list is loaded from the grade, major and book ids in the navigation
 * args into MakeExamListViewModel, whose UI state is drawn by the Epoxy controller. Selection
 * changes come from controller callbacks, or back from the chapter screen through
 * MakeExamSharedViewModel.chapter, and both are written into the list state. On confirm, the
 * selected chapter and part keys are merged into the shared exam body, and the easy, medium and
 * hard counts are summed and passed to the hardness screen.
 */
package com.renbevo.vooop.ui.makeExam.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.MakeExamListFragmentBinding
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.list.epoxy.MakeExamUiState
import com.renbevo.vooop.ui.makeExam.list.epoxy.controller.MakeExamEpoxyController
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto
import com.renbevo.vooop.ui.makeExam.list.vm.MakeExamListViewModel
import com.renbevo.vooop.ui.makeExam.list.vm.MakeExamSharedViewModel
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MakeExamListFragment :
    BaseFragment() {

    private var _binding: MakeExamListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: MakeExamListFragmentArgs by navArgs()
    private val viewModel: MakeExamListViewModel by viewModel()
    private val sharedViewModel: MakeExamSharedViewModel by sharedViewModel()
    private val expHandler = ExceptionHandler()

    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()

    private var makeExamEpoxyController: MakeExamEpoxyController? = null

    /**
     * Loading starts here rather than in onViewCreated, so it runs once per fragment instance and
     * not again each time the view is rebuilt after returning from another screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()
        getMakeExamList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MakeExamListFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBookName()
        setupClickListeners()
        initEpoxyController()
        initObservers()
    }

    private fun setBookName() {
        binding.tvBookName.text = args.bookName
    }

    private fun setupClickListeners() {
        binding.apply {

            btnBack.setOnClickListener {
                onBackPressed()
            }

            btnConfirm.setOnClickListener {

                // reset easy medium hard counts
                var easyCount = 0
                // A selected chapter adds its own totals and its parts are not counted again; an
                // unselected chapter adds only its selected parts. For example, a selected chapter
                // with easy 5 plus an unselected chapter with selected parts of easy 2 and 3 gives
                // easyCount 10.
                var mediumCount = 0
                var hardCount = 0

                // get the up-to-date book list
                viewModel.makeExamListUiState.value?.makeExamList?.let { bookList ->

                    val chapters = mutableListOf<MakeExamListDto.Result.Chapter>()

                    // get book chapters
                    bookList.forEach { book ->
                        chapters.addAll(book.chapters)
                    }

                    // loop through chapters and check if selected or not
                    chapters.forEach { chapter ->

                        // if chapter is selected add to shared VM chapter ids
                        if (chapter.isSelected) {

                            // update easy medium hard counts
                            easyCount += chapter.easyCount
                            mediumCount += chapter.mediumCount
                            hardCount += chapter.hardCount

                            // add the chapter and all of its subjects
                            val subjectKeys = chapter.parts.map { it.key }.toSet()

                            // Each update copies the current body, so keys from earlier chapters
                            // in this loop are kept. The sets also keep a second confirm from
                            // adding a key twice.
                            sharedViewModel.updateMakeExamBody(
                                makeExamBody = sharedViewModel.makeExamBody.copy(
                                    chapterIdsSet = sharedViewModel.makeExamBody.chapterIdsSet + chapter.key,
                                    subjectIdsSet = sharedViewModel.makeExamBody.subjectIdsSet + subjectKeys
                                )
                            )

                        }

                        // if chapter is not selected remove chapter from chapters
                        if (!chapter.isSelected) {

                            // Clears this chapter and all its part keys first, which drops keys
                            // left from an earlier confirm. Any parts still selected are added
                            // back just below.
                            sharedViewModel.updateMakeExamBody(
                                makeExamBody = sharedViewModel.makeExamBody.copy(
                                    chapterIdsSet = sharedViewModel.makeExamBody.chapterIdsSet - chapter.key,
                                    subjectIdsSet = sharedViewModel.makeExamBody.subjectIdsSet
                                        .filter { !chapter.parts.map { part -> part.key }.contains(it) }
                                        .toSet()
                                )
                            )

                            // add the selected parts of an unselected chapter
                            chapter.parts.forEach { part ->
                                if (part.isSelected) {

                                    // update easy medium hard count
                                    easyCount += part.easyCount
                                    // Adding a selected part also puts its chapter key back, so
                                    // the chapter id is present whenever any of its parts is
                                    // chosen.
                                    mediumCount += part.mediumCount
                                    hardCount += part.hardCount

                                    // add the subject if selected
                                    sharedViewModel.updateMakeExamBody(
                                        makeExamBody = sharedViewModel.makeExamBody.copy(
                                            chapterIdsSet = sharedViewModel.makeExamBody.chapterIdsSet + chapter.key,
                                            subjectIdsSet = sharedViewModel.makeExamBody.subjectIdsSet + part.key
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // Ids from the loaded result take priority; the navigation args are used only when
                // no result is available.
                sharedViewModel.apply {
                    updateMakeExamBody(
                        makeExamBody = makeExamBody.copy(
                            courseId = viewModel.makeExamResult?.courseId
                                ?: args.bookId.toInt(),
                            gradeId = viewModel.makeExamResult?.gradeId
                                ?: args.gradeId.toInt(),
                        )
                    )
                }

                // navigate to set question amount of exam
                navigate(
                    MakeExamListFragmentDirections.actionMakeExamListFragmentToExamHardnessFragment(
                        easyCount,
                        mediumCount,
                        hardCount
                    )

                )
            }
        }
    }

    /**
     * Also used as the retry action in handleError.
     */
    private fun getMakeExamList() {
        viewModel.getMakeExamList(
            args.gradeId,
            args.majorId,
            args.bookId
        )
    }

    private fun initObservers() {

        // receive chapter item from main shared VM
        sharedViewModel.chapter.observe(viewLifecycleOwner) { chapter ->
            chapter?.let {
                // A chapter edited on the chapter screen comes back through the shared view model,
                // and its changes are merged into this screen's list state.
                viewModel.updateMakeExamListUiState(
                    chapter = chapter
                )
            }
        }

        // Runs on every state emission, and loading is hidden at the end whatever the outcome,
        // including an error.
        viewModel.makeExamListUiState.observe(viewLifecycleOwner) { uiState ->
            val makeExamList = uiState.makeExamList
            makeExamList?.let { list ->

                // submit controller data
                makeExamEpoxyController?.setData(
                    MakeExamUiState.Data(list)
                )

                // check for confirm button activation
                checkForConfirmButtonActivation(list)

            }

            // An empty list first passes through the let block, which submits empty Data and
            // disables confirm; this call then replaces that with the Empty state.
            if (makeExamList?.isEmpty() == true) {
                makeExamEpoxyController?.setData(MakeExamUiState.Empty)
            }

            val error = uiState.error
            if (error?.isError == true) {
                handleError(error)
            }

            hideLoading()

        }
    }

    /**
     * Flattens books into chapters and then chapters into parts, so that a selection at either
     * level can be checked.
     */
    private fun checkForConfirmButtonActivation(examList: List<MakeExamListDto.Result.Book>) {

        val chapters = mutableListOf<MakeExamListDto.Result.Chapter>()
        examList.forEach {
            chapters.addAll(it.chapters)
        }

        val parts = mutableListOf<MakeExamListDto.Result.Part>()
        chapters.forEach {
            parts.addAll(it.parts)
        }

        // Enabled when any chapter or any single part is selected. Infix or on Boolean does not
        // short-circuit, so both any checks always run.
        binding.btnConfirm.isEnabled =
            chapters.any {
                it.isSelected
            } or
                    parts.any {
                        it.isSelected
                    }
    }

    /**
     * Nothing happens when the fragment is not attached to an activity. The retry block shows
     * loading again and repeats the fetch.
     */
    private fun handleError(error: ErrorState) {
        activity?.let {
            expHandler.checkException(
                ctx!!,
                it,
                Throwable(error.throwable?.message),
                progressDialog,
                connectionErrorDialog,
                serverErrorDialog
            ) {
                showLoading()
                getMakeExamList()
            }
        }
    }

    private fun initEpoxyController() {
        // Selecting a whole chapter updates both the list state and the shared chapter item, so
        // this screen and the chapter screen see the same selection.
        makeExamEpoxyController =
            MakeExamEpoxyController(
                onGoToPartsClick = { chapter ->
                    navigateToChapterFragment(chapter)
                },
                onWholePartSelectClick = { chapter ->
                    viewModel.updateMakeExamListUiState(
                        chapter = chapter
                    )

                    sharedViewModel.updateChapterItem(
                        chapter = chapter
                    )
                }
            )
        binding.epoxyRecyclerView.setController(
            makeExamEpoxyController!!
        )
    }

    /**
     * The chapter is stored in the shared view model before navigating so the chapter screen can
     * read it.
     */
    private fun navigateToChapterFragment(chapter: MakeExamListDto.Result.Chapter) {

        sharedViewModel.updateChapterItem(chapter)

        navigate(
            MakeExamListFragmentDirections.actionMakeExamListFragmentToMakeExamChapterFragment()
        )
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held while the fragment stays on the back
        // stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs only when the fragment itself is destroyed, not when only its view is. This keeps
        // the shared exam body intact while later screens are open, and clears it once this flow
        // is left.
        sharedViewModel.reset()
        super.onDestroy()
    }
}
