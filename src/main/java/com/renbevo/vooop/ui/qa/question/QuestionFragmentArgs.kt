/*
 * Holds the question id argument and converts it to and from a Bundle or a SavedStateHandle. Both
 * forms use the key "questionId". The readers find the value only because the writers store it
 * under that same key.
 */
package com.renbevo.vooop.ui.qa.question

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QuestionFragmentArgs(
    val questionId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Round trip example: toBundle with questionId "42", then fromBundle, gives an equal
        // instance, because data class equality compares questionId.
        result.putString("questionId", this.questionId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("questionId", this.questionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFragmentArgs {
            bundle.setClassLoader(QuestionFragmentArgs::class.java.classLoader)
            val __questionId : String?
            if (bundle.containsKey("questionId")) {
                __questionId = bundle.getString("questionId")
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            return QuestionFragmentArgs(__questionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionFragmentArgs {
            val __questionId : String?
            if (savedStateHandle.contains("questionId")) {
                __questionId = savedStateHandle["questionId"]
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            return QuestionFragmentArgs(__questionId)
        }
    }
}
