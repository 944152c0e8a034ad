/*
 * Makes an exam result summary Parcelable, so it can travel in a Bundle such as a navigation
 * argument. It carries the title, code, score and the counts of total, unanswered, correct and
 * wrong questions. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.renbevo.vooop.ui.examReport

import android.os.Parcel
import android.os.Parcelable

data class ExamReportData(
    val examTitle: String,
    val examCode: Int,
    val score: Double,
    val questionsCount: Int,
    val questionsWithoutAnswers: Int,
    val correctAnswersCount: Int,
    val wrongAnswersCount: Int
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position.
     * Reordering, adding or dropping a write here without the matching read change corrupts every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examTitle)
        parcel.writeInt(examCode)
        parcel.writeDouble(score)
        parcel.writeInt(questionsCount)
        parcel.writeInt(questionsWithoutAnswers)
        parcel.writeInt(correctAnswersCount)
        parcel.writeInt(wrongAnswersCount)
    }

    /**
     * No special contents such as file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ExamReportData> {
        override fun createFromParcel(parcel: Parcel): ExamReportData {
            return ExamReportData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an empty array of the requested size, and Android fills its slots.
         */
        override fun newArray(size: Int): Array<ExamReportData?> {
            return arrayOfNulls(size)
        }
    }
}
