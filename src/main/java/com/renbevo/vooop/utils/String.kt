/*
 * Null-safe check that returns true only for a non-null string with at least one character.
 */
package com.renbevo.vooop.utils

fun String?.isNotNullOrEmpty(): Boolean {
  return !(this == null || this.isEmpty())
}
