/*
 * Holds a paged list of created exams as nested data classes; every field has a default, so a
 * no-argument instance gets zeros, empty strings, false and an empty list.
 */
package com.renbevo.vooop.ui.createdExam.model

data class CreatedExamsDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: Result = Result()
) {
    /**
     * Only nextPage and previousPage may be null, while firstPage and lastPage default to empty
     * strings.
     */
    data class Result(
        val pageNumber: Int = 0,
        val pageSize: Int = 0,
        val firstPage: String = "",
        val nextPage: String? = null,
        val previousPage: String? = null,
        val lastPage: String = "",
        val totalPages: Int = 0,
        val totalRecords: Int = 0,
        val items: List<CreatedExam> = emptyList()
    ) {
        /**
         * Keeps a separate question count for each of four difficulty levels.
         */
        data class CreatedExam(
            val examCode: Int = 0,
            val easyCount: Int = 0,
            val mediumCount: Int = 0,
            val hardCount: Int = 0,
            val veryHardCount: Int = 0,
            val bookName: String = "",
            val examTitle: String = "",
            val hasNegativeScore: Boolean = false,
            val considerUsedQuestion: Boolean = false,
            val examUrl: String = "",
            val createdAt: String = "",
        )
    }
}
