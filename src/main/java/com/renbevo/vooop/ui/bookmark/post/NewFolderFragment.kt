/*
 * Builds a screen that creates a bookmark folder or, when its navigation arguments ask for it,
 * edits or deletes an existing one. The arguments are copied into fields before setupEvents and
 * setupObservers run, because both read isFolderEdit and folderId. The name comes from the text
 * field and the color from the radio group, tracked in colorString, which preSelectFolder seeds
 * and the check listener keeps current. Confirm hands the values to NewFolderViewModel, and
 * LiveData observers react: success leaves the screen, duplicate names and failed deletes show
 * notification dialogs, and other errors go to ExceptionHandler.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.NewFolderFragmentBinding
import com.renbevo.vooop.models.DeleteAFolderResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.utils.ExceptionHandler
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewFolderFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and binding throws if it
     * is read outside that window.
     */
    private var _binding: NewFolderFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Chooses between edit and create for the labels, the confirm action and the navigation after
     * success.
     */
    private var isFolderEdit = false

    private val viewModel: NewFolderViewModel by viewModel()

    /**
     * The color string that will be sent; an empty value means no color is chosen, and confirm
     * then refuses to submit.
     */
    private var colorString: String = ""

    private val expHandler: ExceptionHandler = ExceptionHandler()
    private val progressDialog: ProgressDialog = ProgressDialog()
    private val connectionErrorDialog: ConnectionErrorDialog = ConnectionErrorDialog()
    private val serverErrorDialog: ServerErrorDialog = ServerErrorDialog()

    private val args: NewFolderFragmentArgs by navArgs()

    private var folderId = ""
    private var folderColor = ""
    private var folderName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NewFolderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.let { SystemUiNoNav.drawUi(it) }

        // These must be copied before setupEvents, which reads them to pick the labels and
        // preselect the color.
        isFolderEdit = args.isFolderEdit
        folderId = args.folderId
        folderColor = args.folderColor
        folderName = args.folderName
        setupEvents()
        setupObservers()
    }

    private fun setupEvents() {
        // Edit mode shows the delete action and prefills the name, while the color is restored
        // separately by preSelectFolder.
        if (isFolderEdit) {
            binding.tvDeleteFolder.visibility = View.VISIBLE
            binding.tvNewFolder.text = "پوشه"
            binding.btnConfirm.text = "ویرایش پوشه"
            binding.etFolderName.setText(folderName)
        }

        binding.btnClose.setOnClickListener {
            onBackPressed()
        }

        binding.tvDeleteFolder.setOnClickListener {
            // An empty id skips the delete request entirely.
            if (folderId.isNotEmpty()) {
                viewModel.deleteFolder(folderId)
            }
        }

        // This runs before the check listener is attached, so preSelectFolder must set colorString
        // itself rather than rely on the listener.
        binding.radioGroup.also { preSelectFolder(it, folderColor) }
        binding.radioGroup.setOnClickListener {
            binding.radioGroup.clearCheck()
            colorString = ""
        }

        // Each button's tag holds the color string to submit; clearCheck reports checkedId -1,
        // which falls through to the empty branch and resets the selection.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            colorString = if (checkedId == binding.rbPurple.id) {
                binding.rbPurple.tag.toString()
            } else if (checkedId == binding.rbRed.id) {
                binding.rbRed.tag.toString()
            } else if (checkedId == binding.rbYellow.id) {
                binding.rbYellow.tag.toString()
            } else if (checkedId == binding.rbGreen.id) {
                binding.rbGreen.tag.toString()
            } else if (checkedId == binding.rbBlue.id) {
                binding.rbBlue.tag.toString()
            } else if (checkedId == binding.rbNavy.id) {
                binding.rbNavy.tag.toString()
            } else {
                ""
            }
        }

        binding.btnConfirm.setOnClickListener {
            // Both a name and a color are required, so a name such as "Work" with no color checked
            // shows the warning instead of submitting.
            if (binding.etFolderName.length() > 0 && colorString.isNotEmpty()) {
                hideKeyboard()
                if (isFolderEdit) {
                    editFolder(binding.etFolderName.text.toString(), colorString)
                } else {
                    addBookmarkFolder(binding.etFolderName.text.toString(), colorString)
                }
            } else {
                mainActivity?.let {
                    NotificationDialog.Builder(it)
                        .title("نام پوشه و رنگ پوشه انتخاب شود")
                        .background(NotificationWarning)
                        .build()
                }
            }
        }
    }

    private fun editFolder(folderName: String, colorString: String) {
        viewModel.editFolder(folderId, folderName, colorString)
    }

    private fun addBookmarkFolder(folderName: String, colorString: String) {
        viewModel.addBookmarkFolderNew(folderName, colorString)
    }

    private fun setupObservers() {
        // On success, edit mode pops the back stack directly, while create mode goes through the
        // activity's back handling.
        viewModel.addFolder.observe(viewLifecycleOwner) {
            if (isFolderEdit) {
                findNavController().popBackStack()
            } else {
                mainActivity?.onBackPressed()
            }
        }

        viewModel.errorBookmarkFolders.observe(viewLifecycleOwner) {
            errorHandling(it)
        }

        // A false value is ignored, and only true shows the duplicate-name warning.
        viewModel.duplicateFolder.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity?.let {
                    NotificationDialog.Builder(it)
                        .title("پوشه با این نام وجود دارد")
                        .background(NotificationWarning)
                        .build()
                }
            }
        }

        viewModel.deleteAFolder.observe(viewLifecycleOwner) {
            deleteAFolder(it)
        }

        viewModel.errorDeleteAFolder.observe(viewLifecycleOwner) {
            if (it.isError) {
                mainActivity?.let {
                    NotificationDialog.Builder(it)
                        .title("پوشه حذف نشد")
                        .background(NotificationError)
                        .build()
                }
            }
        }
    }

    private fun deleteAFolder(deleteAFolderResponse: DeleteAFolderResponse) {
        // Navigation happens only for a successful response, since failures are reported through
        // the errorDeleteAFolder observer.
        if (!deleteAFolderResponse.isError) {
            findNavController().popBackStack()
        }
    }

    private fun errorHandling(errorHandling: ErrorState) {
        if (errorHandling.isError) {
            // The throwable is dereferenced with !!, so an ErrorState flagged as an error is
            // expected to carry one; the retry lambda resubmits a folder creation with the current
            // name and color.
            viewModel.resetError()
            mainActivity?.let {
                expHandler.checkException(
                    requireContext(),
                    it,
                    errorHandling.throwable!!,
                    progressDialog,
                    connectionErrorDialog,
                    serverErrorDialog
                ) {
                    addBookmarkFolder(binding.etFolderName.text.toString(), colorString)
                }
            }
        }
    }

    private fun preSelectFolder(radioGroup: RadioGroup, folderColor: String) {
        // Only these six values are recognised, so any other string, such as an empty color in
        // create mode, leaves no button checked and colorString empty, and the user must then pick
        // a color.
        when (folderColor) {
            "#11a17e" -> {
                radioGroup.check(binding.rbGreen.id)
                colorString = "#11a17e"
            }
            "#317ed0" -> {
                radioGroup.check(binding.rbBlue.id)
                colorString = "#317ed0"
            }
            "#5d5bcf" -> {
                radioGroup.check(binding.rbNavy.id)
                colorString = "#5d5bcf"
            }
            "#bd2080" -> {
                radioGroup.check(binding.rbPurple.id)
                colorString = "#bd2080"
            }
            "#e21c51" -> {
                radioGroup.check(binding.rbRed.id)
                colorString = "#e21c51"
            }
            "#efa047" -> {
                radioGroup.check(binding.rbYellow.id)
                colorString = "#efa047"
            }
        }
    }

    /**
     * Uses the name field's window token to close the soft keyboard and returns whether it was
     * hidden.
     */
    private fun hideKeyboard(): Boolean {
        val view = binding.etFolderName
        val imm: InputMethodManager? =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return imm!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
