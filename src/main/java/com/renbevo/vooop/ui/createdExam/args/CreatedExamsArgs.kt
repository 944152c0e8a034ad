/*
 * Bundles a user token map with a page number and page size, both kept as strings.
 */
package com.renbevo.vooop.ui.createdExam.args

data class CreatedExamsArgs(
    val userToken: HashMap<String, String>,
    val pageNumber: String,
    val pageSize: String
)
