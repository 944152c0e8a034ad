/*
 * Carries the answer screen's two required arguments, an answer object and a question id, and
 * moves them in and out of a Bundle or a SavedStateHandle under the keys "answer" and
 * "questionId". The two writers choose Parcelable or Serializable storage by testing the answer's
 * declared class at run time. The two readers look up the same keys and throw
 * IllegalArgumentException when either key is missing or holds null. Values written by toBundle
 * are read back by fromBundle, and values written by toSavedStateHandle are read back by
 * fromSavedStateHandle.
 */
package com.renbevo.vooop.ui.qa.answer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import java.io.Serializable

/**
 * Both properties are non-null, so each reader below treats a missing key and a stored null the
 * same way: it throws rather than building a partial object.
 */
data class AnswerFragmentArgs(
    val answer: QuestionResponse.Result.Answer,
    val questionId: String
) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the instance, so every call takes the same
        // branch; if the type implemented both interfaces, Parcelable would win because it is
        // checked first.
        if (Parcelable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
            result.putParcelable("answer", this.answer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
            result.putSerializable("answer", this.answer as Serializable)
        } else {
            // Thrown before anything is put into the Bundle, so a caller never receives one
            // holding only questionId.
            throw UnsupportedOperationException(QuestionResponse.Result.Answer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("questionId", this.questionId)
        return result
    }
    
    /**
     * Uses the same keys and the same Parcelable-first order as toBundle, so fromSavedStateHandle
     * can read back whatever this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
            result.set("answer", this.answer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
            result.set("answer", this.answer as Serializable)
        } else {
            throw UnsupportedOperationException(QuestionResponse.Result.Answer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("questionId", this.questionId)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnswerFragmentArgs {
            // Setting the class loader lets the Bundle find the answer's class when it unparcels
            // the value, instead of relying on the framework's default loader.
            bundle.classLoader = AnswerFragmentArgs::class.java.classLoader
            val __answer : QuestionResponse.Result.Answer?
            if (bundle.containsKey("answer")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java) || Serializable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so one cast
                    // covers both the Parcelable and the Serializable path.
                    __answer = bundle.get("answer") as QuestionResponse.Result.Answer?
                } else {
                    throw UnsupportedOperationException(QuestionResponse.Result.Answer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key can still hold null, for example after putParcelable("answer",
                // null); that case is rejected here, separately from the missing-key case below.
                if (__answer == null) {
                    throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
            }
            val __questionId : String?
            if (bundle.containsKey("questionId")) {
                // getString also returns null when the key holds a value that is not a String, so
                // such a value fails the null check that follows.
                __questionId = bundle.getString("questionId")
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            return AnswerFragmentArgs(__answer, __questionId)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnswerFragmentArgs {
            val __answer : QuestionResponse.Result.Answer?
            if (savedStateHandle.contains("answer")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java) || Serializable::class.java.isAssignableFrom(QuestionResponse.Result.Answer::class.java)) {
                    __answer = savedStateHandle.get<QuestionResponse.Result.Answer?>("answer")
                } else {
                    throw UnsupportedOperationException(QuestionResponse.Result.Answer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // contains is true for a key that was set to null, so this separate check is what
                // enforces the non-null rule.
                if (__answer == null) {
                    throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
            }
            val __questionId : String?
            if (savedStateHandle.contains("questionId")) {
                __questionId = savedStateHandle.get<String?>("questionId")
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            return AnswerFragmentArgs(__answer, __questionId)
        }
    }
}
