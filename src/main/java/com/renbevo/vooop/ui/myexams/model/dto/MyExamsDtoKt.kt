@file:JvmName("MyExamsDtoKt")

package com.renbevo.vooop.ui.myexams.model.dto

fun getMyExamType(examType: Int): MyExamType{

    // Codes other than 0, 1 and 2, including negatives, all fall back to EASY.
    return when(examType){
        0-> MyExamType.EASY
        1-> MyExamType.MEDIUM
        2-> MyExamType.HARD
        else-> MyExamType.EASY
    }

}
