/*
 * Models a paged response of bookmarked items as nested immutable data classes. Every field has a
 * default, so each level can be built with no arguments and a missing nested object becomes an
 * empty instance. The outer class holds status fields, Result holds paging data and the item list,
 * and each Item wraps one Content.
 */
package com.renbevo.vooop.models

data class BookmarkedContentsDto(

	val statusCode: Int = 0,
	val message: String = "",
	val isError: Boolean = false,
	val result: Result = Result(),
) {
	/**
	 * Only nextPage and previousPage are nullable; firstPage and lastPage default to empty strings
	 * instead.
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
		val items: List<Item> = emptyList(),
	) {
		/**
		 * itemId is kept here and again inside Content as a separate field.
		 */
		data class Item(

			val itemId: String = "",
			val contentType: Int = 0,
			val createdAt: String = "",
			val content: Content = Content(),
		) {
			/**
			 * Gathers fields for several kinds of content in one flat class, so most are nullable;
			 * counts and flags such as examType, likeCount and isLiked default to zero or false
			 * instead.
			 */
			data class Content(

				val parentExamId: Int? = null,
				val itemId: String = "",
				val title: String? = null,
				val pdfAddress: String? = null,
				val examType: Int = 0,
				val examId: Int = 0,
				val questionCount: Int = 0,
				val likeCount: Int = 0,
				val viewCount: Int = 0,
				val isLiked: Boolean = false,
				val isBookMarked: Boolean = false,
				val createdAt: String? = null,
				val id: String? = null,
				val fileAddresses: List<String>? = null,
				val profileId: String? = null,
				val profileDuty: String? = null,
				val answerCount: Int? = null,
				val persianDate: String? = null,
				val postId: Int? = null,
				val bookId: Int? = null,
				val publisherId: Int? = null,
				val postTitle: String? = null,
				val postDescription: String? = null,
				val thumbnailAdd: String? = null,
				val fileAdd: String? = null,
				val fileType: String? = null,
				val publisherName: String? = null,
				val publisherThumbnailAdd: String? = null,
			)
		}
	}
}
