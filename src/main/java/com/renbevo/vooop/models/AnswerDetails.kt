/*
 * Immutable pair of an answer id and its title, both strings.
 */
package com.renbevo.vooop.models

data class AnswerDetails(

	val AnswerId: String,

	val AnswerTitle: String
)
