/*
 * Holds a teacher profile update sent as a Gson-serialized JSON body, with each property written
 * under the key named in its @SerializedName.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class UpdateTeacherProfileBody(
	@SerializedName("cityNameId")
	val cityNameId: Int?,
	@SerializedName("cityStateId")
	val cityStateId: Int?,
	@SerializedName("fireBaseToken")
	val fireBaseToken: String,
	@SerializedName("gender")
	val gender: Int?,
	@SerializedName("name")
	val name: String,
	@SerializedName("sectionGradeMajor")
	val sectionGradeMajor: List<SectionGradeMajor>
) {
	/**
	 * Each entry of the sectionGradeMajor array ties one grade id, grade section id and major id
	 * together.
	 */
	data class SectionGradeMajor(
		@SerializedName("gradeId")
		val gradeId: Int,
		@SerializedName("gradeSectionId")
		val gradeSectionId: Int,
		@SerializedName("majorId")
		val majorId: Int
	)
}
