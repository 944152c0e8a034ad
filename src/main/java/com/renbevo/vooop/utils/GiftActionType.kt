/*
 * Enumerates six kinds of user action, from registering to commenting on content.
 */
package com.renbevo.vooop.utils

enum class GiftActionType {
    Register, PlayVideo, ShareApp, ShareVideo, UploadContent, CommentOnContent
}
