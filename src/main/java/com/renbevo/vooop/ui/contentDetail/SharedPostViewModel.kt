/*
 * Keeps a shared list of posts matched by itemId: upgradePost replaces the matching entry or
 * appends a new one, and resetPosts sets the list to null.
 */
package com.renbevo.vooop.ui.contentDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.models.Post

class SharedPostViewModel : BaseViewModel() {

    private val _posts = MutableLiveData<MutableList<Post>?>()
    val posts: LiveData<MutableList<Post>?>
        get() = _posts

    fun upgradePost(post: Post?) {
        post?.let {
            if (_posts.value == null)
                _posts.value = mutableListOf()

            // For example, with posts of itemId 1 and 2, upgrading itemId 2 gives index 1 and
            // replaces it in the copy, while itemId 3 gives -1 and is appended.
            val index = _posts.value!!.indexOfFirst {
                it.itemId == post.itemId
            }

            val tempList = _posts.value

            // Replace the list instance so observers receive an update
            _posts.value = mutableListOf()
            _posts.value?.addAll(tempList!!)

            if (index != -1)
                _posts.value!![index] = post
            else
                _posts.value?.add(post)
        }

    }


    fun resetPosts() {
        _posts.value = null
    }

}
