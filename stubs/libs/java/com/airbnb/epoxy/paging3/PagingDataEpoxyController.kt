// Stand-in for epoxy-paging3 (com.airbnb.epoxy.paging3), which is not served here.
// An EpoxyController over androidx.paging PagingData: an AsyncPagingDataDiffer holds the pages,
// every change to them requests a model build, and buildModels hands one model per loaded item,
// from buildItemModel(position, item) (item null for a placeholder), to addModels. Binding a
// model tells the differ which item is on screen, so Paging loads the next pages.
package com.airbnb.epoxy.paging3

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.flow.Flow

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    // items are told apart by equals (the app's items are data classes)
    private val differ = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
    )

    /** Load states of the pages (refresh, prepend, append), as Paging reports them. */
    val loadStateFlow: Flow<CombinedLoadStates>
        get() = differ.loadStateFlow

    /** Shows these pages; suspends while they are collected, like AsyncPagingDataDiffer.submitData. */
    suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    /** Retries the loads that failed. */
    fun retry() = differ.retry()

    /** Loads the data again from the start. */
    fun refresh() = differ.refresh()

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the built models to the controller; override to add others around them. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        add(models)
    }

    final override fun buildModels() {
        addModels((0 until differ.itemCount).map { buildItemModel(it, differ.peek(it)) })
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        if (position < differ.itemCount) differ.getItem(position)
    }

}
