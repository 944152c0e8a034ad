/*
 * Pairs two integers, named for a centre icon drawable and a tint colour, with title and
 * description text.
 */
package com.renbevo.vooop.models

data class IntroItem(val centerIconDrawable: Int, val title: String, val description: String, val tintColor:Int)
