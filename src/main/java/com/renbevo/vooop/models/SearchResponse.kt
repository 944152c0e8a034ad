/*
 * Search reply that pairs a result code and message with the matched items.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class SearchResponse (
    val ResultCode: Int,
    val ResultMessage: String,
    val Username: String,
    val SearchList: ArrayList<SearchDetail>
)
