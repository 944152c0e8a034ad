/*
 * Four singleton kinds, each carrying a fixed integer value from 0 to 3.
 */
package com.renbevo.vooop.utils

sealed class QaType(val value: Int) {
  data object Question : QaType(0)
  data object Answer : QaType(1)
  data object BookQuestion : QaType(2)
  data object BookAnswer : QaType(3)
}
