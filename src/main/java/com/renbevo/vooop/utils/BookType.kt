/*
 * Declares six constants whose lowercase names are used exactly as written.
 */
package com.renbevo.vooop.utils

enum class BookType {
    book, bookItem, category, course, courseFile, post

}
