/*
 * Shows a fixed list of books as grid cells with a name and thumbnail, fades each cell in when it
 * is bound, and reports taps to the IBookListAdapter listener. The list is read-only, so showing
 * new data means building a new adapter.
 */
package com.renbevo.vooop.ui.bookList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.Book
import com.renbevo.vooop.utils.loadImage

class BookListAdapter(private val data: List<Book>, private val listener: IBookListAdapter) :
	RecyclerView.Adapter<BookListViewHolder>() {

	/**
	 * Returns the default type for every position, so all rows share one layout.
	 */
	override fun getItemViewType(position: Int): Int {
		return super.getItemViewType(position)
	}

	override fun getItemCount(): Int {
		return data.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookListViewHolder {
		val cellForRow = LayoutInflater.from(parent.context)
			.inflate(R.layout.book_list_item, parent, false)
		return BookListViewHolder(cellForRow)
	}

	override fun onBindViewHolder(holder: BookListViewHolder, position: Int) {
		holder.bookName.text = data[position].name
		holder.thumbnail.loadImage(data[position].thumbnail, R.drawable.placeholder2)
		setFadeAnimation(holder.itemView)
		holder.itemView.setOnClickListener { listener.onItemClick(data[position]) }


	}

	private fun setFadeAnimation(view: View) {
		val anim = AlphaAnimation(0.0f, 1.0f)
		anim.duration = 400
		view.startAnimation(anim)
	}

	/**
	 * Ids simply mirror positions, e.g. the third item gets id 2.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}


	interface IBookListAdapter {
		fun onItemClick(item: Book)
	}
}
