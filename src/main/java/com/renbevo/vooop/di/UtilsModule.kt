package com.renbevo.vooop.di

import androidx.fragment.app.FragmentActivity

import com.renbevo.vooop.utils.Loading

import org.koin.dsl.module

val utilsModule = module {
    // Factory: each caller gets a new instance bound to the activity it passes.
    factory { (context: FragmentActivity) -> Loading(context) }
}
