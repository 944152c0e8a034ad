/*
 * This fragment shows a notice chosen from the current book's type and id, plus a button that
 * opens the book's PDF if it is already on disk and otherwise starts a download. It reads all book
 * data from static state on ABookFragment (mBookType, mBookItemId, tempBook, mBookParentName), so
 * that state must be set before this view is created. DownloadUpload reports results back through
 * resSuccess, which records the book in DBHandler and navigates to the reader. A TapTargetView
 * hint marks the button on each resume until the user dismisses it once, and a default
 * SharedPreferences flag records that.
 */
package com.renbevo.vooop.fragments.singleBook

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.renbevo.vooop.R
import com.renbevo.vooop.database.DBHandler
import com.renbevo.vooop.database.models.DBMyBook
import com.renbevo.vooop.utils.DownloadUpload
import com.renbevo.vooop.utils.Permissions
import com.renbevo.vooop.utils.Utils
import java.io.File

class SingleBookTabEBookFragment : Fragment(), DownloadUpload.DownloadUploadResponse {
    private val utils = Utils()
    /**
     * The fragment passes itself as the listener, so finished downloads come back through
     * resSuccess and the other callbacks below.
     */
    private val downloadUpload = DownloadUpload(this)

    /**
     * These lateinit fields are assigned in onViewCreated; onResume and the click handler run
     * later in the lifecycle, so they can rely on them.
     */
    private lateinit var permission: Permissions

    private lateinit var mainView: View
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    private lateinit var preferences: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_book_tab_ebook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view
        mContext = requireContext()
        mActivity = requireActivity()

        permission = Permissions(mContext)
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)

        initProcess()
    }

    private fun initProcess() {

        // The first notice is used only when the type is "school" and the item id is neither of
        // the two listed values; any other type or id gets the second notice.
        if (ABookFragment.mBookType == "school" && ABookFragment.mBookItemId.toInt() != 180 && ABookFragment.mBookItemId.toInt() != 164) {
            mainView.findViewById<TextView>(R.id.textView).text = "\u0643\u0644\u064a\u0647 \u062d\u0642\u0648\u0642 \u0645\u0627\u062f\u06cc \u0648 \u0645\u0639\u0646\u0648\u06cc \u0643\u062a\u0627\u0628 \u0647\u0627\u06cc \u062f\u0631\u0633\u06cc \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 \u0648\u0632\u0627\u0631\u062a \u0645\u062d\u062a\u0631\u0645 \u0622\u0645\u0648\u0632\u0634 \u0648 \u067e\u0631\u0648\u0631\u0634 \u0627\u0633\u062a.\n\u0644\u0627\u064a\u0648\u0628\u0648\u0643 \u0645\u0641\u062a\u062e\u0631 \u0627\u0633\u062a \u062f\u0631 \u0631\u0627\u0633\u062a\u0627\u06cc \u06af\u0633\u062a\u0631\u0634 \u0639\u062f\u0627\u0644\u062a \u0622\u0645\u0648\u0632\u0634\u06cc \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc \u0633\u0631\u064a\u0639  \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632\u0627\u0646 \u0628\u0647 \u0645\u0646\u0627\u0628\u0639 \u0631\u0633\u0645\u06cc \u0622\u0645\u0648\u0632\u0634\u06cc \u06a9\u0634\u0648\u0631 \u0628\u0627 \u0627\u062c\u0627\u0632\u0647 \u0631\u0633\u0645\u06cc \u0648\u0632\u0627\u0631\u062a \u0622\u0645\u0648\u0632\u0634 \u0648 \u067e\u0631\u0648\u0631\u0634 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0646\u0634\u0631 \u0631\u0627\u064a\u06af\u0627\u0646 \u0643\u062a\u0627\u0628 \u0647\u0627\u06cc \u062f\u0631\u0633\u06cc \u0646\u0645\u0648\u062f\u0647 \u0627\u0633\u062a\n\ud83d\udc47"
        } else {
            mainView.findViewById<TextView>(R.id.textView).text = "\u062f\u06cc\u06af\u0647 \u0644\u0627\u0632\u0645 \u0646\u06cc\u0633\u062a \u06a9\u062a\u0627\u0628\u06cc \u0647\u0645\u0631\u0627\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f\u060c \u06cc\u0627 \u0627\u06af\u0631 \u06a9\u062a\u0627\u0628\u062a\u0648\u0646 \u0631\u0648 \u062c\u0627\u06cc\u06cc \u062c\u0627 \u06af\u0630\u0627\u0634\u062a\u06cc\u062f \u0646\u06af\u0631\u0627\u0646 \u0646\u0628\u0627\u0634\u06cc\u062f. \u0645\u0627 \u0627\u06cc\u0646\u062c\u0627 \u0646\u0633\u062e\u0647\u200c\u06cc \u0627\u0644\u06a9\u062a\u0631\u0648\u0646\u06cc\u06a9\u06cc \u06a9\u062a\u0627\u0628 \u0631\u0648 \u0628\u0631\u0627\u062a\u0648\u0646 \u06af\u0630\u0627\u0634\u062a\u06cc\u0645\n\ud83d\udc47"
        }

        mainView.findViewById<ImageView>(R.id.btn_eBook).setOnClickListener { onEBookClick() }
    }

    private fun onEBookClick() {
        // The file name joins type and id, so type "school" with id 42 gives EBookPath +
        // "school_42.pdf". If data is null, the id prints as "null" and that file name is checked
        // instead.
        if (File("${utils.EBookPath(mContext)}${ABookFragment.mBookType}_${ABookFragment.tempBook.data?.id}.pdf").exists()) {
            // The book is moved to the end of the reading-in-progress list before the reader
            // opens.
            processReadingInProgress(ABookFragment.tempBook.data?.id.toString(), 0)
            // lock is true only when the book id equals 180; every other id opens unlocked.
            val action = ABookFragmentDirections.actionABookFragmentToEbookFragment(
                bookType = ABookFragment.mBookType,
                parentTitle = ABookFragment.mBookParentName,
                bookItem = ABookFragment.tempBook,
                lock = ABookFragment.tempBook.data?.id == 180
            )
            // A navigation failure, such as the controller no longer being on the expected
            // destination, is printed and swallowed, so the click then does nothing visible.
            try {
                findNavController().navigate(action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // When no local file exists, the download starts here; the reader opens later from
            // resSuccess with type "ebook".
            downloadUpload.initDownloadEBook(mContext, utils.EBookPath(mContext), "ebook", ABookFragment.mBookType, requireActivity(), ABookFragment.tempBook, ABookFragment.mBookParentName)
        }
    }

    /**
     * The reading-in-progress table is kept as a short recent list keyed by "type_id". If the book
     * is new and the count is already above 4, the first record is removed before inserting, so a
     * count of 5 stays at 5. If the book already exists, it is deleted and inserted again so it
     * moves to the latest position.
     */
    private fun processReadingInProgress(summaryName: String, isSample: Int) {
        val dbMyBook = DBMyBook(
            ABookFragment.mBookParentName,
            ABookFragment.tempBook.data?.name!!,
            "${ABookFragment.mBookType}_${ABookFragment.tempBook.data?.id.toString()}",
            ABookFragment.tempBook.data?.thumbnailId!!,
            ABookFragment.mBookType, 0, isSample
        )

        val myBookConnection = DBHandler.getInstance(mContext)

        if (myBookConnection.checkExistInReadingInProgress(dbMyBook) == null) {
            if (myBookConnection.getReadingInProgressCount() > 4) {
                myBookConnection.deleteReadingInProgressFirstRecord()
                myBookConnection.insertToReadingInProgress(dbMyBook)
            } else {
                myBookConnection.insertToReadingInProgress(dbMyBook)
            }
        } else {
            myBookConnection.deleteReadingInProgressRecord(dbMyBook)
            myBookConnection.insertToReadingInProgress(dbMyBook)
        }
        // The connection is closed after each operation, and the next call gets it again from
        // DBHandler.getInstance.
        myBookConnection.close()
    }

    /**
     * The record built here has the same fields as in processReadingInProgress, but it is written
     * to the my-books table. This method does no existence check, so any handling of duplicates is
     * left to insertToMyBooks.
     */
    private fun saveToFile(summaryName: String, isSample: Int) {
        val myBookConnection = DBHandler.getInstance(mContext)

        val dbMyBook = DBMyBook(
            ABookFragment.mBookParentName,
            ABookFragment.tempBook.data?.name!!,
            "${ABookFragment.mBookType}_${ABookFragment.tempBook.data?.id.toString()}",
            ABookFragment.tempBook.data?.thumbnailId!!,
            ABookFragment.mBookType, 0, isSample
        )
        myBookConnection.insertToMyBooks(dbMyBook)
        myBookConnection.close()
    }

    /**
     * Only the "ebook" type is handled. The steps run in order: store in my-books, update reading
     * progress, then navigate. The database is therefore updated even if navigation later fails.
     */
    override fun resSuccess(resString: String, type: String) {
        if (type == "ebook") {
            val action = ABookFragmentDirections.actionABookFragmentToEbookFragment(
                bookType = ABookFragment.mBookType,
                parentTitle = ABookFragment.mBookParentName,
                bookItem = ABookFragment.tempBook,
                lock = ABookFragment.tempBook.data?.id == 180
            )
            saveToFile(ABookFragment.tempBook.data?.id.toString(), 0)
            processReadingInProgress(ABookFragment.tempBook.data?.id.toString(), 0)
            try {
                findNavController().navigate(action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun cancelDownloadUpload(type: String) {
    }

    override fun resFailure(resString: String) {

    }

    private fun initHint() {
        // The hint appears only while the flag is false. The flag is set only in
        // onTargetDismissed, so leaving the screen without dismissing brings the hint back on the
        // next resume.
        if (!preferences.getBoolean("hint_single_book_ebook", false)) {
            val target = TapTarget.forView(
                mainView.findViewById(R.id.btn_eBook),
                "روی این دکمه بزن تا نسخه ی الکترونیکی این کتاب همیشه همراهت باشه "
            )
                .outerCircleColor(R.color.accent2)
                .targetCircleColor(R.color.white)
                .outerCircleAlpha(0.91f)
                .titleTextSize(15)
                .titleTextColor(R.color.white)

            TapTargetView.showFor(mActivity, target.textTypeface(
                ResourcesCompat.getFont(mContext, R.font.iransans_medium)
            ).drawShadow(true)
                .cancelable(true)
                .transparentTarget(true), object : TapTargetView.Listener() {
                override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                    super.onTargetDismissed(view, userInitiated)
                    // apply() writes the flag asynchronously, but the in-memory preferences see
                    // true at once, so a quick resume will not show the hint again.
                    preferences.edit().putBoolean("hint_single_book_ebook", true).apply()
                }

                override fun onOuterCircleClick(view: TapTargetView?) {
                    super.onOuterCircleClick(view)
                    // Tapping outside the target dismisses the hint as a user action, which leads
                    // into onTargetDismissed and sets the flag.
                    view?.dismiss(true)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The hint check runs on every resume, not only the first, so it can appear after
        // returning from the reader if it was never dismissed.
        initHint()
    }
}
