/*
 * Shows a full-screen ZBar camera scanner as an overlay on the activity and reports decoded codes
 * to an OnScanResult listener. initScanner inflates the overlay, creates the scanner view and
 * Permissions, then calls startScanner. With camera permission, startScanner attaches the views
 * and starts the camera; without it, a snackbar offers a permission request or the app's settings
 * page. The close button and handleResult both tear the overlay down, clear scannerStatus and tell
 * the listener that back presses are allowed again. pauseScanner and resumeScanner need
 * initScanner to have run first, because mScannerView is lateinit.
 */
package com.renbevo.vooop.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.renbevo.vooop.R
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

class QRHandler(private val context: Context, private val activity: Activity, private val listener: OnScanResult) :
    ZBarScannerView.ResultHandler {
    private lateinit var mScannerView: ZBarScannerView
    private lateinit var permission: Permissions
    private lateinit var qrScannerView: View
    /**
     * This is true while the overlay is attached and the camera is running; scannerStatus()
     * exposes it.
     */
    private var scannerStatus = false
    private var snackbar: Snackbar? = null
    /**
     * This value is sent to listener.backPressStatus: it is true while the overlay is shown and
     * false once the overlay is removed.
     */
    private var noBackPress = true
    private val utils = Utils()
    /**
     * Selects the prompt label: empty hides the label, and "institute" or "book" pick its text.
     */
    private var qrType = ""

    fun initScanner() {
        qrScannerView = LayoutInflater.from(context).inflate(R.layout.qr_layout, null, false)
        mScannerView = ZBarScannerView(context)
        permission = Permissions(context)
        startScanner()
    }

    /**
     * Works like initScanner() but stores qrType first, so startScanner can set the prompt label.
     */
    fun initScanner(qrType: String) {
        this.qrType = qrType
        qrScannerView = LayoutInflater.from(context).inflate(R.layout.qr_layout, null, false)
        mScannerView = ZBarScannerView(context)
        permission = Permissions(context)
        startScanner()
    }

    /**
     * Calling this before either initScanner throws, because mScannerView is not yet set.
     */
    fun pauseScanner() {
        mScannerView.stopCamera()
    }

    fun resumeScanner() {
        mScannerView.startCamera()
    }

    fun scannerStatus() = scannerStatus

    private fun startScanner() {
        if (permission.checkPermission(Manifest.permission.CAMERA)) {
            noBackPress = true
            listener.backPressStatus(true)
            // -1 is MATCH_PARENT, so the overlay covers the whole content area.
            activity.addContentView(qrScannerView, ViewGroup.LayoutParams(-1, -1))
            qrScannerView.findViewById<FrameLayout>(R.id.scanner_frame)
                .addView(mScannerView, ViewGroup.LayoutParams(-1, -1))
            // A non-empty qrType other than the two known values leaves the label visible with the
            // text from the layout.
            if (qrType.isNotEmpty()) {
                when (qrType) {
                    "institute" -> qrScannerView.findViewById<TextView>(R.id.tv_qr_type).text =
                        "کد مجموعه خود را اسکن کنید "

                    "book" -> qrScannerView.findViewById<TextView>(R.id.tv_qr_type).text =
                        "کد خرید کتاب را اسکن کنید"
                }

            } else qrScannerView.findViewById<TextView>(R.id.tv_qr_type).visibility = View.GONE

            qrScannerView.findViewById<TextView>(R.id.tv_qr_info).text = context.resources.getString(R.string.qr_info)
            mScannerView.startCamera()
            // Results arrive in handleResult only after this registration.
            mScannerView.setResultHandler(this)
            scannerStatus = true

            // Swallow clicks so they don't reach the views underneath the scanner overlay
            qrScannerView.findViewById<ConstraintLayout>(R.id.qr_container).setOnClickListener { }

            // This click path repeats handleResult's teardown but reports no result.
            qrScannerView.findViewById<Button>(R.id.btn_close_qr).setOnClickListener {
                scannerStatus = false
                noBackPress = false
                listener.backPressStatus(noBackPress)
                mScannerView.stopCamera()
                qrScannerView.findViewById<FrameLayout>(R.id.scanner_frame).removeView(mScannerView)
                (qrScannerView.parent as ViewGroup).removeView(qrScannerView)
            }

        } else {
            // LENGTH_INDEFINITE keeps the message on screen until the action is tapped or the
            // snackbar is dismissed.
            snackbar = Snackbar.make(activity.window.decorView.rootView, R.string.permission_camera, Snackbar.LENGTH_INDEFINITE)
            snackbar?.setAction(R.string.set_access) {
                // When this returns true, the user can still be asked, so the system dialog is
                // shown. When it returns false, either the user was never asked or asking is
                // blocked, and the app's settings page is opened instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    permission.requestPermission(activity, arrayOf(Manifest.permission.CAMERA), permission.REQUEST_CODE_CAMERA_QR_HANDLER)
                } else {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    }
                    // A "package" URI with this app's name makes the settings action open this
                    // app's details screen.
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                }
            }?.show()
        }
    }

    /**
     * The camera is stopped and the overlay removed before the result is checked, so every scan
     * closes the scanner.
     */
    override fun handleResult(result: Result?) {
        scannerStatus = false
        mScannerView.stopCamera()
        noBackPress = false
        listener.backPressStatus(noBackPress)
        qrScannerView.findViewById<FrameLayout>(R.id.scanner_frame).removeView(mScannerView)
        (qrScannerView.parent as ViewGroup).removeView(qrScannerView)
        // The !! operator throws if the library passes a null result.
        val qrString: String = result!!.contents
        // Any content containing "=" is rejected with an error dialog and never reaches the
        // listener; for example, "a=b" shows the dialog while "abc" is passed on.
        if (qrString.contains("=")) {
            utils.generalDialog(context, context.resources.getString(R.string.qr_wrong_code), R.drawable.ic_cancel)
        } else {
            listener.onScanResult(result)
        }

    }

    /**
     * The host implements this to receive accepted scans and to decide whether back presses are
     * consumed while the overlay is open.
     */
    interface OnScanResult {
        fun onScanResult(result: Result)
        fun backPressStatus(noBackPress: Boolean)
    }
}
