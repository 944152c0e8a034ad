/*
 * Callback the preview pager adapter invokes whenever a page image finishes loading.
 */
package com.renbevo.vooop.ui.qa.questionPreview

interface IqaPreviewImageLoadListener {
    fun onImageHasLoaded()
}
