/*
 * Data class holding one private book id, used in equality and hashing.
 */
package com.renbevo.vooop.log

data class BookClickLogArgs(
    private val bookId: String
)
