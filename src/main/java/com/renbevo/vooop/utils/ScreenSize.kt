/*
 * Screen size classes: three named sizes plus a catch-all value, other.
 */
package com.renbevo.vooop.utils

enum class ScreenSize
{
	small,
	medium,
	large,
	other
}
