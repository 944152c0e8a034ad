/*
 * Boots the app process: on creation it starts the Koin dependency container with the app's
 * network, view model, repository, use case and utility modules, then builds the shared Prefs
 * object and stores it in a top-level property that other code reads directly.
 */
package com.renbevo.vooop

import androidx.multidex.MultiDexApplication
import com.renbevo.vooop.di.networkModule
import com.renbevo.vooop.di.noneViewModelModule
import com.renbevo.vooop.di.repositoryModule
import com.renbevo.vooop.di.useCaseModule
import com.renbevo.vooop.di.utilsModule
import com.renbevo.vooop.di.viewModelModule
import com.renbevo.vooop.utils.Prefs
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class GlobalApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        initKoin()
        // Assigned only after Koin has started, so reading prefs before this line runs throws
        // UninitializedPropertyAccessException.
        prefs = Prefs(applicationContext)
    }

    private fun initKoin() {
        startKoin {
            androidLogger()
            androidContext(this@GlobalApplication)
            modules(
                listOf(
                    networkModule,
                    viewModelModule,
                    repositoryModule,
                    useCaseModule,
                    utilsModule,
                    noneViewModelModule
                )
            )
        }
    }
}

lateinit var prefs: Prefs
