/*
 * Builds, on first access, the single Retrofit implementation of LiveBookApi. Gson converts JSON
 * bodies, and OkHttp carries requests with full body logging and a ten-second connect timeout.
 * Relative endpoint paths resolve against the mobile API base URL.
 */
package com.renbevo.vooop.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiAccess {

    // Retrofit client for the mobile API, built on first use
    val livebookApi: LiveBookApi by lazy {

        // serializeNulls makes null properties go out as explicit JSON nulls instead of being
        // dropped from request bodies.
        val gson: Gson = GsonBuilder()
            .serializeNulls()
            .create()

        val okHttpClient = OkHttpClient()

        val logger = HttpLoggingInterceptor()

        val client = okHttpClient.newBuilder()
            .addInterceptor(logger.apply { level = HttpLoggingInterceptor.Level.BODY })
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

        val retrofit: Retrofit =
            (
                    Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl("https://api.reader-service.example/api/mobile/v2/")
                        .client(client)
                        .build()
                    )

        retrofit.create(LiveBookApi::class.java)

    }

}
