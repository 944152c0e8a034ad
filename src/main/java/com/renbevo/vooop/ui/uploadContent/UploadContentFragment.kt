/*
 * Collects a title, description, chosen subsections and tags for a file passed in through
 * navigation arguments, then runs a two-stage upload through UploadContentViewModel. On view
 * creation it loads the section's subsections and tags and sets MainActivity.noBackPress, which
 * the close button, uploadFinished and onDestroyView each clear again. Send validates the form,
 * builds an UploadArgs and passes it to initUpload with this fragment as both listeners. The view
 * model then calls back showUploadDialog for the file transfer, uploadFileComplete to submit the
 * form, and uploadFinished or uploadCanceled to end; load and upload errors go through
 * ExceptionHandler with a retry of the step that failed.
 */
package com.renbevo.vooop.ui.uploadContent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.ChipFilterItemBinding
import com.renbevo.vooop.databinding.FragmentUploadContentBinding
import com.renbevo.vooop.log.UploadPostLogArgs
import com.renbevo.vooop.models.IncreaseUserPoint
import com.renbevo.vooop.models.SubSection
import com.renbevo.vooop.ui.home.SharedViewModel
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.uploadContent.args.UploadArgs
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.clearUploadContentCache
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.UploadDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import com.renbevo.vooop.prefs

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadContentFragment : BaseFragment(),
    UploadContentViewModel.IUploadContentViewModel,
    UploadContentViewModel.IUploadDialog {

    private val viewModel: UploadContentViewModel by viewModel()
    /**
     * Activity-scoped through Koin, so the point increase in uploadFinished goes to the model
     * shared with other screens.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    private val args: UploadContentFragmentArgs by navArgs()
    /**
     * Set in onCreateView, while mContext is set in onViewCreated; reading either before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUploadContentBinding
    private lateinit var mContext: Context
    /**
     * Created once per fragment instance and reused; progressDialog and the two error dialogs are
     * passed to ExceptionHandler on every error.
     */
    private val progressDialog = ProgressDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val expHandler = ExceptionHandler()
    private val subSectionsDialog = SubSectionsDialog()

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNav.drawUi(it) }
        mContext = requireContext()
        // Stays set for the whole screen; leaving by close, by a finished upload or by view
        // teardown clears it.
        MainActivity.noBackPress = true
        // The loads start before the observers are attached; LiveData hands its latest value to a
        // new observer, so an early result is not lost.
        fillDefaultValues()
        setupEvents()
        setupObservers()
    }

    private fun setupEvents() {
        binding.btnClose.setOnClickListener {
            MainActivity.noBackPress = false
            // The flag is cleared before the back press is dispatched, so it is already off when
            // the press is handled.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.btnSend.setOnClickListener { validate() }
        binding.btnChooseSubsection.setOnClickListener { subSectionDialog() }

        binding.etContentTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
                // Any typing removes the error background that validate puts on an empty title.
                binding.etContentTitle.setBackgroundResource(R.drawable.edit_text_bg)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        // get tags
        viewModel.tags.observe(viewLifecycleOwner) {
            // Fires for the tags result only, while subsections load in parallel; whichever result
            // arrives first hides the loading.
            hideLoading()
            if (it.isNullOrEmpty()) {
                binding.textView5.visibility = View.GONE
                binding.textView8.visibility = View.GONE
                binding.tagsContainer.visibility = View.GONE
            } else {
                binding.textView5.visibility = View.VISIBLE
                binding.textView8.visibility = View.VISIBLE
                binding.tagsContainer.visibility = View.VISIBLE
            }
            // Each chip's id is its position in the tag list, so checkedChipIds in prepareUpload
            // can be mapped back to tags by index, e.g. checked ids [0, 2] mean the first and
            // third tags.
            var index: Int
            // orEmpty makes a null list loop zero times, matching the hidden tag views.
            for (i in it.orEmpty().indices) {
                index = i
                val chip = ChipFilterItemBinding.inflate(layoutInflater).root
                chip.text = it[i].tagName
                chip.id = index
                binding.tagsContainer.addView(chip)
            }
        }

        // When isError is true the throwable must be present, since it is force-unwrapped; the
        // retry reloads only the subsections.
        viewModel.errorSubSections.observe(viewLifecycleOwner) { state ->
            hideLoading()
            if (state.isError) {
                activity?.let {
                    expHandler.checkException(
                        mContext,
                        it,
                        state.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        viewModel.subSectionsBySectionId(args.sectionInfo.id.toString())
                    }
                }
            }
        }
        // Same handling as for subsections, but the retry reloads only the tags.
        viewModel.errorTags.observe(viewLifecycleOwner) { state ->
            hideLoading()
            if (state.isError) {
                activity?.let {
                    expHandler.checkException(
                        mContext,
                        it,
                        state.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        viewModel.tagsBySectionId(args.sectionInfo.id.toString())
                    }
                }
            }
        }
        // The retry reruns prepareUpload, so the request is rebuilt from whatever the form holds
        // at that moment.
        viewModel.onError.observe(viewLifecycleOwner) { state ->
            hideLoading()
            if (state.isError) {
                activity?.let {
                    expHandler.checkException(
                        mContext,
                        it,
                        state.throwable!!,
                        progressDialog,
                        connectionErrorDialog,
                        serverErrorDialog
                    ) {
                        prepareUpload()
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun fillDefaultValues() {
        showLoading()
        binding.tvBookName.text = args.bookName
        binding.tvSectionName.text = args.sectionInfo.name
        // Both requests use the section id as a string and run at once; their results arrive
        // through the observers above.
        viewModel.subSectionsBySectionId(args.sectionInfo.id.toString())
        viewModel.tagsBySectionId(args.sectionInfo.id.toString())
    }

    private fun subSectionDialog() {
        binding.btnChooseSubsection.setBackgroundResource(R.drawable.bg_spinner)
        activity?.let {
            // Expects the subsections to have loaded; a null value here throws. The current
            // selection is passed in so the dialog can show it.
            subSectionsDialog.showDialog(
                it,
                requireContext(),
                viewModel.subSections.value!!,
                viewModel.selectedSubSections(),
                object : SubSectionsDialog.OnSubSectionDialogClick {
                    override fun onSelectSubSection(item: SubSection) {
                        viewModel.selectSubSection(item)
                    }

                    override fun onDismiss() {
                        // For example, three selected subsections show "3" followed by the fixed
                        // label; no selection restores the placeholder text.
                        binding.tvSubsection.text = if (viewModel.selectedSubSections().isNotEmpty()) {
                            viewModel.selectedSubSections().size.toString() + "  زیر بخش انتخاب شده"
                        } else {
                            "انتخاب کنید"
                        }

                    }

                }
            )
        }

    }

    /**
     * Checks run in order and stop at the first failure, so a press shows at most one warning:
     * subsections first, then a blank or whitespace-only title. The description is optional.
     */
    private fun validate() {
        if (viewModel.selectedSubSections().isEmpty()) {
            binding.btnChooseSubsection.setBackgroundResource(R.drawable.edit_text_error_bg)
            activity?.let {
                NotificationDialog
                    .Builder(it)
                    .title("زیربخش را مشخص کنید")
                    .background(NotificationWarning)
                    .build()
            }
        } else if (binding.etContentTitle.editableText.isNullOrBlank()) {
            binding.etContentTitle.setBackgroundResource(R.drawable.edit_text_error_bg)
            activity?.let {
                NotificationDialog
                    .Builder(it)
                    .title("عنوان محتوا را مشخص کنید")
                    .background(NotificationWarning)
                    .build()
            }
        } else {
            prepareUpload()
        }
    }

    private fun prepareUpload() {
        showLoading()
        // Only ids are sent, in the order the view model returns the selection.
        val subSectionIds = arrayListOf<Int>()
        viewModel.selectedSubSections().forEach {
            subSectionIds.add(it.id)
        }
        val title = binding.etContentTitle.editableText.toString()
        val des = binding.etContentDescription.editableText.toString()
        val bookId = args.bookId
        val bookName = args.bookName
        val parentName = args.parentName
        val filePath = args.filePath
        val thumbPath = args.thumbnailPath
        val fileSizeMb = args.fileSize
        var videoDuration: Long? = null
        // A duration of 0 is sent as null, so files without a duration carry no value.
        if (args.duration != 0L) videoDuration = args.duration
        val sectionInfo = args.sectionInfo
        // These ids are the tag indices assigned when the chips were built.
        val selectedTagsIndex = binding.tagsContainer.checkedChipIds
        val selectedTags = viewModel.selectedTags(selectedTagsIndex)
        val uploadArgs = UploadArgs(
            title,
            des,
            bookId,
            bookName,
            parentName,
            filePath,
            thumbPath,
            fileSizeMb,
            videoDuration,
            sectionInfo,
            subSectionIds,
            selectedTags
        )
        // This fragment serves as both the general listener and the upload dialog listener.
        viewModel.initUpload(uploadArgs, listener = this, uploadDialogListener = this)
    }

    /**
     * A new dialog is made for each upload; the view model's file path must be set by now, since
     * it is force-unwrapped. Each outcome of the transfer is passed straight back to the view
     * model.
     */
    override fun showUploadDialog() {
        activity?.let {
            val uploadDialog = UploadDialog()
            uploadDialog.showDialog(
                it,
                mContext,
                viewModel.filePath.value!!,
                object : UploadDialog.IUploadDialog {
                    override fun onUploadSuccess(fileAddress: String) {
                        viewModel.uploadSuccessfully(fileAddress)
                    }

                    override fun onUploadError(t: Throwable) {
                        viewModel.uploadFailed(t)
                    }

                    override fun onUploadCancel() {
                        viewModel.uploadCanceled()
                    }
                })
        }
    }

    /**
     * Second stage: once the file transfer reports success, the form itself is submitted, with
     * loading shown until a result arrives.
     */
    override fun uploadFileComplete() {
        showLoading()
        viewModel.uploadForm()
    }

    /**
     * Runs after the form is accepted: it logs the post with file type, book and section, awards
     * points, records the first upload in prefs and shows a thank-you notice. The flag is cleared
     * before leaving, as with the close button.
     */
    override fun uploadFinished() {
        val postLogArgs = UploadPostLogArgs(
            args.fileType,
            args.bookId,
            args.sectionInfo.id.toString()
        )
        viewModel.uploadPostLog(postLogArgs)
        sharedViewModel.increaseUserPoint(IncreaseUserPoint("UploadContent"))
        prefs.hasUploadedBefore = true
        activity?.let {
            NotificationDialog
                .Builder(it)
                .title("محتوا بارگذاری شد! از شما متشکریم!!")
                .build()
        }
        MainActivity.noBackPress = false
        onBackPressed()
    }

    /**
     * Only the loading is hidden; the form keeps its values, so send can be pressed again.
     */
    override fun uploadCanceled() {
        hideLoading()
    }

    /**
     * The flag and the upload cache are cleared on every teardown of the view, including when the
     * fragment is left without finishing.
     */
    override fun onDestroyView() {
        MainActivity.noBackPress = false
        clearUploadContentCache()
        super.onDestroyView()
    }
}
