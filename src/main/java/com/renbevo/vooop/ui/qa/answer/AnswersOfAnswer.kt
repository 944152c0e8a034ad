/*
 * Holds one response made of a status code, a message and an error flag, plus an optional result
 * that pairs a single parent answer with its list of child answers. Parent and Children declare
 * the same fields, so both can be read the same way.
 */
package com.renbevo.vooop.ui.qa.answer

data class AnswersOfAnswer(
    val statusCode: Int?,
    val message: String?,
    val isError: Boolean,
    val result: Result?
){
    /**
     * Result can be null. When it is present, children is non-nullable, so having no children has
     * to be shown as an empty list.
     */
    data class Result(
        val parent: Parent,
        val children: List<Children>
    ){
        /**
         * description is typed Any?, so callers must check its runtime type before using it.
         * fileAddresses, isBestAnswer and isVoted can never be null.
         */
        data class Parent(
            val id: String?,
            val hierarchyId: String?,
            val title: String?,
            val description: Any?,
            val isBestAnswer: Boolean,
            val voteCount: Int?,
            val replayCount: Int?,
            val createdAt: String?,
            val persianDate: String?,
            val fileAddresses: List<String>,
            val isVoted: Boolean,
            val profileId: String?,
            val profileDuty: String?,
            val profileName: String?,
            val profileThumbnail: String?
        )

        data class Children(
            val id: String?,
            val hierarchyId: String?,
            val title: String?,
            val description: Any?,
            val isBestAnswer: Boolean,
            val voteCount: Int?,
            val replayCount: Int?,
            val createdAt: String?,
            val persianDate: String?,
            val fileAddresses: List<String>,
            val isVoted: Boolean,
            val profileId: String?,
            val profileDuty: String?,
            val profileName: String?,
            val profileThumbnail: String?
        )
    }
}
