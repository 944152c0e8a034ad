/*
 * Search content kinds, each built with an integer id from 0 to 3.
 */
package com.renbevo.vooop.utils

enum class SearchContentType(id: Int) {
  VideoAudio(0),
  DocImage(1),
  Exam(2),
  StepByStep(3)
}
