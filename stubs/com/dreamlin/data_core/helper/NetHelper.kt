// Stand-in for the com.dreamlin base library's NetHelper, which no registry serves; it hands on to
// the real Retrofit.
package com.dreamlin.data_core.helper

import retrofit2.Retrofit

object NetHelper {
    fun newRetrofit(baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl).build()
}
