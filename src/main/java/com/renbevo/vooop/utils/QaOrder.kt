/*
 * Four ordering options, whose ordinals run from 0 to 3 in declaration order.
 */
package com.renbevo.vooop.utils

enum class QaOrder {
  Default,
  RecentlyAdded,
  MostAnswered,
  WithoutAnswers
}
