/*
 * Five store targets, whose ordinals follow declaration order from 0 to 4.
 */
package com.renbevo.vooop.utils

enum class StoreType {
  PlayStore,
  CafeBazar,
  MyKet,
  Charkhoneh,
  LiveBook
}
