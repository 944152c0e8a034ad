/*
 * Converts a Gregorian year, month and day to a Jalali date, returned as an IntArray of year,
 * month and day.
 */
package com.renbevo.vooop.utils

object Jalali {
     fun gregorianToJalali(gy: Int, gm: Int, gd: Int): IntArray {
        // Days before each month in a non-leap year; gm outside 1 to 12 throws on indexing.
        val g_d_m = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val gy2: Int = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + g_d_m[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        val jm: Int
        val jd: Int
        // Days 0 to 185 fill six 31-day months, so 185 gives month 6 day 31 and 186 gives month 7
        // day 1.
        if (days < 186) {
            jm = 1 + days / 31
            jd = 1 + days % 31
        } else {
            jm = 7 + (days - 186) / 30
            jd = 1 + (days - 186) % 30
        }
        return intArrayOf(jy, jm, jd)
    }
}
