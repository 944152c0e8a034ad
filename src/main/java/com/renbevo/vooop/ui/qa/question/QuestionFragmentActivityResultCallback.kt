/*
 * Hands an activity result to the fragment's activityResult, together with the request code fixed
 * when this callback was built.
 */
package com.renbevo.vooop.ui.qa.question

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class QuestionFragmentActivityResultCallback(
    private val requestCode: Int,
    private val fragment: QuestionFragment
): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A result whose data Intent is null is dropped, so the fragment never sees its result
        // code.
        result.data?.apply {
            fragment.activityResult(requestCode, result.resultCode, this)
        }

    }

}
