/*
 * Runs the settings screen. onCreateView inflates the binding, and onViewCreated then sets system
 * UI drawing, stores the context, sets whether the change-password button shows and wires
 * observers and click handlers, in that order. Name and grade text come from prefs first and are
 * replaced when the shared ProfileViewModel LiveData emits. Each dialog is a field, so its
 * isShow() check stops repeat taps from stacking copies. Logout clears shared view model data,
 * signs out, sets a flag on MainActivity and goes to the splash destination.
 */
package com.renbevo.vooop.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentSettingBinding
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.book.BookViewModel
import com.renbevo.vooop.ui.home.HomeViewModel
import com.renbevo.vooop.ui.login.LoginFragmentDirections
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.ui.profile.ProfileViewModel
import com.renbevo.vooop.ui.splash.SplashFragmentDirections
import com.renbevo.vooop.utils.SystemUiNoNav
import com.renbevo.vooop.utils.dialogs.AboutUsDialog
import com.renbevo.vooop.utils.dialogs.ClearCacheDialog
import com.renbevo.vooop.utils.dialogs.ClearCacheSuccessDialog
import com.renbevo.vooop.utils.dialogs.LogOutDialog
import com.renbevo.vooop.utils.deleteRecursive
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.signOut
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

class SettingFragment : BaseFragment() {
    private lateinit var binding: FragmentSettingBinding
    private lateinit var mContext: Context

    // dialog
    private val logOutDialog = LogOutDialog()
    /**
     * These dialog objects are created once per fragment instance and reused on every click. The
     * isShow() checks rely on them being the same objects each time.
     */
    private val aboutUsDialog = AboutUsDialog()
    private val clearCacheDialog = ClearCacheDialog()

    /**
     * sharedViewModel scopes these to the host activity, so other fragments in that activity see
     * the same instances. Resetting them at logout therefore clears data for those screens too.
     */
    private val profileViewModel by sharedViewModel<ProfileViewModel>()
    private val bookViewModel by sharedViewModel<BookViewModel>()
    private val homeViewModel by sharedViewModel<HomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { SystemUiNoNav.drawUi(it) }
        // mContext is assigned before setupEvents wires listeners that read it. Moving this line
        // below those calls would let a click reach an uninitialized lateinit.
        mContext = requireContext()
        initProcess()
        setupEvents()
    }

    private fun initProcess() {

        //check has pass or not
        if (prefs.hasPass) {
            // When prefs.hasPass is true the button is removed from layout entirely, and VISIBLE
            // restores it otherwise.
            binding.btnChangePass.visibility = View.GONE
        } else {
            binding.btnChangePass.visibility = View.VISIBLE
        }

    }

    private fun setupEvents() {

        // The stored prefs values fill the header at once, and the observers below overwrite them
        // when LiveData holds or emits a value.
        binding.tvGradeMajor.text = prefs.profileGradeMajorName
        binding.tvName.text = prefs.fullName

        // Observing with viewLifecycleOwner ties each observer to this view's lifetime, so updates
        // stop once the binding's view is destroyed.
        profileViewModel.gradeMajorName.observe(viewLifecycleOwner) { gradeMajorName ->
            binding.tvGradeMajor.text = gradeMajorName
        }

        profileViewModel.profileName.observe(viewLifecycleOwner) { profileName ->
            binding.tvName.text = profileName
        }

        profileViewModel.thumbnail.observe(viewLifecycleOwner) { thumbnail ->
            binding.ivProfilePhoto.loadImage(thumbnail, R.drawable.ic_profile_placeholder)
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnAboutUs.setOnClickListener {
            if (!aboutUsDialog.isShow()) {
                activity?.let { aboutUsDialog.showDialog(it, mContext) }
            }
        }

        binding.btnClearCache.setOnClickListener {
            clearCache()
        }

        binding.btnChangePass.setOnClickListener {
            changePassword()
        }

        binding.btnLogout.setOnClickListener {
            logout()
        }

        binding.btnPrivacy.setOnClickListener {
            privacyPolicy()
        }

    }

    private fun privacyPolicy() {
        // If no app can handle ACTION_VIEW, startActivity throws. The catch only prints the stack
        // trace, so the tap silently does nothing.
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appmaker.example/privacy"))
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearCache() {
        if (!clearCacheDialog.isShow()) {
            activity?.let {
                clearCacheDialog.showDialog(it, mContext, object : ClearCacheDialog.OnClickDialogListener {
                    override fun confirm() {

                        // delete cache files
                        val file = File(activity!!.filesDir.absolutePath)
                        file.deleteRecursive()

                        clearCacheDialog.dismissDialog()
                        // A new success dialog is built on each confirm, without the isShow()
                        // guard the reusable dialogs use.
                        val dialog = ClearCacheSuccessDialog()
                        dialog.showDialog(activity!!, mContext)
                    }

                    override fun decline() {
                        clearCacheDialog.dismissDialog()
                    }
                })
            }
        }

    }

    private fun logout() {
        if (!logOutDialog.isShow()) {
            activity?.let {
                logOutDialog.showDialog(it, mContext, object : LogOutDialog.OnClickDialogListener {
                    override fun cancel() {
                        logOutDialog.dismissDialog()
                    }

                    override fun exit() {
                        // Shared view model data is reset before sign-out and navigation, so the
                        // next session starts without the previous user's buttons or bookmarks.
                        homeViewModel.resetDynamicButtonsLiveData()

                        bookViewModel.resetBookmarkBooksLiveData()

                        logOutDialog.dismissDialog()
                        mContext.signOut()

                        // The flag is set before navigating so it is already true when the splash
                        // destination starts.
                        MainActivity.isLoggedOut = true
                        val direction = SplashFragmentDirections.actionGlobalSplashFragment()
                        navigate(direction)
                    }

                })
            }
        }
    }

    private fun changePassword() {
        // true is passed as the login destination's navigation argument, opening the login screen
        // for this flow rather than a fresh sign-in.
        val direction = LoginFragmentDirections.actionGlobalLoginFragment(true)
        navigate(direction)
    }

}
