/*
 * A book parent entry holding an integer id, a name, a string thumbId and an integer discount.
 */
package com.renbevo.vooop.models

data class GeneralBooksParentDetail(
    val id: Int,
    val name: String,
    val thumbId: String,
    val discount: Int
)
