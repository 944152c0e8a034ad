package com.renbevo.vooop.di

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.utils.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One OkHttp client and one Retrofit instance for the life of the app. The base URL is read once,
 * when LiveBookApi is first resolved, so ServerConfig's setting must be in place before that.
 */
val networkModule = module {
    single { OkHttpClient.Builder().build() }

    single {
        Retrofit.Builder()
            .baseUrl(ServerConfig.baseUrl)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single<LiveBookApi> { get<Retrofit>().create(LiveBookApi::class.java) }

    // Background scope for work started outside a lifecycle, e.g. the exam list rows; a failed
    // child does not cancel its siblings.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
}
