/*
 * Turns paged bookmark items into Epoxy row models, picking a model for each item from its content
 * type and, for exams, its exam type. When the page list is empty, it shows a single placeholder
 * row instead. Every row model gets the same item-click and more-menu callbacks that were given to
 * the controller.
 */
package com.renbevo.vooop.ui.bookmark.all.epoxy.controller

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.ui.bookmark.all.epoxy.model.BookmarkExamEpoxyModel
import com.renbevo.vooop.ui.bookmark.all.epoxy.model.BookmarkExamPdfEpoxyModel
import com.renbevo.vooop.ui.bookmark.all.epoxy.model.BookmarkPostEpoxyModel
import com.renbevo.vooop.ui.bookmark.all.epoxy.model.BookmarkQuestionEpoxyModel
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.ui.examFiles.epoxy.model.NoDataEpoxyModel

class AllBookmarkEpoxyController(
    private val onItemClick: (item: BookmarkedContentsDto.Result.Item) -> Unit,
    private val onPostMoreMenuClick: (item: BookmarkedContentsDto.Result.Item) -> Unit,
    ) :
    PagingDataEpoxyController<BookmarkedContentsDto.Result.Item>() {

    override fun buildItemModel (
        currentPosition: Int,
        item: BookmarkedContentsDto.Result.Item?,
    ): EpoxyModel<*> {

        // Ids are one shared prefix plus itemId, so post, question and pdf rows with the same
        // itemId get the same id; only exam rows append examType.
        fun post(item: BookmarkedContentsDto.Result.Item)=BookmarkPostEpoxyModel(item,onItemClick, onPostMoreMenuClick ).id("examItemEpoxyModel_${item.itemId}")
        fun exam(item: BookmarkedContentsDto.Result.Item)=BookmarkExamEpoxyModel(item, onItemClick,onPostMoreMenuClick).id("examItemEpoxyModel_${item.itemId}_${item.content.examType}")
        fun question(item: BookmarkedContentsDto.Result.Item)=BookmarkQuestionEpoxyModel(item, onItemClick,onPostMoreMenuClick).id("examItemEpoxyModel_${item.itemId}")
        fun pdf(item: BookmarkedContentsDto.Result.Item)=BookmarkExamPdfEpoxyModel(item, onItemClick,onPostMoreMenuClick).id("examItemEpoxyModel_${item.itemId}")


        // Unknown content types fall back to the post row.
        fun default() :EpoxyModel<*> {
            return post(item!!)
        }

        // contentType is matched against enum ordinals, so reordering the BookmarkContentType or
        // ExamBookmarkType constants changes which row an item gets; a null item throws here.
        return when(item!!.contentType){
            BookmarkContentType.POST.ordinal-> post(item)
           BookmarkContentType.QUESTION.ordinal->question(item)
            BookmarkContentType.EXAM.ordinal->{
                // Exam bookmarks whose examType equals PDF.ordinal get the pdf row; any other
                // examType gets the regular exam row.
                if (item.content.examType==ExamBookmarkType.PDF.ordinal){
                    pdf(item)
                }else exam( item)
            }
            else -> default()
        }

    }

    /**
     * With no models, one no-data row carrying a fixed message replaces the list; its constant id
     * keeps it stable across rebuilds.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        if (models.isEmpty()){
            NoDataEpoxyModel("هنوز محتوایی بوکمارک نشده است").id("noDataEpoxyModel").addTo(this)
            return
        }
        super.addModels(models)
    }
}
