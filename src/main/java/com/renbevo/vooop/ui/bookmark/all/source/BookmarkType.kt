/*
 * Picks which content type AllBookmarksPagingSource keeps; ALL keeps every item.
 */
package com.renbevo.vooop.ui.bookmark.all.source

enum class BookmarkType {
    QA, EXAM, POST, ALL
}
