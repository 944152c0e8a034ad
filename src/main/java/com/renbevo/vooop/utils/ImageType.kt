/*
 * Declares two lowercase image constants, thumbnail and banner, used as written.
 */
package com.renbevo.vooop.utils

enum class ImageType { thumbnail, banner }
