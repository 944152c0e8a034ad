/*
 * Stores the token from a temporary-registration reply in the default shared preferences, closes
 * the progress dialog, then navigates from the intro screen to home.
 */
package com.renbevo.vooop.observers

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.renbevo.vooop.R
import com.renbevo.vooop.models.TempRegisterResponse
import com.renbevo.vooop.utils.dialogs.ProgressDialog

class TempRegisterObserver(private val fragment: Fragment , private val context: Context,private val progressDialog: ProgressDialog): Observer<TempRegisterResponse> {
    override fun onChanged(t: TempRegisterResponse) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString("clientToken", t?.data?.token).apply()
        progressDialog.dismissDialog()
        // The token is saved before navigating, so it stays stored even if navigation throws. The
        // exception is only printed, and the user stays on the current screen.
        try {
            fragment.findNavController().navigate(R.id.action_introFragment_to_homeFragment)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
