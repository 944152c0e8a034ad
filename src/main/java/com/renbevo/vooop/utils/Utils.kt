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

class Utils {
    val newDomainUrl = "https://api.vendor2.example/api/mobile/v2/" //new
    val domainUrl = "https://vendor.example/api/"
    val domainDLUrl = "https://dl.vendor.example/api/"

    val upload = "https://dl.vendor.example/api/upload_file"

    /**
     * مسیر کتاب های خریداری شده توسط کاربر
     */
    fun purchasePath(context: Context): String {
        // Paths are built under the app's private files directory, so newLogOut's wipe of filesDir
        // removes them all.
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
        // Unlike its siblings, this path has no trailing slash. Callers appending a name must add
        // one.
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

        // Throws ClassCastException unless the context is an Activity.
        val activity = context as Activity
        activity.window.setSoftInputMode(-2)

        dialog.setContentView(view)
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setGravity(Gravity.CENTER)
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
        // The path must be an existing directory, since listFiles gives null otherwise. Names are
        // matched exactly, and the first match wins.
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
        // Clearing every preference would also drop the FCM token. It is read first and written
        // back, so push messaging keeps working after logout.
        preferences.edit().clear().apply()
        preferences.edit().putString("FcmToken", fcmToken).apply()

        val dbHandler = DBHandler.getInstance(context)
        dbHandler.deleteReadingInProgressAllRecords()
        dbHandler.deleteMyBooksAllRecords()
        dbHandler.close()

        // This deletes every app file, including the purchase, e-book, download and profile
        // folders. checkDirectory must run again before they are used.
        context.filesDir.deleteRecursively()
    }

    fun logOut(context: Context, activity: Activity) {
    }

    fun checkDirectory(context: Context) {
        // mkdir creates only one level, so the Downloads folder must be created before its
        // subfolders. Keep this order.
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
        if (fileOrDirectory.isDirectory)
            // Children are deleted first because File.delete fails on a non-empty directory.
            for (child in fileOrDirectory.listFiles()!!) {
                deleteRecursive(child)
            }

        fileOrDirectory.delete()
    }

    fun dirSize(f: File): String {
        return if (f.exists()) {
            val size = getFolderSize(f)
            // Returns a bare "0", with no unit, when the file is missing. Sizes under 1024 print
            // as whole bytes.
            if (size < 1024) {
                "$size B"
            } else {
                // z is the power of 1024 rounded down. For 1536 bytes, z = 1, and 1536 / 1024
                // gives "1.5 KB". Long.MAX_VALUE gives z = 6, the last letter, E.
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
     * The unit is chosen by size, not fixed to MB. For 5242880 bytes, z = 2, giving "5.0 MB".
     * String.format uses the default locale, so the decimal mark can vary.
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
     * Adds up file lengths recursively. A directory's own entry adds nothing.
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
