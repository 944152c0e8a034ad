/*
 * Mutable page number and size, sort order and two boolean flags for an exam query.
 */
package com.renbevo.vooop.models

import com.renbevo.vooop.utils.OrderBy

data class FilterStaticExam(
    var pageNumber: Int,
    var pageSize: Int,
    var orderBy: OrderBy,
    var isUGC: Boolean,
    var isTeacher: Boolean
)
