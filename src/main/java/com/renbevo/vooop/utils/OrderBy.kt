/*
 * Fixed set of four ordering choices, used by name as written.
 */
package com.renbevo.vooop.utils

enum class OrderBy {
    Livebook, Like, View, Newest
}
