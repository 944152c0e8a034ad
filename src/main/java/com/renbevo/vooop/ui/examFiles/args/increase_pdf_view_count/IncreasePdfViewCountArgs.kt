/*
 * Pairs a string-to-string userToken map with an integer examId as one argument value.
 */
package com.renbevo.vooop.ui.examFiles.args.increase_pdf_view_count

import java.util.HashMap

data class IncreasePdfViewCountArgs(
    val userToken : HashMap<String,String>,
    val examId : Int
)
