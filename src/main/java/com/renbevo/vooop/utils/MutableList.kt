/*
 * Replaces each element with mutator's result in place, writing only where the result differs by
 * equals.
 */
package com.renbevo.vooop.utils

inline fun <T> MutableList<T>.mapInPlace(mutator: (T) -> T) {
    this.forEachIndexed { i, element ->
        val newElement = mutator(element)
        if (element != newElement) {
            this[i] = newElement
        }
    }
}
