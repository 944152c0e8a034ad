/*
 * Pairs a ShareType with a nullable book id, Post and question id; nothing here ties which of them
 * is set to the type.
 */
package com.renbevo.vooop.models

import com.renbevo.vooop.utils.ShareType

data class ShareData(
    val shareType: ShareType,
    val bookId: String ?,
    val post: Post ?,
    val questionId: String ?
)
