/*
 * Enumerates the two kinds of download: AR content and ebooks.
 */
package com.renbevo.vooop.utils

enum class DownloadType {
    AR, Ebook
}
