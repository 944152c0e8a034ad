package com.renbevo.vooop.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Common parent of the screen view models that need the Application, e.g. for file paths.
 */
abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application)
