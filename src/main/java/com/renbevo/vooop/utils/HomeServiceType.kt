/*
 * Enumerates home service kinds, including None as an explicit empty value.
 */
package com.renbevo.vooop.utils

enum class HomeServiceType {
    Media, Exam, AR, EBook, QA, MakeExam, None
}
