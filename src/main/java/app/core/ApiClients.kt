package app.core

import app.config.ServerConfig
import app.net.ApiRetrofit
import com.dreamlin.data_core.helper.NetHelper

/**
 * app.core 内的 [ApiRetrofit] 单例持有者。
 *
 * - [apiClient] 主用 retrofit：baseUrl 由 [ServerConfig] 决定
 * - [altClient] 固定基址 [ServerConfig.SERVER_URL_Formal]
 * - [assetBaseUrl] Web 资产基址
 */
object ApiClients {

    /** 备用 retrofit：baseUrl 写死。 */
    private val secondaryClientLazy = lazy {
        NetHelper.newRetrofit("https://pages.example/fyzz/")
    }

    /** assets 内置 Web 页面基址 */
    val assetBaseUrl: String = "file:////android_asset/web/"

    /**
     * Built on first use only, so loading ApiClients alone creates no retrofit.
     */
    private val altClientLazy = lazy {
        NetHelper.newRetrofit(ServerConfig.SERVER_URL_Formal)
    }
    val altClient: ApiRetrofit get() = altClientLazy.value

    /**
     * Server choice is read once, on first access; a later change to isTestServer() does not
     * rebuild this client.
     */
    private val apiClientLazy = lazy {
        NetHelper.newRetrofit(
            if (ServerConfig.isTestServer()) {
                "http://api-test.example/shua-fyzz/"
            } else {
                "https://api.example/shua-fyzz/"
            }
        )
    }
    val apiClient: ApiRetrofit get() = apiClientLazy.value
}
