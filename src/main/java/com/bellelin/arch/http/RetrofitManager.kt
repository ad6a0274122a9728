package com.bellelin.arch.http

import com.bellelin.arch.utils.SPUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the ApiService: JSON over HTTP to the backend at [baseUrl]. The logged-in user's token
 * goes with every call in the "token" header.
 */
class RetrofitManager {
    companion object {
        /** The backend; this machine unless -Dkukadian.baseUrl or a later assignment says otherwise. */
        @JvmStatic
        var baseUrl: String = System.getProperty("kukadian.baseUrl") ?: "http://127.0.0.1:8080/"

        /**
         * Nothing in this class assigns instance. It stays null until set from outside.
         */
        @JvmStatic
        var instance: RetrofitManager? = null
    }

    // Calls made against the address in force at build time follow later changes of baseUrl.
    private val builtFor = baseUrl.toHttpUrl()

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            val url = request.url
            // Only requests aimed at the build-time host and port are redirected. Scheme, host and
            // port follow the current baseUrl, while the path stays as built.
            if (url.host == builtFor.host && url.port == builtFor.port) {
                val now = baseUrl.toHttpUrl()
                builder.url(url.newBuilder().scheme(now.scheme).host(now.host).port(now.port).build())
            }
            // The user is read from preferences on every request, so login and logout apply at
            // once. With no user or no token, no header is sent.
            SPUtils.getUser()?.token?.let { builder.header("token", it) }
            chain.proceed(builder.build())
        }
        .build()

    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(builtFor)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
