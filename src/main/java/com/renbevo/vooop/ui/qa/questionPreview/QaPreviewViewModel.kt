/*
 * Declares no members of its own; all of its behavior comes from BaseViewModel.
 */
package com.renbevo.vooop.ui.qa.questionPreview

import com.renbevo.vooop.base.viewmodel.BaseViewModel

class QaPreviewViewModel : BaseViewModel()
