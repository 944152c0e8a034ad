/*
 * Holds one chapter under edit and keeps its part selections and counts consistent.
 * updateChapterItem loads a chapter and applies its whole-chapter flag to its parts, selectPart
 * changes one part and recomputes the chapter flags, and reset clears it.
 */
package com.renbevo.vooop.ui.makeExam.list.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto
import com.renbevo.vooop.ui.makeExam.take.model.body.MakeExamBody

class MakeExamSharedViewModel : ViewModel() {
    private val _chapter = MutableLiveData<MakeExamListDto.Result.Chapter>()
    val chapter: LiveData<MakeExamListDto.Result.Chapter>
        get() = _chapter

    var makeExamBody: MakeExamBody = MakeExamBody()
        private set

    /**
     * A selected chapter selects all parts, and an unselected chapter whose parts were all
     * selected clears them; otherwise the parts stay. E.g. parts [on, off, off] stay and give
     * count 1.
     */
    fun updateChapterItem(chapter: MakeExamListDto.Result.Chapter) {
        val partList = chapter.parts
            .map {
                if (chapter.isSelected)
                    it.copy(isSelected = true)
                else if (chapter.parts.all { part -> part.isSelected })
                    it.copy(isSelected = false)
                else it
            }

        _chapter.value = chapter.copy(
            parts = partList,
            selectedCount = if (partList.all { it.isSelected }) 0 else partList.filter { it.isSelected }.size
        )
    }

    /**
     * Copies the given part's flag onto the part with the same key; nothing changes while no
     * chapter is set.
     */
    fun selectPart(part: MakeExamListDto.Result.Part) {
        val partList = _chapter.value?.parts?.map {
            if (it.key == part.key)
                it.copy(isSelected = part.isSelected)
            else it
        }

        val selectedPartCount: Int = partList?.filter { it.isSelected }?.size ?: 0
        // Example: with 4 parts and 3 selected, selecting the fourth gives isSelected true and a
        // stored count of 0.
        val isAllSelected = _chapter.value?.parts?.let { selectedPartCount == it.size } ?: false
        val isEveryPartSelected = partList != null && partList.all { it.isSelected }

        _chapter.value = _chapter.value?.copy(
            parts = partList ?: listOf(),
            selectedCount = if (isEveryPartSelected) 0 else selectedPartCount,
            isSelected = isAllSelected
        )
    }
    fun reset(){
        _chapter.value = null
    }

    fun updateMakeExamBody(makeExamBody: MakeExamBody){
        this.makeExamBody = makeExamBody
    }

}
