/*
 * Passes an activity result, tagged with the request code fixed at construction, to the fragment's
 * activityResult.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BookReaderResultCallback3( private val requestCode: Int, private val receiver: BookReaderFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A result without a data Intent never reaches the fragment, whatever its result code.
        result.data?.let { intent ->
            receiver.activityResult(
                requestCode,
                result.resultCode,
                intent
            )
        }
    }
}
