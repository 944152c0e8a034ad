/*
 * Holds the one required ExamReportData argument of the exam report screen and moves it into and
 * out of a Bundle or SavedStateHandle under the key "examReportData". The write methods check
 * ExamReportData's class by reflection and store it as Parcelable first, or as Serializable
 * otherwise. The read methods accept either form. Both read paths throw IllegalArgumentException
 * when the key is absent or holds null, so a value can only be read back after one of the write
 * methods has stored it.
 */
package com.renbevo.vooop.ui.examReport

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ExamReportFragmentArgs(
    val examReportData: ExamReportData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class and not on the runtime object, so every call
        // takes the same branch; a type that implements both interfaces goes through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ExamReportData::class.java)) {
            result.putParcelable("examReportData", this.examReportData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExamReportData::class.java)) {
            result.putSerializable("examReportData", this.examReportData as Serializable)
        } else {
            // This branch runs only when ExamReportData implements neither Parcelable nor
            // Serializable, so it fails on the first call no matter what the value is.
            throw UnsupportedOperationException(ExamReportData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The branch order matches toBundle, so both containers hold the value in the same form.
        if (Parcelable::class.java.isAssignableFrom(ExamReportData::class.java)) {
            result.set("examReportData", this.examReportData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExamReportData::class.java)) {
            result.set("examReportData", this.examReportData as Serializable)
        } else {
            throw UnsupportedOperationException(ExamReportData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamReportFragmentArgs {
            // The argument's class must be loadable when a custom Parcelable is unmarshalled, so
            // this loader is set before the read; without it the read can fail with
            // ClassNotFoundException.
            bundle.classLoader = ExamReportFragmentArgs::class.java.classLoader
            val __examReportData : ExamReportData?
            if (bundle.containsKey("examReportData")) {
                if (Parcelable::class.java.isAssignableFrom(ExamReportData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExamReportData::class.java)) {
                    // The cast to the nullable type lets a stored null reach the check below,
                    // while a value of another type throws ClassCastException here.
                    __examReportData = bundle.get("examReportData") as ExamReportData?
                } else {
                    throw UnsupportedOperationException(ExamReportData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null is rejected because the property is non-null.
                if (__examReportData == null) {
                    throw IllegalArgumentException("Argument \"examReportData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a missing key always fails and never falls back to a
                // value.
                throw IllegalArgumentException("Required argument \"examReportData\" is missing and does not have an android:defaultValue")
            }
            return ExamReportFragmentArgs(__examReportData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExamReportFragmentArgs {
            val __examReportData : ExamReportData?
            if (savedStateHandle.contains("examReportData")) {
                if (Parcelable::class.java.isAssignableFrom(ExamReportData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExamReportData::class.java)) {
                    __examReportData = savedStateHandle.get<ExamReportData?>("examReportData")
                } else {
                    throw UnsupportedOperationException(ExamReportData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__examReportData == null) {
                    throw IllegalArgumentException("Argument \"examReportData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"examReportData\" is missing and does not have an android:defaultValue")
            }
            return ExamReportFragmentArgs(__examReportData)
        }
    }
}
