/*
 * Defines three difficulty levels, each paired with a display label string.
 */
package com.renbevo.vooop.ui.myexams.model.dto

enum class MyExamType(val value: String){

    EASY("آسان"),
    MEDIUM("متوسط"),
    HARD("سخت")
}
