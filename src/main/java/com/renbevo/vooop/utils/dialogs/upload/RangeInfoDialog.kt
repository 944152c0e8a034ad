/*
 * Shows a centred, fading dialog holding a fixed, scrollable Persian guidance text. showDialog
 * inflates the layout, sizes the container to 85% of the screen width and shows it only if the
 * activity is not finishing. dismissDialog and isShow check whether the dialog was ever created,
 * so they can be called before showDialog.
 */
package com.renbevo.vooop.utils.dialogs.upload

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogRangeInfoBinding

class RangeInfoDialog {
    /**
     * Stays uninitialized until the first showDialog call, which the isInitialized checks below
     * guard against.
     */
    private lateinit var dialog: Dialog
    private lateinit var dialogContainer: ConstraintLayout
    private lateinit var binding: DialogRangeInfoBinding

    fun showDialog(
        activity: Activity,
        context: Context
    ) {
        binding = DialogRangeInfoBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)

        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        dialogContainer = binding.dialogRangeInfoContainer
        val metrics = DisplayMetrics()
        val display = activity.windowManager.defaultDisplay
        display.getMetrics(metrics)
        // Truncates to whole pixels, for example 1080 × 0.85 gives 918 and 720 × 0.85 gives 612.
        dialogContainer.layoutParams.width = (context.resources.displayMetrics.widthPixels*.85).toInt()
        // Makes the TextView scroll its own content when the text is taller than its bounds.
        binding.textView1.movementMethod = ScrollingMovementMethod()

        val text1 = " • اگر فایلی که بارگذاری کردید فقط مربوط به همین صفحه است دکمه ی 《ارسال》را فشار دهید.\n\n" +
                " • اگر مطلب این فایل مربوط به چند صفحه از کتاب است، صفحه ی نهایی را تایپ کنید و دکمه ی《ارسال》را فشار دهید. هر چقدر فایل شما به قسمت جزیی تر از کتاب مربوط باشد بهتر است. \n\n" +
                "• اگر صفحه‌ی شروع فایل شما مربوط به قسمت دیگری از کتاب است. دکمه‌ی 《انصراف》 را فشار دهید، به آن صفحه بروید و دکمه ی《+》را مجداد فشار دهید و در آن صفحه فایل را بارگذاری کنید."

        binding.textView1.text = text1

        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Dismisses at once, unlike InfoUploadDialog, with no delay or activity check.
     */
    fun dismissDialog() {
        if (this::dialog.isInitialized) dialog.dismiss()
    }

    fun isShow(): Boolean {
        return if (!this::dialog.isInitialized) false else dialog.isShowing
    }
}
