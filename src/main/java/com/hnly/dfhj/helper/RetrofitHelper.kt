/*
 * Builds Retrofit services that share one OkHttpClient. Its interceptor copies every entry of
 * Common.headers onto each request when it is sent, so headers changed later still apply. create
 * reads the base URL on each call, so a change to the property reaches only services built
 * afterwards.
 */
package com.hnly.dfhj.helper

import com.dreamlin.data_core.interceptor.Common
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        // addHeader appends, so a name already on the request is sent twice.
        Common.headers.forEach { (key, value) -> request.addHeader(key, value) }
        chain.proceed(request.build())
    }.build()

    /**
     * The server's base URL, ending in "/": the system property "baseUrl" when set.
     */
    fun getBaseUrl(): String = System.getProperty("baseUrl") ?: "https://api.service.example/"

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(getBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
