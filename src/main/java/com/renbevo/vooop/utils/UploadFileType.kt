/*
 * Enum of the four file kinds an upload can have.
 */
package com.renbevo.vooop.utils

enum class UploadFileType {
    Audio, Video, Image, Pdf
}
