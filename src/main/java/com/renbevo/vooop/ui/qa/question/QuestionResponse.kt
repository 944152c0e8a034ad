/*
 * Models the response for a single question: status fields wrap a Result that holds the question's
 * details and its answers. Answer implements Android's Parcelable, so its parcel constructor must
 * read fields in exactly the order writeToParcel writes them. An extension function turns a Result
 * into the question-list Question model.
 */
package com.renbevo.vooop.ui.qa.question

import android.os.Parcel
import android.os.Parcelable
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse

data class QuestionResponse(
    val isError: Boolean,
    val message: String,
    val result: Result,
    val statusCode: Int
) {
    /**
     * nextQuestionId is the only nullable field here, so a missing next id arrives as null while
     * every other field must be present.
     */
    data class Result(
        val answerCount: Int,
        val answers: List<Answer>,
        val bookId: Int,
        val bookName: String,
        val chapterId: Int,
        val sectionId: Int,
        val createdAt: String,
        val description: String,
        val fileAddresses: List<String>,
        val gradeName: String,
        val hasExclusiveVideo: Boolean,
        val hasNext: Boolean,
        val nextQuestionId: String?,
        val id: String,
        val itemId: String,
        val likeCount: Int,
        val isLiked: Boolean,
        val isBookMarked: Boolean,
        val majorName: String,
        val persianDate: String,
        val priority: Int,
        val profileDuty: String,
        val profileId: String,
        val profileName: String,
        val profileThumbnail: String,
        val title: String,
        val viewCount: Int
    ) {
        /**
         * description, profileName, profileThumbnail and title are nullable, so they are read back
         * with plain readString and no non-null assertion.
         */
        data class Answer(
            val createdAt: String,
            val description: String?,
            val fileAddresses: List<String>,
            val hierarchyId: String,
            val id: String,
            val isBestAnswer: Boolean,
            val isVoted: Boolean,
            val persianDate: String,
            val profileDuty: String,
            val profileId: String,
            val profileName: String?,
            val profileThumbnail: String?,
            val replayCount: Int,
            val title: String?,
            val voteCount: Int
        ): Parcelable {
            /**
             * This mirrors writeToParcel field for field. Each non-null String uses !!, so a null
             * read from the parcel throws NullPointerException. Booleans are rebuilt from ints,
             * and any nonzero value counts as true.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList() as List<String>,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(createdAt)
                parcel.writeString(description)
                parcel.writeStringList(fileAddresses)
                parcel.writeString(hierarchyId)
                parcel.writeString(id)
                // Booleans are written as 1 or 0 because the constructor decodes them with != 0.
                parcel.writeInt(if (isBestAnswer) 1 else 0)
                parcel.writeInt(if (isVoted) 1 else 0)
                parcel.writeString(persianDate)
                parcel.writeString(profileDuty)
                parcel.writeString(profileId)
                parcel.writeString(profileName)
                parcel.writeString(profileThumbnail)
                parcel.writeInt(replayCount)
                parcel.writeString(title)
                parcel.writeInt(voteCount)
            }

            /**
             * Zero marks that the parcel carries no special contents such as file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR gives it the static CREATOR field that the Parcelable
             * machinery looks up.
             */
            companion object CREATOR : Parcelable.Creator<Answer> {
                override fun createFromParcel(parcel: Parcel): Answer {
                    return Answer(parcel)
                }

                override fun newArray(size: Int): Array<Answer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

/**
 * Arguments are positional, so their order must match Question's constructor. Swapping two String
 * fields, such as profileName and profileThumbnail, would still compile. nextQuestionId is not
 * passed on.
 */
fun QuestionResponse.Result.toQuestionListResponse() = QuestionListResponse.Result.Question(
  id, itemId, title, description, fileAddresses,profileId,
  profileName, profileThumbnail, profileDuty, bookId, bookName,
  gradeName, majorName, chapterId, sectionId,
  priority, answerCount, viewCount, likeCount, isLiked,
  isBookMarked, createdAt, persianDate, hasExclusiveVideo,hasNext,answers
)
