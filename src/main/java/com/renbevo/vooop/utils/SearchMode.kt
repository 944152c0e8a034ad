/*
 * Search modes, each built with an integer id from 0 to 2.
 */
package com.renbevo.vooop.utils

enum class SearchMode(id: Int) {
  ContentAndCount(0),
  ContentOnly(1),
  CountOnly(2)
}
