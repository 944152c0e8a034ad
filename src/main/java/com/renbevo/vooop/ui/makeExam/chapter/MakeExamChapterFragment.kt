/*
 * Shows one exam chapter taken from a view model shared at activity scope. It fills the header and
 * an Epoxy list from each chapter the view model emits. Ticking select-all or tapping a part only
 * reports the change to the view model; the screen is redrawn from later emissions. Listeners,
 * observers and the controller are wired once per view in onViewCreated.
 */
package com.renbevo.vooop.ui.makeExam.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentMakeExamChapterBinding
import com.renbevo.vooop.ui.makeExam.chapter.epoxy.MakeExamChapterUiState
import com.renbevo.vooop.ui.makeExam.chapter.epoxy.controller.ExamChapterEpoxyController
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto
import com.renbevo.vooop.ui.makeExam.list.vm.MakeExamSharedViewModel
import com.renbevo.vooop.utils.printD
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MakeExamChapterFragment : BaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView; the binding getter below throws if used
     * outside that window.
     */
    private var _binding: FragmentMakeExamChapterBinding? = null
    private val binding get() = _binding!!

    private var examChapterEpoxyController: ExamChapterEpoxyController? = null

    /**
     * Koin resolves this from the host activity's scope, so other fragments in the exam flow read
     * and change the same chapter.
     */
    private val sharedViewModel: MakeExamSharedViewModel by sharedViewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMakeExamChapterBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Observers go up before the controller exists, but LiveData delivers nothing until the view
     * lifecycle starts, after initEpoxyController has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        setupObservers()
        initEpoxyController()
    }

    private fun setupObservers() {
        // Null chapters are ignored.
        sharedViewModel.chapter.observe(viewLifecycleOwner) { chapter ->
            chapter?.let {
                // The two checks are exclusive, so one state is chosen per emission. For example,
                // three parts give Data and zero parts give Empty. setupViews runs in both cases.
                if (chapter.parts.isNotEmpty()) {
                    examChapterEpoxyController?.setData(MakeExamChapterUiState.Data(chapter))

                }
                if (chapter.parts.isEmpty()) {
                    examChapterEpoxyController?.setData(MakeExamChapterUiState.Empty(chapter))
                }
                setupViews(chapter)
            }
        }
    }

    private fun setupViews(chapter: MakeExamListDto.Result.Chapter) {
        binding.apply {
            checkBoxSelectAll.isChecked = chapter.isSelected
            tvChapterTitle.text = chapter.title
            tvEasyCount.text = chapter.easyCount.toString()
            tvMediumCount.text = chapter.mediumCount.toString()
            tvHardCount.text = chapter.hardCount.toString()
        }
    }

    private fun setClickListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // The new flag comes from the stored chapter, not the checkbox's own state, so stored true
        // sends false.
        binding.checkBoxSelectAll.setOnClickListener {
            val chapter = sharedViewModel.chapter.value
            chapter?.let { sharedViewModel.updateChapterItem(it.copy(isSelected = !it.isSelected)) }
        }
    }

    private fun initEpoxyController() {
        printD("initEpoxy controller line 82 82 82 82")
        // Part taps are passed to the view model as they are.
        val controller = ExamChapterEpoxyController { part ->
            sharedViewModel.selectPart(part)
        }
        examChapterEpoxyController = controller

        binding.epoxyRecyclerView.setController(controller)
    }

    /**
     * The binding is dropped before super so no stale view references remain after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
