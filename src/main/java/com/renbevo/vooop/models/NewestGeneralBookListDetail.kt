/*
 * Holds one general book entry: numeric id, two names, thumbnail id and an integer discount.
 */
package com.renbevo.vooop.models

data class NewestGeneralBookListDetail(
    val id: Int,
    val name: String,
    val parentName: String,
    val thumbId: String,
    val discount: Int
)
