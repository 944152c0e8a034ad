/*
 * Loads a book's chapter index and shows it in an expandable list of chapters and sections.
 * Chapters are requested once in onCreate, and the observers attached in onViewCreated render the
 * result or route a failure to the exception handler, whose retry calls the same request again.
 * Which groups are expanded and the first visible row are kept in the view model, so a recreated
 * view restores both. Tapping a section navigates to its content list with the book's arguments
 * passed along.
 */
package com.renbevo.vooop.ui.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentIndexBinding
import com.renbevo.vooop.models.Section
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiDefault
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class IndexFragment : BaseFragment(), IndexExpandableListViewAdapter.OnSectionClick {

    private var _binding: FragmentIndexBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val expHandler: ExceptionHandler = ExceptionHandler()

    private val progressDialog = ProgressDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()

    private val args: IndexFragmentArgs by navArgs()

    //viewModel
    private val indexViewModel: IndexViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity?.let { SystemUiDefault.drawUi(it) }
        // Requesting here rather than in onViewCreated runs the load once per fragment instance,
        // not each time the view is rebuilt; the result reaches the observers registered later in
        // onViewCreated.
        getChapters()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIndexBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEvents()
        setupObservers()
    }

    private fun setupEvents() = binding.apply {
        tvTitle.isSelected = true
        btnBack.setOnClickListener {
            onBackPressed()
        }

        btnSearch.setOnClickListener {
            search(
                bookId = args.bookId,
                appServiceName = args.homeService
            )
        }

        tvTitle.text = "فهرست ${args.bookName}"

        setExpandListenerOnExpandList(this)
    }

    /**
     * Expansion state is mirrored into the view model so it outlives this view; the chapters
     * observer replays it after setting a fresh adapter.
     */
    private fun setExpandListenerOnExpandList(binding: FragmentIndexBinding) {
        binding.expListIndex.setOnGroupExpandListener {
            indexViewModel.expandedGroups.add(it)
        }

        binding.expListIndex.setOnGroupCollapseListener {
            indexViewModel.expandedGroups.remove(it)
        }

    }

    private fun setupObservers() {
        // Every emission builds a new adapter, so expansion and scroll position are reapplied each
        // time from the view model rather than carried by the list.
        indexViewModel.chapters.observe(viewLifecycleOwner) { chapters ->
            hideLoading()
            binding.tvLoadingData.visibility = GONE

            // A null list and an empty list both show the no-data label and hide the list.
            if (chapters.isNullOrEmpty()) {
                binding.tvNoData.visibility = VISIBLE
                binding.expListIndex.visibility = GONE
            } else {
                binding.tvNoData.visibility = GONE
                binding.expListIndex.visibility = VISIBLE

                binding.expListIndex.apply {
                    setAdapter(
                        IndexExpandableListViewAdapter(
                            ctx!!,
                            this,
                            chapters,
                            this@IndexFragment
                        )
                    )

                    for (number in indexViewModel.expandedGroups) {
                        expandGroup(number)
                    }

                    // listPosition is the first visible row captured in saveScrollPosition when
                    // the previous view was destroyed.
                    setSelection(indexViewModel.listPosition)
                }
            }
        }

        indexViewModel.errorChapters.observe(viewLifecycleOwner) {
            // Emissions with isError false are ignored here; an error emission is expected to
            // carry a throwable, which is force-unwrapped.
            if (it.isError) {
                hideLoading()

                mainActivity?.let { act ->
                    expHandler.checkException(
                        ctx = ctx!!,
                        activity = act,
                        t = it.throwable!!,
                        progressDialog = progressDialog,
                        connectionErrorDialog = connectionErrorDialog,
                        serverErrorDialog = serverErrorDialog
                    ) {
                        // Retry path: getChapters shows the loading dialog again and re-issues the
                        // same request with args.bookId.
                        getChapters()
                    }
                }
            }

        }
    }

    private fun getChapters() {
        showLoading()
        indexViewModel.chapters(args.bookId, true)
    }

    override fun sectionClicked(section: Section, chapterId: Int, chapterName: String) {
        navigate(
            direction = IndexFragmentDirections.actionIndexFragmentToContentListFragment(
                parentName = args.parentName,
                bookName = args.bookName,
                contentListType = args.contentListType,
                isIndex = true,
                null,
                bookId = args.bookId,
                sectionId = section.id.toString(),
                sectionName = section.name,
                isReversed = args.bookId.toInt() == 180,
                chapterId = chapterId.toString(),
                homeService = args.homeService
            )
        )
    }

    override fun onDestroyView() {
        // Must run before _binding is cleared, because saveScrollPosition reads the list through
        // binding.
        saveScrollPosition()
        _binding = null
        super.onDestroyView()
    }

    private fun saveScrollPosition() {
        indexViewModel.listPosition = binding.expListIndex.firstVisiblePosition
    }

}
