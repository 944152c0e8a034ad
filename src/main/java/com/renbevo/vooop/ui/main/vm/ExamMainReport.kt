/*
 * Pairs an exam's result with its numeric code for observers.
 */
package com.renbevo.vooop.ui.main.vm

import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto

data class ExamMainReport(val examResult: ExamResultDto.Result , val examCode :Int)
