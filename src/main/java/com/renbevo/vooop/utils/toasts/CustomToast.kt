/*
 * Shows a toast whose view is inflated from the toast_custom layout, with the message in its
 * tv_toast text view. The length is copied straight into the toast duration, normally
 * Toast.LENGTH_SHORT or LENGTH_LONG.
 */
package com.renbevo.vooop.utils.toasts

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.renbevo.vooop.R

class CustomToast {
    fun showToast(context: Context,activity: Activity,view: View,message: String,length:Int) {
        val layout: View = activity.layoutInflater
            .inflate(
                R.layout.toast_custom,
                view.findViewById<ViewGroup>(R.id.toast_container)
            )
        val text: TextView = layout.findViewById(R.id.tv_toast)
        text.text = message
        val toast = Toast(context)
        // Centres the toast horizontally at the bottom edge and lifts it 150 pixels.
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, 150)
        toast.duration = length
        toast.view = layout
        toast.show()
    }
}
