/*
 * A tab whose camera button, once camera permission is granted, makes sure the current book's
 * files are on disk and then opens the image-targets screen. The book's identity comes from
 * ABookFragment's companion fields mBookType, mBookParentName and tempBook, which must be set
 * before this tab acts. If the book has no local record or its extracted folder is missing,
 * DownloadUpload fetches it and reports back through resSuccess. resSuccess then unzips the book,
 * records it and navigates. Each navigation also moves the book to the end of the capped
 * reading-in-progress list, and a one-time tap-target hint is shown on resume.
 */
package com.renbevo.vooop.fragments.singleBook

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.snackbar.Snackbar
import com.renbevo.vooop.R
import com.renbevo.vooop.database.DBHandler
import com.renbevo.vooop.database.models.DBMyBook
import com.renbevo.vooop.utils.DownloadUpload
import com.renbevo.vooop.utils.FileHelper
import com.renbevo.vooop.utils.Permissions
import com.renbevo.vooop.utils.Utils
import java.io.File

class SingleBookTabCameraFragment : Fragment(), DownloadUpload.DownloadUploadResponse {

    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    private lateinit var mainView: View
    private lateinit var permission: Permissions
    private lateinit var preferences: SharedPreferences
    private var snackbar: Snackbar? = null
    private val utils = Utils()
    /**
     * Built at construction with this fragment as its listener, so download results come back
     * through resSuccess, resFailure and cancelDownloadUpload.
     */
    private val downloadUpload = DownloadUpload(this)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_single_book_tab_camera, container, false)
    }

    /**
     * The lateinit fields become usable only from here, and onResume (initHint), the click handler
     * and the download callback all rely on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()
        permission = Permissions(mContext)

        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)

        mainView.findViewById<ImageView>(R.id.btn_camera).setOnClickListener {
            onCameraClick()
        }

    }

    private fun initHint() {
        // The flag is written only in onTargetDismissed, so the hint shows again on every resume
        // until the user dismisses it once.
        if (!preferences.getBoolean("hint_single_book_camera", false)) {
            TapTargetView.showFor(
                mActivity,
                TapTarget.forView(
                    mainView.findViewById(R.id.btn_camera),
                    "با فشار دادن این دکمه میتونی دوربین گوشیت رو روی صفحه های این کتاب بگیری و ببینی چی توش مخفی شده !"
                ).outerCircleColor(R.color.accent2)
                    .targetCircleColor(R.color.white)
                    .outerCircleAlpha(0.91f)
                    .titleTextSize(15)
                    .titleTextColor(R.color.white)
                    .textTypeface(ResourcesCompat.getFont(mContext, R.font.iransans_medium))
                    .drawShadow(true)
                    .cancelable(true)
                    .transparentTarget(true),
                object : TapTargetView.Listener() {
                    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                        super.onTargetDismissed(view, userInitiated)
                        preferences.edit().putBoolean("hint_single_book_camera", true).apply()
                    }

                    override fun onOuterCircleClick(view: TapTargetView?) {
                        super.onOuterCircleClick(view)
                        // Lets a tap outside the circle close the hint, as a tap on the target
                        // does.
                        view?.dismiss(true)
                    }
                }
            )
        }
    }

    private fun onCameraClick() {
        // When permission is missing, the answer arrives in onRequestPermissionsResult, which
        // retries goToImageTargets only if it was granted.
        if (permission.checkPermission(Manifest.permission.CAMERA)) {
            goToImageTargets()
        } else {
            permission.requestPermissionFragment(
                this,
                arrayOf(Manifest.permission.CAMERA),
                permission.REQUEST_CODE_CAMERA_ABOOK_FRAGMENT
            )
        }
    }

    private fun goToImageTargets() {
        // check whether this book has been downloaded; if so, check that its extracted
        // files exist, otherwise download the book
        val dbHandler = DBHandler.getInstance(mContext)
        // Books are keyed as "<type>_<id>"; for example, type T and id 12 give "T_12". The same
        // key names the extracted folder under purchasePath. A null id interpolates as "null".
        val existBook = dbHandler.readMyBooksData("${ABookFragment.mBookType}_${ABookFragment.tempBook.data?.id}")
        // The handler is closed right after the read, and each method here opens and closes its
        // own.
        dbHandler.close()

        // A missing record and a missing folder both start the same download, whose result
        // continues in resSuccess.
        if (existBook == null) {
            downloadUpload.initDownloadBook(
                mContext,
                utils.purchasePath(mContext),
                "download",
                ABookFragment.mBookType,
                requireActivity(),
                ABookFragment.tempBook,
                ABookFragment.mBookParentName
            )
        } else {
            val fileName = "${utils.purchasePath(mContext)}${ABookFragment.mBookType}_${ABookFragment.tempBook.data?.id}"
            // This checks the extracted folder, not the zip. A download of "T_12.zip" is unzipped
            // to ".../T_12" and the zip is then deleted, so this path matches.
            if (File(fileName).exists()) {
                processReadingInProgress(existBook.summaryName, existBook.isSample)
                val action = ABookFragmentDirections.actionABookFragmentToImageTargets(
                    ABookFragment.mBookType,
                    ABookFragment.mBookParentName,
                    ABookFragment.tempBook,
                    ABookFragment.tempBook.data?.id == 180
                )
                // navigate throws if the current destination has no such action, for instance
                // after a second quick tap. The error is only printed, so nothing happens on
                // screen.
                try {
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                downloadUpload.initDownloadBook(
                    mContext,
                    utils.purchasePath(mContext),
                    "download",
                    ABookFragment.mBookType,
                    requireActivity(),
                    ABookFragment.tempBook,
                    ABookFragment.mBookParentName
                )
            }
        }
    }

    /**
     * Keeps reading-in-progress ordered by last use. A book already listed is deleted and inserted
     * again, which moves it to the end. A new book is added after the first record is dropped once
     * five or more exist. The !! on name and thumbnailId throw if tempBook.data or those fields
     * are null.
     */
    private fun processReadingInProgress(summaryName: String, isSample: Int) {
        val newReadingInProgressRecord =
            DBMyBook(
                ABookFragment.mBookParentName,
                ABookFragment.tempBook.data?.name!!,
                "${ABookFragment.mBookType}_${ABookFragment.tempBook.data?.id.toString()}",
                ABookFragment.tempBook.data?.thumbnailId!!,
                ABookFragment.mBookType,
                0,
                isSample
            )

        val dbHandler = DBHandler.getInstance(mContext)

        //check this item exist or not in readingInProgress table
        val selectReadingInProgressRecord = dbHandler.checkExistInReadingInProgress(newReadingInProgressRecord)
        if (selectReadingInProgressRecord == null) {
            // this record not exist

            //check for exist 5 book in readingInProgress table
            val readingInProgressCount = dbHandler.readingInProgressCount
            // With 5 records and a new book, the count is 5 > 4: one record is deleted and one
            // inserted, so the count stays at 5.
            if (readingInProgressCount > 4) {
                //delete first record
                dbHandler.deleteReadingInProgressFirstRecord()

                //add current book in last record
                dbHandler.insertToReadingInProgress(newReadingInProgressRecord)
            } else {
                //add current book in readingInProgress table
                dbHandler.insertToReadingInProgress(newReadingInProgressRecord)
            }
        } else {
            // this item already exist
            dbHandler.deleteReadingInProgressRecord(newReadingInProgressRecord)
            dbHandler.insertToReadingInProgress(newReadingInProgressRecord)
        }
        dbHandler.close()
    }


    /**
     * dropLast(4) strips a four-character extension: "/p/T_12.zip" gives the folder "/p/T_12",
     * which goToImageTargets later checks for.
     */
    private fun unZip(fileName: String) {
        val unzipFolder = File(fileName.dropLast(4))
        unzipFolder.mkdir()
        FileHelper.unzip(fileName, fileName.dropLast(4))
    }

    /**
     * The myBooks row is saved first so the next goToImageTargets finds the record and skips the
     * download. The reading-in-progress update and navigation follow.
     */
    private fun callImageTarget(summaryName: String, isSample: Int) {
        saveToFile(summaryName, isSample)
        processReadingInProgress(summaryName, isSample)

        val action = ABookFragmentDirections.actionABookFragmentToImageTargets(
            ABookFragment.mBookType,
            ABookFragment.mBookParentName,
            ABookFragment.tempBook,
            ABookFragment.tempBook.data?.id == 180
        )
        try {
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The row is built with the same fields and key format as in processReadingInProgress, so both
     * tables refer to the book by the same "<type>_<id>" string.
     */
    private fun saveToFile(summaryName: String, isSample: Int) {
        //record for the downloaded book
        val myBooks = DBMyBook(
            ABookFragment.mBookParentName,
            ABookFragment.tempBook.data?.name!!,
            "${ABookFragment.mBookType}_${ABookFragment.tempBook.data?.id.toString()}",
            ABookFragment.tempBook.data?.thumbnailId!!,
            ABookFragment.mBookType,
            0,
            isSample
        )

        //insert purchased books to myBooks table
        val dbHandler = DBHandler.getInstance(mContext)
        dbHandler.insertToMyBooks(myBooks)
        dbHandler.close()
    }

    /**
     * resString is the downloaded file's name relative to purchasePath. For "T_12.zip", the book
     * is extracted to "T_12", the zip is deleted, and "T_12" is passed on with isSample 0. Only
     * the "download" type is handled.
     */
    override fun resSuccess(resString: String, type: String) {
        if (type == "download") {

            unZip("${utils.purchasePath(mContext)}$resString")
            val downloadedZipFile = "${utils.purchasePath(mContext)}$resString"
            File(downloadedZipFile).delete()

            callImageTarget(resString.dropLast(4), 0)
        }
    }

    override fun resFailure(resString: String) {

    }

    override fun cancelDownloadUpload(type: String) {

    }

    override fun onResume() {
        super.onResume()
        initHint()
    }

    /**
     * Only this request code is handled; a denial or an empty result (a cancelled dialog) leaves
     * the screen unchanged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permission.REQUEST_CODE_CAMERA_ABOOK_FRAGMENT) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToImageTargets()
            }
        }
    }
}
