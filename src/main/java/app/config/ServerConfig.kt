/*
 * Gives the formal API base URL, and reads from CoreMMKV whether a test server was chosen,
 * defaulting to false.
 */
package app.config

import com.dreamlin.data_core.share.CoreMMKV

object ServerConfig {

    /** 正式服务器基址 */
    const val SERVER_URL_Formal = "https://api.example/shua-fyzz/"

    /** 是否切换到测试服务器的 MMKV key。 */
    private const val keyTestServer = "keyTestServer"

    /** 是否使用测试服务器；未切换时为 false。 */
    fun isTestServer(): Boolean = CoreMMKV.mmkv.decodeBool(keyTestServer, false)
}
