package app.net

import retrofit2.Retrofit

/** app 使用的 retrofit 类型。 */
typealias ApiRetrofit = Retrofit
