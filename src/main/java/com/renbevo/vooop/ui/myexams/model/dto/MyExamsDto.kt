/*
 * Models a paged exam-list response as nested data classes whose defaults let every field be
 * absent, and maps an item's numeric examType to a MyExamType.
 */
package com.renbevo.vooop.ui.myexams.model.dto

data class MyExamsDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: Result = Result()
) {
    /**
     * Holds paging metadata plus the current page's items; previousPage is the only nullable link.
     */
    data class Result(
        val pageNumber: Int = 0,
        val pageSize: Int = 0,
        val firstPage: String = "",
        val nextPage: String = "",
        val previousPage: String? = "",
        val lastPage: String = "",
        val totalPages: Int = 0,
        val totalRecords: Int = 0,
        val items: List<Item> = emptyList()
    ) {
        data class Item(
            val examCode: Int = 0,
            val title: String = "",
            val bookName: String? = null,
            val examType: Int = 0,
            val createdAt: String = "",
            val questionCount: Int = 0
        )
    }
}

fun getMyExamType(examType: Int): MyExamType{

    // Unknown codes such as 5 or -1 fall back to EASY, the same as 0.
    return when(examType){
        0-> MyExamType.EASY
        1-> MyExamType.MEDIUM
        2-> MyExamType.HARD
        else-> MyExamType.EASY
    }

}
