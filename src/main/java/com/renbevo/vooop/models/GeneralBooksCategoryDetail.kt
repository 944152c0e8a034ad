/*
 * One book category, identified by an integer id, with its name.
 */
package com.renbevo.vooop.models

data class GeneralBooksCategoryDetail(
    val id: Int,
    val name: String
)
