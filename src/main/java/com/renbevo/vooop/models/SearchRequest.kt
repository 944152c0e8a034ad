/*
 * Search query payload; AuthValue is a var, so it can be set after construction.
 */
package com.renbevo.vooop.models

data class SearchRequest (
    val RequestId : String,
    val Username : String,
    val HashMethod : String,
    var AuthValue : String,
    val Words : String
)
