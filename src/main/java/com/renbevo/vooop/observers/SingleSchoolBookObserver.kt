package com.renbevo.vooop.observers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.tabs.TabLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.fragments.singleBook.ABookFragment
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.dialogs.ProgressDialog

/**
 * check and prepare data if available then show them to ui
 * show hint
 */
class SingleSchoolBookObserver(private val context: Context , private val activity: Activity , private val rootView : View , private val progressDialog: ProgressDialog, private val preferences :SharedPreferences): Observer<ASingleBookResponse> {

    private val imageManager = ImageManager()

    /**
     * Dismisses progress first, so the dialog also closes when the response has no data.
     */
    override fun onChanged(t: ASingleBookResponse?) {
        if (progressDialog.isShow()){
            progressDialog.dismissDialog()
        }
        if (t?.data != null) {
            // Stored on ABookFragment before the fields below, which read it back from there.
            ABookFragment.tempBook = t
            imageManager.newStreamImage(
                context,
                t.data.thumbnailId,
                R.drawable.placeholder2,
                rootView.findViewById<ImageView>(R.id.iv_a_book_thumbnail)
            )
            // The parent name comes from ABookFragment, not from this response.
            rootView.findViewById<TextView>(R.id.tv_parent_name).text = ABookFragment.mBookParentName
            rootView.findViewById<TextView>(R.id.tv_item_name).text =
                ABookFragment.tempBook.data?.name
            rootView.findViewById<TextView>(R.id.tv_audio_count).text =
                ABookFragment.tempBook.data?.audioCount.toString()
            rootView.findViewById<TextView>(R.id.tv_video_count).text =
                ABookFragment.tempBook.data?.videoCount.toString()
            rootView.findViewById<TextView>(R.id.tv_pdf_count).text =
                ABookFragment.tempBook.data?.docCount.toString()
            // Lets a long description scroll inside its TextView.
            rootView.findViewById<TextView>(R.id.tv_a_book_description).movementMethod =
                ScrollingMovementMethod()
            rootView.findViewById<TextView>(R.id.tv_a_book_description).text = ABookFragment.tempBook.data?.description
            // The container becomes visible only after every field has been filled.
            rootView.findViewById<ConstraintLayout>(R.id.a_book_container).visibility = View.VISIBLE
        }

        //show hint if first visit
        initChaptersHint()
    }

    private fun initChaptersHint() {
        // The flag is written only when the hint is dismissed. Until then it shows again on each
        // change.
        if (!preferences.getBoolean("hint_single_book_chapters",false)) {
            TapTargetView.showFor(
                activity,
                TapTarget.forView(
                    rootView.findViewById<TabLayout>(R.id.tab_single_book).getTabAt(2)?.customView,
                    "اینجا میتونی از فهرست کتاب بخشی که میخوای رو انتخاب کنی تا ببینی چه فیلم های آموزشی برای اون بخش ها وجود داره . مطالب هر روز بیشتر میشن"
                )
                    .outerCircleColor(R.color.accent2)      // Specify a color for the outer circle
                    .targetCircleColor(R.color.white)   // Specify a color for the target circle
                    .outerCircleAlpha(0.91f)            // Specify the alpha amount for the outer circle
                    .titleTextSize(15)                  // Specify the size (in sp) of the title text
                    .titleTextColor(R.color.white)      // Specify the color of the title text
                    .textTypeface(ResourcesCompat.getFont(context, R.font.iransans_medium))
                    .drawShadow(true)                   // Whether to draw a drop shadow or not
                    .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                    .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                    .targetRadius(30),                  // Specify the target radius (in dp)
                object : TapTargetView.Listener() {

                    override fun onTargetDismissed(
                        view: TapTargetView?,
                        userInitiated: Boolean
                    ) {
                        super.onTargetDismissed(view, userInitiated)
                        // apply() writes in the background; later reads in this process already
                        // see true.
                        preferences.edit().putBoolean("hint_single_book_chapters",true).apply()
                    }

                    override fun onOuterCircleClick(view: TapTargetView?) {
                        super.onOuterCircleClick(view)
                        //cancelable
                        view?.dismiss(true)
                    }

                }
            )
        }
    }

}
