/*
 * Enumerates file extensions as lowercase constants, so name gives the bare extension text.
 */
package com.renbevo.vooop.utils

enum class FileType {
    mp4, mp3, jpg, jpeg, png ,pdf
}
