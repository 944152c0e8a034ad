/*
 * Enum of token kinds, with Empty as its own constant rather than null.
 */
package com.renbevo.vooop.utils

enum class TokenType {
    Registration,
    Profile,
    Empty
}
