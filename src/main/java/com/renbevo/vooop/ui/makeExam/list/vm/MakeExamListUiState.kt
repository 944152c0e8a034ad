/*
 * Screen state for the list: the loaded books or an error, each null by default.
 */
package com.renbevo.vooop.ui.makeExam.list.vm

import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

data class MakeExamListUiState(
    val makeExamList: List<MakeExamListDto.Result.Book>? = null,
    val error:ErrorState? = null
    )
