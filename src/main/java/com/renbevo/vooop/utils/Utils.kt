/*
 * Gathers shared helpers: fixed folders under the app's private files directory, their creation
 * and removal, readable sizes, sign-out, a relative-time label, keyboard and dialog helpers, and
 * where a downloaded post sits on disk. Most features appear twice, once as Utils methods taking a
 * Context and once as top-level or Context extension functions, and the copies differ in small
 * ways such as trailing slashes. Sign-out wipes the whole files directory, so a checkDirectory
 * helper has to run again before files are saved there. Size formatting picks its unit from the
 * base-1024 logarithm of the byte count.
 */
package com.renbevo.vooop.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.preference.PreferenceManager

import com.renbevo.vooop.R
import com.renbevo.vooop.database.DBHandler

import java.io.File
import kotlin.math.ln
import kotlin.math.pow
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.prefs
import com.renbevo.vooop.utils.dialogs.upload.TypeUploadDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds no state besides fixed address strings, so any instance gives the same results.
 */
class Utils {
    val newDomainUrl = "https://api.vendor2.example/api/mobile/v2/" //new
    val domainUrl = "https://vendor.example/api/"
    val domainDLUrl = "https://dl.vendor.example/api/"

    val upload = "https://dl.vendor.example/api/upload_file"

    /**
     * مسیر کتاب های خریداری شده توسط کاربر
     */
    fun purchasePath(context: Context): String {
        return context.filesDir.absolutePath + "/Purchase/"
    }

    /**
     * مسیر کتاب های الکترونیکی
     */
    fun EBookPath(context: Context): String {
        return context.filesDir.absolutePath + "/EBook/"
    }

    /**
     * مسیر دانلود
     */
    fun downloadsPath(context: Context): String {
        // Unlike its siblings this path has no trailing slash; if filesDir were null, toString
        // would yield the text null.
        return context.filesDir?.absolutePath.toString() + "/Downloads"
    }

    /**
     * مسیر ویدئوهای دانلود شده
     */
    fun downloadsVideosPath(context: Context): String {
        return context.filesDir.absolutePath + "/Downloads/Videos/"
    }

    /**
     * مسیر فایل های صوتی دانلود شده
     */
    fun downloadsAudiosPath(context: Context): String {
        return context.filesDir.absolutePath + "/Downloads/Audios/"
    }

    /**
     * مسیر تصاویر دانلود شده
     */
    fun downloadsImagesPath(context: Context): String {
        return context.filesDir.absolutePath + "/Downloads/Images/"
    }

    /**
     * مسیر فایل های ورد دانلود شده
     */
    fun downloadsDocumentsPath(context: Context): String {
        return context.filesDir.absolutePath + "/Downloads/Documents/"
    }

    /**
     * مسیر فایل عکس کاربر
     */
    fun profilePath(context: Context): String {
        return context.filesDir.absolutePath + "/Profile"
    }


    /**
     * The context must be an Activity, because it is cast to one to set the soft-input mode; any
     * other context throws a ClassCastException.
     */
    @SuppressLint("InflateParams")
    fun generalDialog(context: Context, body: String, logo: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view =

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.dialog_general,
                null,
                false
            )

        val activity = context as Activity
        activity.window.setSoftInputMode(-2)

        dialog.setContentView(view)
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setGravity(Gravity.CENTER)
        // Text and image are filled in after show; the OK button only dismisses and reports
        // nothing back to the caller.
        dialog.show()
        view.findViewById<TextView>(R.id.tv_body).text = body
        view.findViewById<ImageView>(R.id.iv_logo).setImageResource(logo)
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * چک کردن وجود یک فایل در یک مسیر
     * @param fileName نام فایل
     * @param path مسیر فایل
     * @return در صورت وجود فایل مسیر فایل ریترن میشود و در صورت وجود نداشتن رشته خالی
     */
    fun checkItemExist(fileName: String, path: String): String {
        // Returns the absolute path of the first entry whose name equals fileName exactly, or an
        // empty string when none does; the folder must exist and be listable.
        val list: MutableList<File> = File(path).listFiles().toMutableList()
        for (item: File in list) {
            if (item.name == fileName) {
                return item.absolutePath
            }
        }
        return ""
    }

    fun newLogOut(context: Context, activity: Activity) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val fcmToken = preferences.getString("FcmToken", "")
        // Preferences are cleared and only the FcmToken value is written back, so it survives
        // logout; swapping these two lines would erase it.
        preferences.edit().clear().apply()
        preferences.edit().putString("FcmToken", fcmToken).apply()

        // The reading-in-progress and my-books records are emptied and the handler closed before
        // the files go.
        val dbHandler = DBHandler.getInstance(context)
        dbHandler.deleteReadingInProgressAllRecords()
        dbHandler.deleteMyBooksAllRecords()
        dbHandler.close()

        // Removes every folder made by checkDirectory together with purchased and downloaded
        // files.
        context.filesDir.deleteRecursively()
    }

    fun logOut(context: Context, activity: Activity) {
    }

    /**
     * mkdir creates one level only, so Downloads is made before its four subfolders; with the
     * parent missing their mkdir calls would fail silently.
     */
    fun checkDirectory(context: Context) {
        if (!File(purchasePath(context)).exists()) {
            File(purchasePath(context)).mkdir()
        }
        if (!File(EBookPath(context)).exists()) {
            File(EBookPath(context)).mkdir()
        }
        if (!File(downloadsPath(context)).exists()) {
            File(downloadsPath(context)).mkdir()
        }
        if (!File(downloadsVideosPath(context)).exists()) {
            File(downloadsVideosPath(context)).mkdir()
        }
        if (!File(downloadsAudiosPath(context)).exists()) {
            File(downloadsAudiosPath(context)).mkdir()
        }
        if (!File(downloadsImagesPath(context)).exists()) {
            File(downloadsImagesPath(context)).mkdir()
        }
        if (!File(downloadsDocumentsPath(context)).exists()) {
            File(downloadsDocumentsPath(context)).mkdir()
        }
        if (!File(profilePath(context)).exists()) {
            File(profilePath(context)).mkdir()
        }
    }

    fun deleteRecursive(fileOrDirectory: File) {
        // Children are deleted first because File.delete does not remove a directory that still
        // has entries.
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles()!!) {
                deleteRecursive(child)
            }

        fileOrDirectory.delete()
    }

    fun dirSize(f: File): String {
        // A missing file or folder reports "0" with no unit.
        return if (f.exists()) {
            val size = getFolderSize(f)
            if (size < 1024) {
                "$size B"
            } else {
                // The exponent picks the unit: 1536 bytes gives ln(1536)/ln(1024) ≈ 1.06, so z =
                // 1, the letter K, and 1536/1024 prints as 1.5 KB.
                val z = (ln(size.toDouble()) / ln(1024.0)).toInt()
                String.format(
                    "%.1f %sB",
                    size / 1024.0.pow(z.toDouble()),
                    "KMGTPE"[z - 1].toString() + ""
                )
            }
        } else {
            "0"
        }
    }

    /**
     * Same scale as dirSize: 5,242,880 bytes gives z = 2, the letter M and 5.0 MB; values under
     * 1024 stay in bytes, e.g. 900 B.
     */
    fun bytesToMBFormat(bytes: Long): String {
        return if (bytes < 1024) {
            "$bytes B"
        } else {
            val z = (ln(bytes.toDouble()) / ln(1024.0)).toInt()
            String.format(
                "%.1f %sB",
                bytes / 1024.0.pow(z.toDouble()),
                "KMGTPE"[z - 1].toString() + ""
            )
        }
    }

    /**
     * Sums file lengths over the whole tree; a plain file returns its own length.
     */
    private fun getFolderSize(f: File): Long {
        var size: Long = 0
        if (f.isDirectory) {
            for (file in f.listFiles()!!) {
                size += getFolderSize(file)
            }
        } else {
            size = f.length()
        }
        return size
    }
}

/**
 * These extensions rebuild the same folder paths, but here Downloads and Profile end with a slash,
 * unlike the Utils methods.
 */
fun Context.purchasePath(): String = "${filesDir.absolutePath}/Purchase/"

fun Context.eBookPath(): String = "${filesDir.absolutePath}/EBook/"

fun Context.downloadsPath(): String = "${filesDir.absolutePath}/Downloads/"

fun Context.downloadsVideosPath(): String = "${filesDir.absolutePath}/Downloads/Videos/"

fun Context.downloadsAudiosPath(): String = "${filesDir.absolutePath}/Downloads/Audios/"

fun Context.downloadsImagesPath(): String = "${filesDir.absolutePath}/Downloads/Images/"

fun Context.downloadsDocumentsPath(): String = "${filesDir.absolutePath}/Downloads/Documents/"

fun Context.profilePath(): String = "${filesDir.absolutePath}/Profile/"


/**
 * Keeps the FCM token across the clear like newLogOut, but leaves the database untouched.
 */
fun Context.signOut() {
    val fcmToken = prefs.fcmToken
    prefs.clearPref()
    prefs.fcmToken = fcmToken
    filesDir.deleteRecursively()
}

/**
 * Parent-before-child order matters here too, since mkdir does not create missing parents.
 */
fun Context.checkDirectory() {
    if (!File(purchasePath()).exists())
        File(purchasePath()).mkdir()
    if (!File(eBookPath()).exists())
        File(eBookPath()).mkdir()
    if (!File(downloadsPath()).exists())
        File(downloadsPath()).mkdir()
    if (!File(downloadsVideosPath()).exists())
        File(downloadsVideosPath()).mkdir()
    if (!File(downloadsAudiosPath()).exists())
        File(downloadsAudiosPath()).mkdir()
    if (!File(downloadsImagesPath()).exists())
        File(downloadsImagesPath()).mkdir()
    if (!File(downloadsDocumentsPath()).exists())
        File(downloadsDocumentsPath()).mkdir()
    if (!File(profilePath()).exists())
        File(profilePath()).mkdir()
}

fun Context.showKeyboard(view: View) {
    // The keyboard is requested only if the view actually took focus.
    if (view.requestFocus()) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Returns null both when the folder cannot be listed and when no entry has that exact name.
 */
fun checkFilePath(fileName: String, path: String): String? {
    File(path).listFiles()?.forEach {
        if (it.name == fileName) {
            return it.absolutePath
        }
    }
    return null
}


/**
 * Turns a yyyy-MM-dd'T'HH:mm:ss timestamp into elapsed time as a number and a Persian unit word,
 * or a single word for under a minute.
 */
fun calculateTimePassed(date: String): String {
    val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS")
    // Only the first 23 characters are parsed, which keeps three fraction digits and drops
    // anything after them.
    val startDate: Date = df.parse(date.take(23))
    val now = Date()
    val different: Long = now.time - startDate.time

    val elapsedSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(different)
    val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(different)
    val elapsedHours = TimeUnit.MILLISECONDS.toHours(different)
    val elapsedDays = TimeUnit.MILLISECONDS.toDays(different)

    // The first unit under its limit wins: 90 minutes gives 5400 seconds and 90 minutes, both too
    // large, then 1 hour, so the result is 1 with the hour word; 10 days becomes 1 week.
    if (elapsedSeconds < 60)
        return "لحظاتی"
    else if (elapsedMinutes < 60)
        return "$elapsedMinutes دقیقه"
    else if (elapsedHours < 24)
        return "$elapsedHours ساعت"
    else if (elapsedDays < 7)
        return "$elapsedDays روز"
    else {
        // Integer division, so 13 days still shows 1 week.
        val weeks = elapsedDays / 7
        return "$weeks هفته"
    }
}

/**
 * Reads the type and paths kept in TypeUploadDialog's shared fields; only for the Video and Image
 * types are the compressed and thumbnail files deleted and both paths reset to empty.
 */
fun clearUploadContentCache() {
    if (UploadFileType.Video.name == TypeUploadDialog.mFileType || UploadFileType.Image.name == TypeUploadDialog.mFileType) {
        if (File(TypeUploadDialog.mCompressedPath).exists())
            File(TypeUploadDialog.mCompressedPath).delete()
        if (File(TypeUploadDialog.mThumbnailPath).exists())
            File(TypeUploadDialog.mThumbnailPath).delete()

        TypeUploadDialog.mCompressedPath = ""
        TypeUploadDialog.mThumbnailPath = ""
    }
}


/**
 * The parameter defaults to the receiver, so file.deleteRecursive() removes that file or tree
 * depth first.
 */
fun File.deleteRecursive(fileOrDirectory: File = this) {
    if (fileOrDirectory.isDirectory()) for (child in fileOrDirectory.listFiles()) deleteRecursive(
        child
    )
    fileOrDirectory.delete()
}

/**
 * Top-level twin of Utils.dirSize with the same output, e.g. 1536 bytes gives 1.5 KB.
 */
fun dirSize(f: File): String {
    if (f.exists()) {
        val bytes = getFolderSize(f)
        return if (bytes < 1024) "$bytes B" else {
            val exp = (ln(bytes.toDouble()) / ln(1024.0)).toInt()
            val pre = ("KMGTPE")[exp - 1] + ""
            String.format("%.1f %sB", bytes / 1024.0.pow(exp.toDouble()), pre)
        }
    } else return "0"
}

fun bytesToMBFormatWithoutLetters(bytes: Long): String {
    // Division happens on Long before the float conversion, dropping any remainder under 1024:
    // 1,572,864 gives 1536 and then 1.5 MB, while 512,000 gives 500 and prints 500.0 KB.
    var mb = (bytes / 1024).toFloat()
    var mg = mb / 1024.0f

    return if (mg >= 1.0f) {
        String.format("%.1f %s", mg, "MB")
    } else {
        String.format("%.1f %s", mb, "KB")
    }
}

fun bytesToMBFormat(bytes: Long): String {
    return if (bytes < 1024) "$bytes B" else {
        val exp = (ln(bytes.toDouble()) / ln(1024.0)).toInt()
        val pre = ("KMGTPE")[exp - 1] + ""
        String.format("%.1f %sB", bytes / 1024.0.pow(exp.toDouble()), pre)
    }
}

/**
 * Private to this file, so the top-level dirSize uses this copy rather than the one inside Utils.
 */
private fun getFolderSize(f: File): Long {
    var size: Long = 0
    if (f.isDirectory) {
        for (file in f.listFiles()) {
            size += getFolderSize(file)
        }
    } else size = f.length()
    return size
}

fun ImageView.drawableRes(drawableIV: Int) {
    this.setImageDrawable(
        ContextCompat.getDrawable(
            context,
            drawableIV
        )
    )
}

fun hideKeyboard(context: Context, view: View?) {
    try {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any exception from the lookup or the call is caught and printed, so callers never see
        // it.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun delay(timeMillis: Long, completion: () -> Unit) {
    // The block runs on the main thread after timeMillis, whatever thread called delay.
    Handler(Looper.getMainLooper()).postDelayed(java.lang.Runnable {
        completion()
    }, timeMillis)
}

fun Post.filePath(context: Context): String? {
    // Only audio, video and pdf downloads get a file name; other types search with an empty name
    val fileName = when (fileType) {
        "mp3" -> "${postId}_${itemId}.mp3"
        "mp4" -> "${postId}_${itemId}.mp4"
        "pdf" -> "${postId}_${itemId}.pdf"
        else -> ""
    }
    // jpg, png and jpeg all share the images folder; an unknown type gives an empty path.
    val path = when (fileType) {
        "jpg" -> context.downloadsImagesPath()
        "mp3" -> context.downloadsAudiosPath()
        "mp4" -> context.downloadsVideosPath()
        "pdf" -> context.downloadsDocumentsPath()
        "png" -> context.downloadsImagesPath()
        "jpeg" -> context.downloadsImagesPath()
        else -> ""
    }
    // Yields null unless a file with that exact name exists in that folder.
    return checkFilePath(fileName, path)
}

fun View.animate(animeId: Int) {
    // animeId is an animation resource, loaded and started at once on this view.
    val shake = AnimationUtils.loadAnimation(context, animeId)
    this.startAnimation(shake)
}

/**
 * Both overloads log at debug level under the name of TAG.LBLOG.
 */
fun printD(message: String) {
    Log.d(TAG.LBLOG.name, message)
}

fun printD(message: String, body: String) {
    Log.d(TAG.LBLOG.name, "$message ; $body")
}

/**
 * A null class gives null instead of throwing.
 */
val Class<*>?.classSimpleName: String? get() {
    return this?.simpleName
}

/**
 * Runs block on a fresh Bundle and returns it, e.g. newBundle { putInt(key, 1) }.
 */
fun newBundle(block: Bundle.() -> Unit): Bundle =
    Bundle().apply(block)

/**
 * True on API level 28 and below.
 */
fun isPieOrLess() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
