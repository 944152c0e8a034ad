/*
 * Shows the menu for one folder, reading its id, default flag, color and name from navigation
 * arguments. Once the view exists, it sets the system UI and wires two clicks: close goes back,
 * and delete either warns about the default folder or opens the new-folder screen with this
 * folder's values.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FolderMoreMenuFragmentBinding
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning

class FolderMoreMenuFragment : BaseFragment() {

    private val args: FolderMoreMenuFragmentArgs by navArgs()
    /**
     * This is null outside the view's lifetime, and setupEvents uses a safe call, so it does
     * nothing without a view.
     */
    private var binding: FolderMoreMenuFragmentBinding? = null
    private var folderColor: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FolderMoreMenuFragmentBinding.inflate(layoutInflater)
        // The !! cannot fail because binding is assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNav.drawUi(it) }
        folderColor = args.folderColor
        setupEvents()
    }

    private fun setupEvents() {
        binding?.apply {
            btnClose.setOnClickListener {
                onBackPressed()
            }

            tvFolderDelete.setOnClickListener {
                // A default folder never reaches navigate; the user sees only a warning dialog.
                if (args.isDefaultFolder) {
                    activity?.let {
                        NotificationDialog.Builder(it)
                            .title("پوشه پیش‌فرض قابلیت حذف یا تغییر ندارد")
                            .background(NotificationWarning)
                            .build()
                    }
                } else {
                    navigate(
                        FolderMoreMenuFragmentDirections.actionFolderMoreMenuFragmentToNewFolderFragment(
                            true,
                            args.folderId,
                            folderColor,
                            args.folderName
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after its view is destroyed.
        binding = null
    }
}
