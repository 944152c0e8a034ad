/*
 * Checks and requests runtime permissions against one Context, and holds fixed request codes.
 * Callers pass these codes when requesting, and Android hands the same code back in the
 * permission-result callback so each caller can tell its own request apart.
 */
package com.renbevo.vooop.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class Permissions(private val context: Context) {
    /**
     * The values 1001 to 1009 are distinct, so results from different callers do not collide;
     * QRHandler uses REQUEST_CODE_CAMERA_QR_HANDLER.
     */
    val REQUEST_CODE_CAMERA_MAIN_ACTIVITY = 1001
    val REQUEST_CODE_CAMERA_ABOOK_FRAGMENT = 1002
    val REQUEST_CODE_CAMERA_SEND_USER_DETAILS = 1003
    val REQUEST_CODE_CAMERA_QR_HANDLER = 1004
    val REQUEST_CODE_CAMERA_PROFILE_FRAG = 1005
    val REQUEST_CODE_WRITE_EXTERNAL_CAMERA = 1006
    val REQUEST_CODE_GPS = 1007
    val REQUEST_CODE_PERMISSION_PROFILE_PIC = 1008
    val REQUEST_CODE_PERMISSION_UPLOAD_FILE = 1009

    fun checkPermission(permission: String): Boolean {
        val checkPermission: Int = ContextCompat.checkSelfPermission(context, permission)
        // Only PERMISSION_GRANTED yields true, so a denied permission returns false.
        return checkPermission == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * Asking through the fragment delivers the result to that fragment's own callback rather than
     * only to its activity.
     */
    fun requestPermissionFragment(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }
}
