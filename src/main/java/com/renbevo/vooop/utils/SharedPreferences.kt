/*
 * Runs the block on a single Editor, then applies the batched changes asynchronously.
 */
package com.renbevo.vooop.utils

import android.content.SharedPreferences

fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
  val editor = edit()
  block(editor)
  editor.apply()
}
