package com.renbevo.vooop.ui.pdfReader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renbevo.vooop.base.viewmodel.BaseViewModel

/**
 * Shared by the PDF reader and the image viewer: whether their info toolbar is shown. It starts
 * shown, and each tap on the content toggles it.
 */
class PdfReaderViewModel : BaseViewModel() {

    private val _infoVisible = MutableLiveData(true)
    val infoVisible: LiveData<Boolean> = _infoVisible

    fun hoverInfo() {
        _infoVisible.value = !(_infoVisible.value ?: true)
    }
}
