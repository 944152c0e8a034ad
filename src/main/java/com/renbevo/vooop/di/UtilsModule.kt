package com.renbevo.vooop.di

import androidx.fragment.app.FragmentActivity

import com.renbevo.vooop.utils.Loading

import org.koin.dsl.module

val utilsModule = module {
    // Single: the first caller's activity is kept, and later parameters are ignored.
    single { (context: FragmentActivity) -> Loading(context) }
}
