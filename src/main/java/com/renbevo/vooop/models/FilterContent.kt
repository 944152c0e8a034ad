/*
 * Holds mutable page number, page size, an OrderBy and boolean content-type flags for filtering.
 */
package com.renbevo.vooop.models

import com.renbevo.vooop.utils.OrderBy

data class FilterContent(
    var pageNumber:Int,
    var pageSize:Int,
    var orderBy: OrderBy,
    var isUGC:Boolean,
    var isTeacher:Boolean,
    var video:Boolean,
    var audio:Boolean,
    var doc:Boolean
)
