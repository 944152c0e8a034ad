/*
 * Builds and shows an untitled dialog anchored to the bottom of the screen that lists search
 * results, and passes a tapped result to the caller's listener. Each showDialog call creates a new
 * Dialog, keeps it in the dialog field and sizes its container from the screen. It then either
 * attaches an adapter to the RecyclerView or, when there are no results, shows the info text in
 * its place. dismissDialog closes whichever dialog showDialog stored last.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.adapters.SearchRecyclerViewAdapter
import com.renbevo.vooop.models.SearchDetail

class SearchDialog
{
    private lateinit var dialogContainer: ConstraintLayout
    private var dialog: Dialog? = null
    // Each call overwrites the stored dialog without dismissing an earlier one, so a later
    // dismissDialog reaches only the newest dialog.
    fun showDialog(activity: Activity, context: Context, searchList: ArrayList<SearchDetail>?,
                   listener: OnClickDialogListener
    )
    {
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.dialog_search)

        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationSearch

        this.dialogContainer = dialog!!.findViewById(R.id.dialog_search_container)

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Size comes from the resources' display metrics: a 1080×2400 px screen gives a 1080×1920
        // px container, which is full width and 80% of the height.
        dialogContainer.layoutParams.width = (context.resources.displayMetrics.widthPixels * 1)
        dialogContainer.layoutParams.height = ((context.resources.displayMetrics.heightPixels * 0.8).toInt())

        val rvSearch = dialog!!.findViewById<RecyclerView>(R.id.rv_search_v)
        rvSearch.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)



        // A null list and an empty list both take the else branch, which hides the list and shows
        // the info text.
        if (searchList != null && searchList.size > 0)
        {
            val tvInfo = dialog!!.findViewById<TextView>(R.id.tv_info_search)
            tvInfo.visibility = View.GONE
            val rv = dialog!!.findViewById<RecyclerView>(R.id.rv_search_v)
            rv.visibility = View.VISIBLE
            val rvAdapter = dialog!!.findViewById<RecyclerView>(R.id.rv_search_v)
            rvAdapter.adapter = SearchRecyclerViewAdapter(context, searchList, object : SearchRecyclerViewAdapter.OnRecyclerListener
            {
                // The tapped SearchDetail goes to the listener unchanged, and this path does not
                // close the dialog, so the caller must call dismissDialog itself.
                override fun onRecyclerItemClick(searchItem: SearchDetail)
                {
                    listener.onSearchRecyclerItemClick(searchItem)
                }
            })
        }
        else
        {
            val tvInfo = dialog!!.findViewById<TextView>(R.id.tv_info_search)
            tvInfo.visibility = View.VISIBLE
            val rv = dialog!!.findViewById<RecyclerView>(R.id.rv_search_v)
            rv.visibility = View.GONE
        }

        // If the activity is finishing, the dialog is built but never shown.
        if (!activity.isFinishing) dialog!!.show()
    }

    fun dismissDialog()
    {
        // The safe call makes this do nothing before the first showDialog.
        dialog?.dismiss()
    }

    interface OnClickDialogListener
    {
        fun onSearchRecyclerItemClick(searchItem: SearchDetail)
    }

}
