/*
 * Holds a book category keyed by numeric grade and major ids, with a thumbnail id.
 */
package com.renbevo.vooop.models

data class SchoolBooksCategoryDetail(val gradeId: Int, val majorId: Int, val name: String, val thumbnailId: String)
